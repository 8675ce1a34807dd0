/*
 * Stand-in for iFlytek MSC's RecognizerResult (vendor SDK, not served): one result of a dictation
 * session, as the text SpeechRecognizer built (JSON for result_type json).
 */
package com.iflytek.cloud;

public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
