/*
 * Implements ContentView by running an RTC engine on a dedicated worker thread that has its own
 * Looper. loadData creates and starts the worker if none is running, waits until the engine is
 * ready and registers the caller's listener. setCallback unregisters it and starts the shutdown.
 * The other methods forward to the current worker and do nothing when there is none. Worker
 * methods called from another thread are wrapped in Messages, and MessageHandler replays them on
 * the worker. The fields worker and exiting hold the live thread and the one shutting down;
 * loadData joins the old thread before it creates a new one.
 */
package com.lorvario.meeting.rtc;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.common.base.http.ContentView;
import com.galbetra.android.lib.config.AppConfig;
import com.galbetra.android.lib.util.LogUtils;

import io.agora.rtc.PublisherConfiguration;
import io.agora.rtc.RtcEngine;

import java.io.File;

public class RtcServiceImpl implements ContentView {
  /**
   * Message "what" codes, distinct so handleMessage can tell each request apart.
   */
  private static final int MSG_EXIT = 0x1010;
  private static final int MSG_JOIN_CHANNEL = 0x2010;
  private static final int MSG_LEAVE_CHANNEL = 0x2011;
  private static final int MSG_SET_ROLE = 0x2012;

  private WorkerThread2 worker;
  /**
   * Set by releaseWorker and cleared by loadData after join returns; non-null means the old thread
   * may still be running.
   */
  private WorkerThread2 exiting;
  private Context context;

  @Override
  public void init(Context context) {
    this.context = context;
  }

  /**
   * Posts exit and hands the worker over to loadData, which waits for its looper to end before
   * a new worker is created. Must not run on the worker thread.
   */
  private void releaseWorker() {
    exiting = worker;
    worker = null;
    exiting.exit2();
  }

  @Override
  public void setState(int state) {
    if(worker != null) {
      // setClientRole posts to the worker when called from this thread.
      worker.setClientRole(state);
    }
  }

  @Override
  public void setLoading(boolean enable) {
    // true mutes the local audio stream and false unmutes it; the engine is used directly from the
    // calling thread.
    if(worker != null)
      worker.getEngine().muteLocalAudioStream(enable);
  }

  @Override
  public void showError(String message) {
    if(worker != null) {
      // The message is used as the publish URL; every other publisher setting is fixed here.
      PublisherConfiguration config = new PublisherConfiguration.Builder()
              .owner(true)
              .size(16, 16)
              .frameRate(15)
              .bitRate(500)
              .defaultLayout(1)
              .streamLifeCycle(1)
              .rawStreamUrl(null)
              .publishUrl(message)
              .build();

      worker.getEngine().configPublisher(config);
    }
  }

  @Override
  public void showEmpty(String message) {
    if(worker != null) {
      // Posted to the worker, where the engine leaves and the recorded channel name is cleared.
      worker.leaveChannel2(message);
    }
  }

  @Override
  public void showTitle(String message) {
    if(worker != null)
      worker.getEngine().renewChannelKey(message);
  }

  @Override
  public void loadData(String message, Callback callback) {
    if(worker == null) {
      // A previous worker may still be destroying its engine; join waits for its run to return
      // after the looper quits, so two engines never overlap.
      if (exiting != null) {
        try {
          exiting.join();
        } catch (InterruptedException e) {
          // On interrupt the wait is abandoned and a new worker is created anyway.
          e.printStackTrace();
        }
        exiting = null;
      }
      worker = new WorkerThread2(context, message);
      worker.start();
      // block until the worker's looper and engine are ready
      worker.awaitReady();
    }
    // Runs on every call, including when a worker already exists, so several callbacks can share
    // one worker.
    worker.getEventDispatcher().addListener(callback);
  }

  @Override
  public void showMessage(String message, int position, String state) {
    if(worker != null)
      worker.joinChannel2(message, position, state);
  }

  @Override
  public void setCallback(Callback callback) {
    // Does nothing when no worker is running, so a second call after release is harmless.
    if(worker != null)
    {
      // The listener is removed first, so it gets no events during teardown. Release only posts
      // exit; loadData waits for the old worker to end.
      worker.getEventDispatcher().removeListener(callback);

      releaseWorker();


    }
  }

  /**
   * Static so the handler holds the worker only through a field that detach can clear; after that,
   * queued messages are logged and dropped.
   */
  private static final class MessageHandler extends Handler {

    private WorkerThread2 worker;

    MessageHandler(WorkerThread2 worker) {
      this.worker = worker;
    }

    public void detach() {
      this.worker = null;
    }

    @Override
    public void handleMessage(Message message) {
      // The field is read once, so a detach during the switch cannot cause a null dereference.
      WorkerThread2 worker = this.worker;
      if (worker != null) {
        switch (message.what) {
          case MSG_SET_ROLE: {
            Object[] obj = (Object[]) message.obj;
            // The role arrives boxed inside an Object array.
            worker.setClientRole((Integer) obj[0]);
          }
            break;
          case MSG_LEAVE_CHANNEL: {
            worker.leaveChannel2((String) message.obj);
          }
            break;
          case MSG_JOIN_CHANNEL: {
            String[] obj = (String[]) message.obj;
            // The channel name and key travel in the array; the uid travels in arg1.
            worker.joinChannel2(obj[0], message.arg1, obj[1]);
          }
            break;
          case MSG_EXIT: {
            // Runs on the worker, so exit2 takes its in-thread path.
            worker.exit2();
          }
            break;
        }
      } else {
        LogUtils.log("RtcServiceImpl handler is already released! " + message.what);
      }
    }
  }

  /**
   * One thread owning one engine, its channel state, its dispatcher and its handler. Its public
   * methods check the current thread and either act directly or post themselves to the handler.
   */
  private static class WorkerThread2 extends Thread {

    private final Context context;

    private RtcEngine engine;

    private ChannelState channelState;

    private RtcEventDispatcher eventDispatcher;

    private MessageHandler handler;

    /**
     * Volatile so the polling thread in awaitReady sees the write made in run.
     */
    private volatile boolean ready;

    private String appId;

    public WorkerThread2(Context context, String app) {
      this.context = context;
      this.appId = app;
      this.channelState = new ChannelState();
      this.eventDispatcher = new RtcEventDispatcher(context, channelState);
    }

    /**
     * Creates the engine on first use and configures it. A creation failure is logged and rethrown
     * unchecked with its stack trace.
     */
    private RtcEngine ensureEngine() {
      if (engine == null) {
        try {
          engine = RtcEngine.create(context, appId, eventDispatcher.engineHandler);
        } catch (Exception e) {
          LogUtils.e(e);
          throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
        engine.setChannelProfile(1);
        // Asks for speaker volumes every 200 ms, which reach listeners through
        // onAudioVolumeIndication.
        engine.enableAudioVolumeIndication(200, 3);
        if (AppConfig.DEBUG){
          // Debug builds write the engine log under the app's package folder on external storage.
          engine.setLogFile(Environment.getExternalStorageDirectory() + File.separator + context.getPackageName() + "/log/agora-rtc.log");
        }
      }

      return engine;
    }

    public final void setClientRole(int state) {
      // Off the worker thread, the call is re-sent as a message and replayed on the worker, so
      // engine calls are serialized there. It relies on handler, which exists only after run has
      // started.
      if (Thread.currentThread() != this) {
        LogUtils.log("RtcServiceImpl configEngine() - worker thread asynchronously " + state);
        Message envelop = new Message();
        envelop.what = MSG_SET_ROLE;
        envelop.obj = new Object[]{state};
        handler.sendMessage(envelop);
        return;
      }

      ensureEngine();

      // The role is recorded before the engine call so the state matches the request.
      channelState.role = state;

      engine.setClientRole(state, "");

      LogUtils.log( "RtcServiceImpl configEngine " + state);
    }

    public RtcEventDispatcher getEventDispatcher()
    {
      return eventDispatcher;
    }

    public final void exit2() {
      if (Thread.currentThread() != this) {
        LogUtils.log("RtcServiceImpl exit() - exit app thread asynchronously" );

        handler.sendEmptyMessage(MSG_EXIT);
        return;
      }

      // Cleared first, so a later awaitReady on this object would block.
      ready = false;
      LogUtils.log("RtcServiceImpl exit() > start");

      // Drops queued joins and leaves so none of them runs against the destroyed engine.
      handler.removeCallbacksAndMessages(null);
      // Destroys the engine through the static RtcEngine API, not through this worker's reference.
      RtcEngine.destroy();

      // After detach, a message that is still delivered is only logged.
      handler.detach();
      handler = null;

      engine = null;

      // Ends Looper.loop in run so the thread finishes and the join in loadData returns.
      Looper.myLooper().quit();

      LogUtils.log("RtcServiceImpl exit() > end" );
    }

    public final ChannelState getChannelState()
    {
      return channelState;
    }

    public RtcEngine getEngine() {
      return engine;
    }

    public final void joinChannel2(String channelName, int uid, String optionalKey) {
      if (Thread.currentThread() != this) {
        LogUtils.log("RtcServiceImpl joinChannel() - worker thread asynchronously " + channelName + " " + uid);

        Message msg = new Message();
        msg.what = MSG_JOIN_CHANNEL;
        msg.obj = new String[]{channelName, optionalKey};
        msg.arg1 = uid;
        handler.sendMessage(msg);
        return;
      }

      ensureEngine();
      // The channel name is recorded right after the join request, before onJoinChannelSuccess
      // confirms it and writes the name again.
      engine.joinChannel(optionalKey, channelName, "OpenVCall", uid);

      channelState.channelName = channelName;

      LogUtils.log( "RtcServiceImpl joinChannel " + channelName + " " + uid);
    }

    public final void leaveChannel2(String channelName) {
      if (Thread.currentThread() !=this) {
        LogUtils.log("RtcServiceImpl leaveChannel() - worker thread asynchronously " + channelName);

        Message msg = new Message();
        msg.what = MSG_LEAVE_CHANNEL;
        msg.obj = channelName;
        handler.sendMessage(msg);
        return;
      }

      // A leave is safe before the engine exists; the name is still cleared.
      if (engine != null) {
        engine.leaveChannel();
      }

      channelState.clearChannelName();

      LogUtils.log("RtcServiceImpl leaveChannel " + channelName);
    }

    public final void awaitReady() {
      // Polls every 20 ms; an interrupt is printed and polling continues until ready is true.
      while (!ready) {
        try {
          Thread.sleep(20);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    }

    @Override
    public void run() {
      // This Thread has no Runnable, so super.run does nothing.
      super.run();

      // The Looper must exist before the Handler is built, since the Handler binds to the current
      // thread's Looper.
      Looper.prepare();

      handler = new MessageHandler(this);

      ensureEngine();

      // Set only after the handler and engine exist, so once awaitReady returns, callers can post
      // messages and use getEngine.
      ready = true;

      // Blocks here processing messages until exit2 quits the looper, and then run returns.
      Looper.loop();
    }
  }
}
