/*
 * Stand-in for iFlytek MSC's RecognizerDialogListener (vendor SDK, not served): the results and the
 * error of the session a RecognizerDialog runs.
 */
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {
    void onResult(RecognizerResult results, boolean isLast);

    void onError(SpeechError error);
}
