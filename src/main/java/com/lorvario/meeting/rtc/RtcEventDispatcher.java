/*
 * Turns callbacks from the RTC engine into calls on registered Callback listeners and records join
 * results in the shared ChannelState. A worker creates one dispatcher per engine, passes
 * engineHandler to RtcEngine.create, and adds or removes listeners from the service thread. Engine
 * callbacks arrive on the engine's own threads and loop over a snapshot of the listener map. Some
 * events are only logged and are not forwarded.
 */
package com.lorvario.meeting.rtc;

import android.content.Context;

import com.common.base.http.ContentView.Callback;
import com.galbetra.android.lib.util.LogUtils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.HashMap;

public class RtcEventDispatcher {
  private final Context context;

  /**
   * Copy-on-write: add and remove build a new map and swap the volatile reference, so a loop
   * already iterating keeps its old map and never sees a concurrent change. Only the keys are
   * used; the value 0 is a placeholder.
   */
  private volatile HashMap<Callback, Integer> listeners = new HashMap<>();

  private final ChannelState state;

  public RtcEventDispatcher(Context context, ChannelState state) {
    this.context = context;
    this.state = state;
  }

  /**
   * Synchronized so two concurrent adds cannot both copy the same old map and lose one entry.
   * Adding the same callback twice still leaves one key, so it is notified once.
   */
  public synchronized void addListener(Callback callback) {
    HashMap<Callback, Integer> copy = new HashMap<>(this.listeners);
    copy.put(callback, 0);
    this.listeners = copy;
  }

  public synchronized void removeListener(Callback callback) {
    HashMap<Callback, Integer> copy = new HashMap<>(this.listeners);
    copy.remove(callback);
    this.listeners = copy;
  }

  /**
   * Engine-facing handler; each override fans out to every listener present when its loop reads
   * the map.
   */
  IRtcEngineEventHandler engineHandler = new IRtcEngineEventHandler() {

    @Override
    public void onRejoinChannelSuccess(String s, int i, int i1) {
      // Masking with 0xFFFFFFFFL logs the uid as unsigned, so a uid with the top bit set prints as
      // a large positive number instead of a negative one.
      LogUtils.log("MyEngineEventHandler onRejoinChannelSuccess " + s + " " + (i&0xFFFFFFFFL) + " " + i1);
      for (Callback callback : listeners.keySet()) {
        // A successful rejoin is forwarded through onFailure with the channel, uid and elapsed
        // time unchanged.
        callback.onFailure(s, i, i1);
      }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
      LogUtils.log("MyEngineEventHandler onUserJoined: uid -> " + uid + " elapsed -> " + elapsed);
      for (Callback callback : listeners.keySet()) {
        // The channel name comes from the shared state, so it is whatever the last join recorded,
        // or null after a leave.
        callback.onProgress(state.channelName, uid, elapsed);
      }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
      // State is written before listeners run, so a listener that reads ChannelState already sees
      // the joined uid and channel.
      state.uid = uid;
      state.channelName = channel;
      for (Callback callback : listeners.keySet()) {
        callback.onProgress(channel, uid, elapsed);
      }
    }

    @Override
    public void onError(int error) {
      for (Callback callback : listeners.keySet()) {
        // The engine's text description of the error code is passed along with the raw code.
        callback.onEvent(9, error, RtcEngine.getErrorDescription(error));
      }
    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
      // A null array from the engine is dropped and no listener is called.
      if (speakers == null)
        return;
      for (Callback callback : listeners.keySet()) {
        // The cast makes the whole array one Object argument rather than letting it be spread into
        // separate arguments.
        callback.onEvent(8, (Object) speakers);
      }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
      LogUtils.log("MyEngineEventHandler onLeaveChannel :");
    }

    @Override
    public void onRtcStats(RtcStats stats) {
    }

    @Override
    public void onAudioRouteChanged(int routing) {
      for (Callback callback : listeners.keySet()) {
        callback.onEvent(18, routing);
      }
    }

    @Override
    public void onWarning(int err) {
      LogUtils.log("MyEngineEventHandler onWarning " + err);
    }

    @Override
    public void onLastmileQuality(int quality) {
      LogUtils.log("MyEngineEventHandler onLastmileQuality " + quality);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
      for (Callback callback : listeners.keySet()) {
        callback.onResult(uid, reason);
      }
    }

    @Override
    public void onRequestChannelKey() {
      super.onRequestChannelKey();
      for (Callback callback : listeners.keySet()) {
        callback.onFinish();
      }
    }

    @Override
    public void onAudioQuality(int uid, int quality, short delay, short lost) {
      for (Callback callback : listeners.keySet()) {
        callback.onEvent(10, uid, quality, delay, lost);
      }
    }

    @Override
    public void onConnectionInterrupted() {
      for (Callback callback : listeners.keySet()) {
        // Interrupted and lost connections both send event 13 with -1, so a listener cannot tell
        // the two apart.
        callback.onEvent(13, -1);
      }
    }

    @Override
    public void onConnectionLost() {
      for (Callback callback : listeners.keySet()) {
        callback.onEvent(13, -1);
      }
    }
  };
}
