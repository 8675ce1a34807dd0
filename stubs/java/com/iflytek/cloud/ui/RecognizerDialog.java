/*
 * Stand-in for iFlytek MSC's RecognizerDialog (vendor SDK, not served): a plain dialog that runs a
 * dictation session of the process's SpeechRecognizer (made on first need) with the parameters
 * set on it, shows that it listens and the loudness while it records, hands the results and the
 * error to its RecognizerDialogListener and closes with the last result or the error. Cancelling
 * the dialog (back, or a touch outside) cancels the session.
 */
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

public class RecognizerDialog extends Dialog {

    private final InitListener initListener;
    private final TextView state;
    private final ProgressBar level;
    private RecognizerDialogListener listener;
    private SpeechRecognizer recognizer;

    private final RecognizerListener session = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            level.setProgress(volume);
        }

        @Override
        public void onBeginOfSpeech() {
            state.setText("正在聆听…");
        }

        @Override
        public void onEndOfSpeech() {
            state.setText("正在识别…");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            if (isLast) {
                dismiss();
            }
            if (listener != null) {
                listener.onResult(results, isLast);
            }
        }

        @Override
        public void onError(SpeechError error) {
            dismiss();
            if (listener != null) {
                listener.onError(error);
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        this.initListener = initListener;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        state = new TextView(context);
        state.setGravity(Gravity.CENTER);
        content.addView(state);
        level = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        level.setMax(30);
        content.addView(level, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(content);
        setOnCancelListener(d -> {
            if (recognizer != null) {
                recognizer.cancel();
            }
        });
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        state.setText("请说话");
        level.setProgress(0);
        super.show();
        recognizer = SpeechRecognizer.getRecognizer();
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createRecognizer(getContext(), initListener);
        }
        int code = recognizer.startListening(session);
        if (code != 0) {
            session.onError(new SpeechError(code));
        }
    }
}
