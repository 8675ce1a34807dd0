/*
 * Stand-in for iFlytek MSC's SpeechError (vendor SDK, not served): the error a dictation session of
 * SpeechRecognizer ends with, for the codes that stand-in raises.
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {

    /** Nothing but silence before vad_bos ran out. */
    public static final int NO_SPEECH = 10118;
    /** Speech was heard, but there are no words for it (no transcript beside the recording). */
    public static final int NO_MATCH = 20005;
    /** The microphone could not be opened (no permission, or no device). */
    public static final int RECORD_FAILED = 20006;
    /** A session is already running on the recogniser. */
    public static final int BUSY = 20017;

    private final int errorCode;

    public SpeechError(int errorCode) {
        super(describe(errorCode));
        this.errorCode = errorCode;
    }

    /**
     * Only these four codes get their own text here, and every other code gets one generic
     * message, where the SDK describes each of its codes.
     */
    private static String describe(int code) {
        switch (code) {
            case NO_SPEECH:
                return "没有听到说话";
            case NO_MATCH:
                return "没有识别结果";
            case RECORD_FAILED:
                return "录音失败";
            case BUSY:
                return "正在识别中";
            default:
                return "识别出错";
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** The description, followed by the code when withCode is set: "录音失败(错误码:20006)". */
    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + "(错误码:" + errorCode + ")" : getMessage();
    }
}
