/*
 * Stand-in for Agora's io.agora.rtc.IRtcEngineEventHandler (the 1.x/2.0 voice engine, a vendor
 * library with native code; see RtcEngine): the events a voice channel raises, each empty here so
 * that a handler overrides only the ones it wants. RtcEngine calls them on its own event thread.
 */
package io.agora.rtc;

/**
 * RtcStats here holds only totalDuration and users, while the SDK's RtcStats also carries byte
 * counts, bit rates and more.
 */
public abstract class IRtcEngineEventHandler {

    /** One speaker's level in a volume report; uid 0 is this device. */
    public static class AudioVolumeInfo {
        public int uid;
        /** 0 (silent) to 255. */
        public int volume;
    }

    /** The figures of a channel session so far. */
    public static class RtcStats {
        /** Seconds since the join. */
        public int totalDuration;
        /** Users in the channel, this one included. */
        public int users;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onError(int err) {
    }

    public void onWarning(int warn) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onAudioRouteChanged(int routing) {
    }

    public void onLastmileQuality(int quality) {
    }

    public void onRequestChannelKey() {
    }

    public void onAudioQuality(int uid, int quality, short delay, short lost) {
    }

    public void onConnectionInterrupted() {
    }

    public void onConnectionLost() {
    }
}
