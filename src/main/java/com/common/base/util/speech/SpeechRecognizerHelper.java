/*
 * Drives speech dictation through the iflytek cloud SDK and delivers the recognised text to a
 * ResultCallback. getInstance builds a new helper that creates both a recognizer and a dialog,
 * sharing one init listener. startRecognition asks for audio permission, and only once it is
 * granted does it clear earlier results, apply the session parameters, and start either the dialog
 * or headless listening. Both listeners send results to handleResult, which keeps partial results
 * keyed by their "sn" field and hands the joined text to the callback only on the last result. The
 * context must be an Activity, because startRecognition casts it to one.
 */
package com.common.base.util.speech;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.permission.PermissionListener;
import com.gavin.permission.PermissionListenerAdapter;
import com.gavin.permission.PermissionUtil;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.sunflower.FlowerCollector;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 描述：讯飞语音识别转换器<br/>
 */

public class SpeechRecognizerHelper {

    private SpeechRecognizer recognizer;
    private Context context;
    private RecognizerDialog dialog;
    private ResultCallback resultCallback;

    //用HashMap存储听写结果
    private HashMap<String, String> results = new LinkedHashMap<String, String>();

    private String engineType = "cloud";
    /**
     * Nothing in this class changes this field, so startRecognition takes the dialog path.
     */
    private boolean useDialog = true;//使用对话框 or 离屏识别
    /**
     * When true, both listeners route results to handleTranslateResult instead of handleResult.
     */
    private boolean translateMode = false;//是否开启翻译模式

    /**
     * Holds the value returned by startListening; a non-zero value means the session did not start
     * and is shown with the failure message.
     */
    private int errorCode = 0;

    /**
     * 听写UI监听器
     */
    private RecognizerDialogListener dialogListener = new RecognizerDialogListener() {
        public void onResult(RecognizerResult results, boolean isLast) {
            if (translateMode) {
                handleTranslateResult(results);
            } else {
                handleResult(results, isLast);
            }
        }

        public void onError(SpeechError error) {
            if (translateMode && error.getErrorCode() == 14002) {
                showToast(error.getPlainDescription(true) + AppPreferences.getInstance().getStringById(R.string.please_confirm_is_open_transfer_function));
            } else if (error.getErrorCode() == 10118) {
                showToast(AppPreferences.getInstance().getStringById(R.string.you_likely_no_speak));
            } else {
                showToast(error.getPlainDescription(true));
            }
        }
    };

    /**
     * 初始化监听器。
     */
    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            LogUtils.log("SpeechRecognizer init() code = " + code);
            if (code != 0) {
                showToast(AppPreferences.getInstance().getStringById(R.string.initialization_failed_code) + code);
            }
        }
    };

    /**
     * 听写监听器。自由说
     */
    private RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
            showToast(AppPreferences.getInstance().getStringById(R.string.start_speak));
        }

        @Override
        public void onError(SpeechError error) {
            if (translateMode && error.getErrorCode() == 14002) {
                showToast(error.getPlainDescription(true) + AppPreferences.getInstance().getStringById(R.string.please_confirm_is_open_transfer_function));
            } else {
                showToast(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEndOfSpeech() {
            showToast(AppPreferences.getInstance().getStringById(R.string.finish_speak));
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            LogUtils.log(results.getResultString());
            if (translateMode) {
                handleTranslateResult(results);
            } else {
                handleResult(results, isLast);
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            showToast(AppPreferences.getInstance().getStringById(R.string.speak_voice_size_tip) + volume);
            LogUtils.log("返回音频数据：" + data.length);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 记录与云端的会话id
            if (20001 == eventType) {
                String sid = obj.getString("session_id");
                LogUtils.log("session id =" + sid);
            }
        }
    };

    /**
     * Both the recognizer and the dialog are created up front, so either path in startRecognition
     * can run without further setup.
     */
    private SpeechRecognizerHelper(Context context, ResultCallback callback) {
        this.context = context;
        this.resultCallback = callback;
        recognizer = SpeechRecognizer.createRecognizer(context, initListener);
        dialog = new RecognizerDialog(this.context, initListener);
    }

    /**
     * Returns a new helper on every call rather than a shared instance.
     */
    public static SpeechRecognizerHelper getInstance(Context context, @NonNull ResultCallback resultCallback) {
        return new SpeechRecognizerHelper(context, resultCallback);
    }

    /**
     * Each partial result is stored, then all stored texts are joined in arrival order. For
     * example, sn 1 "今天" followed by sn 2 "天气" yields "今天天气" once isLast arrives. If the JSON
     * fails to parse, sn stays null and the text is stored under the null key. Earlier calls store
     * text without notifying the callback.
     */
    private void handleResult(RecognizerResult results, boolean isLast) {
        String text = SpeechResultParser.parseFirstWords(results.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.results.put(sn, text);
        StringBuilder resultBuffer = new StringBuilder();
        for (String key : this.results.keySet()) {
            resultBuffer.append(this.results.get(key));
        }
        if (resultCallback != null && isLast) {
            resultCallback.onTextResult(resultBuffer.toString());
        }
    }

    /**
     * Both the source and target text are parsed. If either is empty, a hint asking the user to
     * confirm that translation is enabled is shown.
     */
    private void handleTranslateResult(RecognizerResult results) {
        String src = SpeechResultParser.parseTranslation(results.getResultString(), "src");
        String dst = SpeechResultParser.parseTranslation(results.getResultString(), "dst");
        if (TextUtils.isEmpty(dst) || TextUtils.isEmpty(src)) {
            showToast(AppPreferences.getInstance().getStringById(R.string.reslove_result_fail_confirm_open_transfer_tip));
        }
    }

    //设置听写参数
    private void applyParameters() {
        // 清空参数
        recognizer.setParameter("params", null);
        // 设置引擎类型
        recognizer.setParameter("engine_type", engineType);
        // 设置返回结果为json格式
        recognizer.setParameter("result_type", "json");
        // 设置翻译参数
        translateMode = false;
        if (translateMode) {
            LogUtils.log("translate enable");
            recognizer.setParameter("asr_sch", "1");
            recognizer.setParameter("addcap", "translate");
            recognizer.setParameter("trssrc", "its");
        }
        // 设置语音输入语言，zh_cn为简体中文
        recognizer.setParameter("language", "zh_cn");
        // 设置口音
        recognizer.setParameter("accent", "mandarin");
        if (translateMode) {
            recognizer.setParameter("orilang", "cn");
            recognizer.setParameter("translang", "en");
        }
        // 设置语音前端点:静音超时时间，单位ms，即用户多长时间不说话则当做超时处理
        recognizer.setParameter("vad_bos", "4000");
        // 设置语音后端点:后端点静音检测时间，单位ms，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        recognizer.setParameter("vad_eos", "1000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        recognizer.setParameter("asr_ptt", "0");
        // 设置音频保存格式和路径
        recognizer.setParameter("audio_format", "wav");
        // The recording is written to the same path under the external storage root on every
        // session.
        recognizer.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }


    private void showToast(String msg) {
        ToastUtils.showToast(context.getApplicationContext(), msg);
    }


    /**
     * Destroys the recognizer returned by the SDK's static accessor rather than the field, and
     * ignores any exception thrown.
     */
    public void destroyRecognizer() {
        try {
            SpeechRecognizer.getRecognizer().destroy();
        } catch (Exception e) {
        }
    }


    /**
     * Casts the context to Activity, so a non-Activity context throws ClassCastException. Nothing
     * is started until onGranted runs.
     */
    public void startRecognition() {
        PermissionUtil.requestAudioPermission((Activity) context, new PermissionListenerAdapter() {
            @Override
            public void request(Activity activity, PermissionListener listener, String... permissions) {
                super.request(activity, listener, permissions);
            }

            @Override
            public void onGranted() {
                FlowerCollector.onEvent(context, "iat_recognize");
                results.clear();
                //设置听写参数
                applyParameters();
                if (useDialog) {
                    dialog.setListener(dialogListener);
                    dialog.show();
                    showToast(AppPreferences.getInstance().getStringById(R.string.please_start_speak));
                } else {
                    // Starts headless listening, with results arriving through recognizerListener.
                    errorCode = recognizer.startListening(recognizerListener);
                    if (errorCode != 0) {
                        showToast(AppPreferences.getInstance().getStringById(R.string.listen_write_fail_error_code) + errorCode);
                    } else {
                        showToast(AppPreferences.getInstance().getStringById(R.string.please_start_speak));
                    }
                }
            }

            @Override
            public void openSettings(Activity activity) {
                super.openSettings(activity);
            }
        });
    }


    /**
     * Receives the joined dictation text once, when the result marked last arrives.
     */
    public interface ResultCallback {
        void onTextResult(String text);
    }
}
