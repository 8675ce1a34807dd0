/*
 * Stand-in for iFlytek MSC's SpeechRecognizer (vendor SDK with a native library and a cloud
 * service, not served): dictation from the device's microphone, one recogniser per process.
 *
 * A session (startListening) records 16 kHz mono 16-bit PCM through android.media.AudioRecord on
 * its own thread and tells speech from silence by the loudness of each 100 ms: vad_bos ms of
 * silence before any speech end the session with error 10118 (no speech), vad_eos ms of silence
 * after speech end the recording, and a session records at most 60 s. The recording is saved at
 * asr_audio_path (a WAV file for audio_format wav, else raw PCM).
 *
 * It can't turn sounds into words: the words are the transcript that accompanies the recording,
 * a text file of the same name ending in .txt beside asr_audio_path (as a test fixture or a
 * recorded set provides it). Speech without a transcript ends with error 20005 (no match). Each
 * non-blank line of the transcript is one result, numbered by "sn", the last one marked "ls", in
 * the JSON form of result_type json: {"sn":1,"ls":true,"ws":[{"cw":[{"w":"word","sc":100}]}]}, a
 * word slot for each space-separated word. Events come on the main thread.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechRecognizer {

    private static final int RATE = 16000;
    private static final int CHUNK = RATE / 10;
    private static final int MAX_CHUNKS = 600;
    /** RMS of a 100 ms chunk from which it counts as speech (about -30 dBFS). */
    private static final double SPEECH_LEVEL = 1000;

    private static SpeechRecognizer instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private Session session;

    private SpeechRecognizer() {
    }

    /** The process's recogniser, made on the first call; the listener hears 0 once it is ready. */
    public static synchronized SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        // The SDK gives null here until SpeechUtility has been set up with an app id; this stub
        // makes the recogniser on any call, ignores the context and always reports 0 to the
        // listener.
        if (instance == null) {
            instance = new SpeechRecognizer();
        }
        if (listener != null) {
            instance.main.post(() -> listener.onInit(0));
        }
        return instance;
    }

    /** The process's recogniser, null before createRecognizer or after destroy. */
    public static synchronized SpeechRecognizer getRecognizer() {
        return instance;
    }

    /** Sets one parameter (a null value removes it); "params" with null clears them all. */
    public synchronized boolean setParameter(String key, String value) {
        // Only asr_audio_path, audio_format, vad_bos and vad_eos are read here; other SDK
        // parameters, such as language or asr_ptt, are stored but change nothing, where the SDK's
        // recognition follows them.
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    private synchronized int number(String key, int fallback) {
        try {
            return Integer.parseInt(parameters.get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Starts a session; 0, or SpeechError.BUSY while one runs. */
    public synchronized int startListening(RecognizerListener listener) {
        if (session != null) {
            return SpeechError.BUSY;
        }
        Session s = new Session(listener, parameters.get("asr_audio_path"), "wav".equals(parameters.get("audio_format")),
                Math.max(1, number("vad_bos", 5000) / 100), Math.max(1, number("vad_eos", 1800) / 100));
        session = s;
        new Thread(s::run, "SpeechRecognizer").start();
        return 0;
    }

    /** Ends the session without an answer. */
    public synchronized void cancel() {
        if (session != null) {
            session.cancelled = true;
            session = null;
        }
    }

    /** Cancels any session; getRecognizer gives null until the next createRecognizer. */
    public boolean destroy() {
        cancel();
        synchronized (SpeechRecognizer.class) {
            if (instance == this) {
                instance = null;
            }
        }
        return true;
    }

    private final class Session {
        final RecognizerListener listener;
        final String audioPath;
        final boolean wav;
        final int silenceBefore;
        final int silenceAfter;
        volatile boolean cancelled;

        Session(RecognizerListener listener, String audioPath, boolean wav, int silenceBefore, int silenceAfter) {
            this.listener = listener;
            this.audioPath = audioPath;
            this.wav = wav;
            this.silenceBefore = silenceBefore;
            this.silenceAfter = silenceAfter;
        }

        void run() {
            try {
                listen();
            } finally {
                finish();
            }
        }

        private void listen() {
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            boolean speech = record(pcm);
            if (cancelled) {
                return;
            }
            if (pcm.size() == 0) {
                end(new SpeechError(SpeechError.RECORD_FAILED));
                return;
            }
            emit(() -> listener.onEndOfSpeech());
            File saved = save(pcm.toByteArray());
            if (!speech) {
                end(new SpeechError(SpeechError.NO_SPEECH));
                return;
            }
            List<String> lines = transcript(saved);
            if (lines.isEmpty()) {
                end(new SpeechError(SpeechError.NO_MATCH));
                return;
            }
            for (int i = 0; i < lines.size(); i++) {
                boolean last = i == lines.size() - 1;
                RecognizerResult result = new RecognizerResult(toJson(i + 1, last, lines.get(i)));
                emit(() -> listener.onResult(result, last));
            }
        }

        /** Records until silence or the limit; true when speech was heard. */
        private boolean record(ByteArrayOutputStream pcm) {
            int min = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, CHUNK * 4));
            // without the microphone permission, or without a microphone
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                recorder.release();
                return false;
            }
            recorder.startRecording();
            boolean speech = false;
            int silent = 0;
            try {
                for (int n = 0; n < MAX_CHUNKS && !cancelled; n++) {
                    short[] samples = new short[CHUNK];
                    int read = 0;
                    while (read < CHUNK) {
                        int r = recorder.read(samples, read, CHUNK - read);
                        if (r <= 0) {
                            break;
                        }
                        read += r;
                    }
                    if (read == 0) {
                        break;
                    }
                    double sum = 0;
                    ByteBuffer bytes = ByteBuffer.allocate(read * 2).order(ByteOrder.LITTLE_ENDIAN);
                    for (int i = 0; i < read; i++) {
                        sum += (double) samples[i] * samples[i];
                        bytes.putShort(samples[i]);
                    }
                    pcm.write(bytes.array(), 0, read * 2);
                    double rms = Math.sqrt(sum / read);
                    int volume = (int) Math.min(30, rms * 30 / 10000);
                    byte[] data = bytes.array();
                    emit(() -> listener.onVolumeChanged(volume, data));
                    if (rms >= SPEECH_LEVEL) {
                        if (!speech) {
                            emit(() -> listener.onBeginOfSpeech());
                        }
                        speech = true;
                        silent = 0;
                    } else if (++silent >= (speech ? silenceAfter : silenceBefore)) {
                        break;
                    }
                }
            } finally {
                recorder.stop();
                recorder.release();
            }
            return speech;
        }

        private File save(byte[] pcm) {
            if (audioPath == null) {
                return null;
            }
            File file = new File(audioPath);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (wav) {
                    out.write(wavHeader(pcm.length));
                }
                out.write(pcm);
            } catch (IOException e) {
                return null;
            }
            return file;
        }

        private List<String> transcript(File audio) {
            List<String> lines = new ArrayList<>();
            if (audio == null) {
                return lines;
            }
            String name = audio.getName();
            int dot = name.lastIndexOf('.');
            File text = new File(audio.getParentFile(), (dot < 0 ? name : name.substring(0, dot)) + ".txt");
            try {
                for (String line : Files.readAllLines(text.toPath(), StandardCharsets.UTF_8)) {
                    if (!line.trim().isEmpty()) {
                        lines.add(line.trim());
                    }
                }
            } catch (IOException e) {
                // no transcript: no words
            }
            return lines;
        }

        private void end(SpeechError error) {
            emit(() -> listener.onError(error));
        }

        private void finish() {
            synchronized (SpeechRecognizer.this) {
                if (session == this) {
                    session = null;
                }
            }
        }

        private void emit(Runnable event) {
            main.post(() -> {
                if (!cancelled) {
                    event.run();
                }
            });
        }
    }

    /**
     * Every word gets a fixed sc of 100 and no bg or ed fields, which the service's own results
     * also carry; code that reads only sn, ls and w sees no difference.
     */
    private static String toJson(int sn, boolean last, String line) {
        try {
            JSONArray ws = new JSONArray();
            for (String word : line.split("\\s+")) {
                ws.put(new JSONObject().put("cw", new JSONArray().put(new JSONObject().put("w", word).put("sc", 100))));
            }
            return new JSONObject().put("sn", sn).put("ls", last).put("ws", ws).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] wavHeader(int dataLength) {
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataLength).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        h.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
        h.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataLength);
        return h.array();
    }
}
