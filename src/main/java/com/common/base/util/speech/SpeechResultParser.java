/*
 * Turns the recognizer's JSON result strings into display text. Three of the parsers read a "ws"
 * array of word slots, each holding "cw" candidates with "w" text and an "sc" score. The fourth
 * reads a translation reply made of "ret", "errmsg" and "trans_result". Every parser catches all
 * exceptions and returns what it had built so far, and some also append a no-match message.
 */
package com.common.base.util.speech;

import com.common.base.R;
import com.common.base.app.AppPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * <p>
 * 描述：讯飞语音转换结果解析器<br/>
 */

public class SpeechResultParser {


    /**
     * 解析转换结果，包含每个词的置信度
     */
    public static String parseResultText(String resultString) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(resultString);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                for (int j = 0; j < items.length(); j++) {
                    JSONObject o = items.getJSONObject(j);
                    String word = o.getString("w");
                    if (word.contains("nomatch")) {
                        ret = ret.append(AppPreferences.getInstance().getStringById(R.string.no_match_result));
                        return ret.toString();
                    }
                    ret.append(AppPreferences.getInstance().getStringById(R.string.brace_result) + word);
                    ret.append(AppPreferences.getInstance().getStringById(R.string.brace_confidence) + o.getInt("sc"));
                    ret.append("\n");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret.append(AppPreferences.getInstance().getStringById(R.string.no_match_result));
        }
        return ret.toString();
    }


    /**
     * 解析转换结果
     */
    public static String parseFirstWords(String resultString) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(resultString);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                // Only the first, default candidate of each slot is read; the alternatives are
                // ignored.
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    /**
     * 解析转换结果，末尾附加整体置信度
     */
    public static String parseResultWithConfidence(String resultString) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(resultString);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                for (int j = 0; j < items.length(); j++) {
                    JSONObject o = items.getJSONObject(j);
                    String word = o.getString("w");
                    if (word.contains("nomatch")) {
                        ret = ret.append(AppPreferences.getInstance().getStringById(R.string.no_match_result));
                        return ret.toString();
                    }
                    ret.append(AppPreferences.getInstance().getStringById(R.string.brace_result) + word);
                    ret.append("\n");
                }
            }
            ret.append(AppPreferences.getInstance().getStringById(R.string.brace_confidence) + joResult.optInt("sc"));
        } catch (Exception e) {
            e.printStackTrace();
            ret.append(AppPreferences.getInstance().getStringById(R.string.no_match_result));
        }
        return ret.toString();
    }

    /**
     * 解析翻译结果
     *
     * @param key          src或dst
     */
    public static String parseTranslation(String resultString, String key) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(resultString);
            JSONObject joResult = new JSONObject(tokener);
            String errorCode = joResult.optString("ret");
            if (!errorCode.equals("0"))
                return joResult.optString("errmsg");
            JSONObject transResult = joResult.optJSONObject("trans_result");
            ret.append(transResult.optString(key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

}
