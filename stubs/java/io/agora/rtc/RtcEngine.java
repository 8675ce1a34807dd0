/*
 * Stand-in for Agora's io.agora.rtc.RtcEngine, the 1.x/2.0 voice engine (a vendor library with
 * native code; the releases on Maven Central are 3.x/4.x, without this API). Only the members the
 * app calls, written from its callers. One engine per process, as with the vendor's: it keeps the
 * channel state (channel, uid, role, mute, key, push configuration) and raises the events on its
 * own thread as a channel does. The join completes once the device has a network connection; while
 * in the channel it reports this device's microphone level at the interval asked for (silence when
 * muted or only listening), its statistics every two seconds, and the loss and return of the
 * network (interrupted, lost after ten seconds, rejoined). There is no server behind it: any app
 * id and key are taken, keys never expire, and no other user is ever in a channel, so the
 * remote-user events (joined, offline, audio quality) and the key request are never raised.
 */
package io.agora.rtc;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class RtcEngine {

    /** The errors this engine reports: negative as a call's result, positive through onError. */
    static final int ERR_INVALID_ARGUMENT = 2;
    static final int ERR_NOT_READY = 3;
    static final int ERR_REFUSED = 5;
    static final int ERR_INVALID_CHANNEL_NAME = 102;

    static final int PROFILE_COMMUNICATION = 0;
    static final int PROFILE_LIVE_BROADCASTING = 1;
    static final int ROLE_BROADCASTER = 1;
    static final int ROLE_AUDIENCE = 2;

    /** The audio routes onAudioRouteChanged reports. */
    static final int ROUTE_HEADSET = 0;
    static final int ROUTE_EARPIECE = 1;
    static final int ROUTE_SPEAKERPHONE = 3;
    static final int ROUTE_BLUETOOTH = 5;

    private static final long CHECK_MS = 250;
    private static final long STATS_MS = 2_000;
    private static final long LOST_AFTER_MS = 10_000;
    private static final int SAMPLE_RATE = 16_000;

    private static RtcEngine engine;

    private final Context context;
    private final ScheduledExecutorService events = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "RtcEngine events");
        thread.setDaemon(true);
        return thread;
    });
    private final Random random = new Random();
    private volatile IRtcEngineEventHandler handler;

    private int profile = PROFILE_COMMUNICATION;
    private int role = ROLE_AUDIENCE;
    private boolean muted;
    private int volumeInterval;
    private int volumeSmooth = 1;
    private File logFile;
    private PublisherConfiguration publisher;

    // the channel session, while channel is set
    private String channel;
    private int uid;
    private String key;
    private long requestedAt;
    private long joinedAt;
    private boolean everConnected;
    private boolean connected;
    private long downSince;
    private boolean lostReported;
    private long lastStats;
    private ScheduledFuture<?> checks;
    private ScheduledFuture<?> volumes;
    private AudioRecord microphone;
    private final ArrayDeque<Integer> levels = new ArrayDeque<>();

    private RtcEngine(Context context, IRtcEngineEventHandler handler) {
        this.context = context.getApplicationContext();
        this.handler = handler;
    }

    /** The process's engine, reporting to the given handler from now on. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.trim().isEmpty()) {
            throw new Exception("no app id");
        }
        if (engine == null) {
            engine = new RtcEngine(context, handler);
        }
        engine.handler = handler;
        return engine;
    }

    /** Leaves any channel without further events and releases the engine. */
    public static synchronized void destroy() {
        if (engine != null) {
            synchronized (engine) {
                engine.endSession();
            }
            engine.events.shutdownNow();
            engine = null;
        }
    }

    public static String getErrorDescription(int error) {
        switch (error) {
            case ERR_INVALID_ARGUMENT:
                return "invalid argument";
            case ERR_NOT_READY:
                return "not ready";
            case ERR_REFUSED:
                return "refused in the current state";
            case ERR_INVALID_CHANNEL_NAME:
                return "invalid channel name";
            default:
                return "unknown error " + error;
        }
    }

    public synchronized int setChannelProfile(int profile) {
        if (profile != PROFILE_COMMUNICATION && profile != PROFILE_LIVE_BROADCASTING) {
            return -ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return -ERR_REFUSED;
        }
        this.profile = profile;
        return 0;
    }

    /** Volume reports every interval ms (0 or less: none), averaged over the last smooth readings. */
    public synchronized int enableAudioVolumeIndication(int interval, int smooth) {
        volumeInterval = Math.max(interval, 0);
        volumeSmooth = Math.max(smooth, 1);
        if (channel != null) {
            scheduleVolumes();
        }
        return 0;
    }

    public synchronized int setLogFile(String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return -ERR_INVALID_ARGUMENT;
        }
        logFile = file;
        log("log file set");
        return 0;
    }

    public synchronized int setClientRole(int role, String permissionKey) {
        if (role != ROLE_BROADCASTER && role != ROLE_AUDIENCE) {
            return -ERR_INVALID_ARGUMENT;
        }
        this.role = role;
        log("role " + role);
        if (channel != null) {
            updateMicrophone();
        }
        return 0;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        this.muted = muted;
        log(muted ? "muted" : "unmuted");
        return 0;
    }

    public synchronized int configPublisher(PublisherConfiguration config) {
        if (config == null || !config.validate()) {
            return -ERR_INVALID_ARGUMENT;
        }
        publisher = config;
        log("publish to " + config.publishUrl);
        return 0;
    }

    public synchronized int renewChannelKey(String key) {
        if (key == null || key.isEmpty()) {
            return -ERR_INVALID_ARGUMENT;
        }
        if (channel == null) {
            return -ERR_REFUSED;
        }
        this.key = key;
        return 0;
    }

    /**
     * Asks to join; onJoinChannelSuccess follows once connected. A uid of 0 lets the engine pick
     * one. A channel name is 1 to 64 letters, digits, spaces or the marks in NAME_MARKS.
     */
    public synchronized int joinChannel(String key, String channelName, String optionalInfo, int optionalUid) {
        if (events.isShutdown()) {
            return -ERR_NOT_READY;
        }
        if (!validChannelName(channelName)) {
            log("join refused: channel name " + channelName);
            post(h -> h.onError(ERR_INVALID_CHANNEL_NAME));
            return -ERR_INVALID_CHANNEL_NAME;
        }
        if (channel != null) {
            return -ERR_REFUSED;
        }
        channel = channelName;
        this.key = key;
        uid = optionalUid != 0 ? optionalUid : 1 + random.nextInt(Integer.MAX_VALUE - 1);
        requestedAt = now();
        downSince = requestedAt;
        everConnected = false;
        connected = false;
        lostReported = false;
        log("join " + channelName + " as " + uid);
        checks = events.scheduleWithFixedDelay(this::check, 0, CHECK_MS, TimeUnit.MILLISECONDS);
        scheduleVolumes();
        updateMicrophone();
        return 0;
    }

    public synchronized int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        IRtcEngineEventHandler.RtcStats stats = stats();
        log("leave " + channel);
        endSession();
        post(h -> h.onLeaveChannel(stats));
        return 0;
    }

    private static final String NAME_MARKS = "!#$%&()+-:;<=.>?@[]^_{}|~,";

    private static boolean validChannelName(String name) {
        if (name == null || name.isEmpty() || name.length() > 64) {
            return false;
        }
        for (char c : name.toCharArray()) {
            boolean plain = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == ' ';
            if (!plain && NAME_MARKS.indexOf(c) < 0) {
                return false;
            }
        }
        return true;
    }

    /** Follows the device's network: joins, reports interruption, loss and rejoin, and the statistics. */
    private synchronized void check() {
        if (channel == null) {
            return;
        }
        long now = now();
        String channel = this.channel;
        int uid = this.uid;
        if (networkUp()) {
            if (!connected) {
                connected = true;
                lostReported = false;
                int elapsed = (int) (now - (everConnected ? downSince : requestedAt));
                if (everConnected) {
                    log("rejoined " + channel);
                    post(h -> h.onRejoinChannelSuccess(channel, uid, elapsed));
                } else {
                    everConnected = true;
                    joinedAt = now;
                    lastStats = now;
                    int route = route();
                    post(h -> h.onJoinChannelSuccess(channel, uid, elapsed));
                    post(h -> h.onAudioRouteChanged(route));
                }
            } else if (now - lastStats >= STATS_MS) {
                lastStats = now;
                IRtcEngineEventHandler.RtcStats stats = stats();
                post(h -> h.onRtcStats(stats));
            }
        } else if (connected) {
            connected = false;
            downSince = now;
            log("connection interrupted");
            post(IRtcEngineEventHandler::onConnectionInterrupted);
        } else if (!lostReported && now - downSince >= LOST_AFTER_MS) {
            lostReported = true;
            log("connection lost");
            post(IRtcEngineEventHandler::onConnectionLost);
        }
    }

    private void scheduleVolumes() {
        if (volumes != null) {
            volumes.cancel(false);
            volumes = null;
        }
        if (volumeInterval > 0) {
            volumes = events.scheduleWithFixedDelay(this::reportVolume, volumeInterval, volumeInterval, TimeUnit.MILLISECONDS);
        }
    }

    /** This device's level: the microphone's loudest sample since the last report, 0 when muted. */
    private synchronized void reportVolume() {
        if (channel == null || !connected) {
            return;
        }
        int level = 0;
        if (microphone != null) {
            short[] samples = new short[SAMPLE_RATE / 10];
            int read = microphone.read(samples, 0, samples.length, AudioRecord.READ_NON_BLOCKING);
            for (int i = 0; i < read; i++) {
                level = Math.max(level, Math.abs((int) samples[i]));
            }
        }
        if (muted || microphone == null) {
            levels.clear();
            level = 0;
        }
        levels.addLast(level * 255 / 32768);
        while (levels.size() > volumeSmooth) {
            levels.removeFirst();
        }
        int sum = 0;
        for (int l : levels) {
            sum += l;
        }
        IRtcEngineEventHandler.AudioVolumeInfo me = new IRtcEngineEventHandler.AudioVolumeInfo();
        me.uid = 0;
        me.volume = sum / levels.size();
        post(h -> h.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[]{me}, me.volume));
    }

    /** Records while this device sends audio: always in a call, only as broadcaster in a broadcast. */
    private void updateMicrophone() {
        boolean sends = channel != null && (profile == PROFILE_COMMUNICATION || role == ROLE_BROADCASTER);
        if (sends && microphone == null) {
            int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE);
            microphone = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            if (microphone.getState() == AudioRecord.STATE_INITIALIZED) {
                microphone.startRecording();
            } else {
                log("no microphone");
                microphone.release();
                microphone = null;
            }
        } else if (!sends && microphone != null) {
            microphone.stop();
            microphone.release();
            microphone = null;
        }
    }

    private void endSession() {
        if (checks != null) {
            checks.cancel(false);
            checks = null;
        }
        if (volumes != null) {
            volumes.cancel(false);
            volumes = null;
        }
        channel = null;
        connected = false;
        levels.clear();
        updateMicrophone();
    }

    private IRtcEngineEventHandler.RtcStats stats() {
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = everConnected ? (int) ((now() - joinedAt) / 1000) : 0;
        stats.users = 1;
        return stats;
    }

    private int route() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio.isWiredHeadsetOn()) {
            return ROUTE_HEADSET;
        }
        if (audio.isBluetoothScoOn()) {
            return ROUTE_BLUETOOTH;
        }
        return audio.isSpeakerphoneOn() || profile == PROFILE_LIVE_BROADCASTING ? ROUTE_SPEAKERPHONE : ROUTE_EARPIECE;
    }

    private boolean networkUp() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    private interface Event {
        void raise(IRtcEngineEventHandler handler);
    }

    /** Raises the event on the engine's thread, after the call that caused it has returned. */
    private void post(Event event) {
        try {
            events.execute(() -> event.raise(handler));
        } catch (RejectedExecutionException destroyed) {
            // the engine is gone: no more events
        }
    }

    private void log(String line) {
        if (logFile == null) {
            return;
        }
        try (FileWriter out = new FileWriter(logFile, true)) {
            out.write(System.currentTimeMillis() + " " + line + "\n");
        } catch (IOException e) {
            logFile = null;
        }
    }

    private static long now() {
        return System.nanoTime() / 1_000_000;
    }
}
