/*
 * Stand-in for iFlytek MSC's RecognizerListener (vendor SDK, not served): the events of one
 * dictation session of SpeechRecognizer, on the main thread.
 */
package com.iflytek.cloud;

import android.os.Bundle;

public interface RecognizerListener {
    /** Loudness of the last 100 ms, 0 to 30, and its samples (16-bit little-endian PCM). */
    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(RecognizerResult results, boolean isLast);

    void onError(SpeechError error);

    /** Other events of the session; this stand-in raises none. */
    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
