/*
 * Stand-in for the meeting SDK's meeting screen, us.zoom.sdk.MeetingActivity (see ZoomSDK and
 * MeetingService): the base of the app's own meeting screen, which the SDK opens by the class name
 * in the string resource zm_config_conf_activity. It shows the subclass's layout; its creation is
 * what lets MeetingService reach the meeting. The SDK raises the hooks below on the screen as this
 * device's audio, video and share change; the helpers act on the current meeting.
 */
package us.zoom.sdk;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

public abstract class MeetingActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isAlwaysFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setRequestedOrientation(isSensorOrientationEnabled() ? ActivityInfo.SCREEN_ORIENTATION_SENSOR
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayout());
        MeetingService meetingService = ZoomSDK.getInstance().getMeetingService();
        if (meetingService != null) {
            meetingService.attach(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MeetingService meetingService = ZoomSDK.getInstance().getMeetingService();
        if (meetingService != null) {
            meetingService.detach(this);
        }
    }

    /** The layout of the meeting screen. */
    protected abstract int getLayout();

    /** The stand-in has one view of the meeting, so it raises no change of view; false = not handled. */
    public boolean onConfStatusChanged(int confShowViewType) {
        return false;
    }

    /** The stand-in draws no toolbar of its own; the subclass shows its own bars. */
    public void showToolbar(boolean animation, boolean force) {
    }

    @Override
    public void onClick(View view) {
    }

    protected boolean isSensorOrientationEnabled() {
        return true;
    }

    protected boolean isAlwaysFullScreen() {
        return false;
    }

    protected void onAudioStatusChanged() {
    }

    protected void onMyVideoStatusChanged() {
    }

    protected void onStartShare() {
    }

    protected void onStopShare() {
    }

    protected void stopShare() {
        ZoomSDK.getInstance().getInMeetingService().getInMeetingShareController().stopMyShare();
    }

    protected void onClickParticipants() {
        ZoomSDK.getInstance().getInMeetingService().showZoomParticipantsUI(this, 0);
    }

    /** Between the loudspeaker and the earpiece. */
    protected void switchAudioSource() {
        InMeetingAudioController audio = ZoomSDK.getInstance().getInMeetingService().getInMeetingAudioController();
        audio.setLoudSpeakerStatus(!audio.getLoudSpeakerStatus());
    }

    protected void switchToNextCamera() {
        ZoomSDK.getInstance().getInMeetingService().getInMeetingVideoController().switchToNextCamera();
    }
}
