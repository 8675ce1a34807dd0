/*
 * Adapts the ZHUMU meeting-service interface onto the Zoom SDK's MeetingService, mostly by
 * forwarding each call. Every method looks the SDK service up again through getMeetingService,
 * which yields null until ZoomSDK is initialized. While it is null, calls do nothing or return a
 * fixed default such as false, 0, null, an empty string or MEETING_STATUS_UNKNOWN. Adding a
 * listener stores it in a single field and registers this object with the SDK. SDK callbacks then
 * arrive here and are handed on to the stored listener, with meeting status converted to the ZHUMU
 * enum on the way.
 */
package com.fenratia.zhumu;

import android.content.Context;

import us.zoom.sdk.DialOutStatusListener;
import us.zoom.sdk.InstantMeetingOptions;
import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.StartMeetingOptions;
import us.zoom.sdk.StartMeetingParams4NormalUser;
import us.zoom.sdk.ZoomSDK;

public class ZHUMUMeetingServiceImpl implements ZHUMUMeetingService, MeetingServiceListener, DialOutStatusListener {

	private final static String TAG = ZHUMUMeetingServiceImpl.class.getCanonicalName();

	ZHUMUSdk zhumuSdk = null;
	/**
	 * Single slot for the meeting listener: addListener overwrites it and removeListener nulls it,
	 * so at most one listener receives status changes.
	 */
	ZHUMUMeetingServiceListener zhumuMeetingServiceListener;
	/**
	 * Single slot for the dial-out listener, managed by addDialOutListener and
	 * removeDialOutListener in the same way as the meeting listener.
	 */
	ZHUMUDialOutStatusListener zmDialOutStatusListener;
	/**
	 * Created on first request by getInviteRoomSystemHelper and returned on every later call.
	 */
	ZHUMUInviteRoomSystemHelper zmInviteRoomSystemHelper = null;

	public ZHUMUMeetingServiceImpl(ZHUMUSdk sdk) {
		this.zhumuSdk = sdk;
	}

	/**
	 * Copies the display flags and the invite, view, participant and custom-meeting-id settings
	 * into a new SDK options object. A null argument yields an SDK object with its default values,
	 * never null.
	 */
	private InstantMeetingOptions getInstantMeetingOpts(ZHUMUInstantMeetingOptions options) {
		InstantMeetingOptions iistantMeetingOptions = new InstantMeetingOptions();
		if (options != null) {
			iistantMeetingOptions.no_driving_mode = options.no_driving_mode;
			iistantMeetingOptions.no_invite = options.no_invite;
			iistantMeetingOptions.no_meeting_end_message = options.no_meeting_end_message;
			iistantMeetingOptions.no_meeting_error_message = options.no_meeting_error_message;
			iistantMeetingOptions.no_titlebar = options.no_titlebar;
			iistantMeetingOptions.no_bottom_toolbar = options.no_bottom_toolbar;
			iistantMeetingOptions.no_dial_in_via_phone = options.no_dial_in_via_phone;
			iistantMeetingOptions.no_dial_out_to_phone = options.no_dial_out_to_phone;
			iistantMeetingOptions.no_disconnect_audio = options.no_disconnect_audio;
			iistantMeetingOptions.no_share = options.no_share;
			iistantMeetingOptions.no_video = options.no_video;
			iistantMeetingOptions.invite_options = options.invite_options;
			iistantMeetingOptions.meeting_views_options = options.meeting_views_options;
			iistantMeetingOptions.participant_id = options.participant_id;
			iistantMeetingOptions.custom_meeting_id = options.custom_meeting_id;
		}
		return iistantMeetingOptions;
	}

	/**
	 * Builds instant-meeting options from start options using the same field list as
	 * getInstantMeetingOpts. The start options' no_audio value is not carried over.
	 */
	private InstantMeetingOptions getInstantMeetingOptsFromStartOptions(ZHUMUStartMeetingOptions options) {
		InstantMeetingOptions iistantMeetingOptions = new InstantMeetingOptions();
		if (options != null) {
			iistantMeetingOptions.no_driving_mode = options.no_driving_mode;
			iistantMeetingOptions.no_invite = options.no_invite;
			iistantMeetingOptions.no_meeting_end_message = options.no_meeting_end_message;
			iistantMeetingOptions.no_meeting_error_message = options.no_meeting_error_message;
			iistantMeetingOptions.no_titlebar = options.no_titlebar;
			iistantMeetingOptions.no_bottom_toolbar = options.no_bottom_toolbar;
			iistantMeetingOptions.no_dial_in_via_phone = options.no_dial_in_via_phone;
			iistantMeetingOptions.no_dial_out_to_phone = options.no_dial_out_to_phone;
			iistantMeetingOptions.no_disconnect_audio = options.no_disconnect_audio;
			iistantMeetingOptions.no_share = options.no_share;
			iistantMeetingOptions.no_video = options.no_video;
			iistantMeetingOptions.invite_options = options.invite_options;
			iistantMeetingOptions.meeting_views_options = options.meeting_views_options;
			iistantMeetingOptions.participant_id = options.participant_id;
			iistantMeetingOptions.custom_meeting_id = options.custom_meeting_id;
		}
		return iistantMeetingOptions;
	}

	/**
	 * Copies the shared option fields plus no_audio and webinar_token, the two join-only settings.
	 * A null argument returns default SDK options.
	 */
	private JoinMeetingOptions getJoinMeetingOptions(ZHUMUJoinMeetingOptions options) {
		JoinMeetingOptions joinMeetingOptions = new JoinMeetingOptions();
		if (options != null) {
			joinMeetingOptions.no_driving_mode = options.no_driving_mode;
			joinMeetingOptions.no_invite = options.no_invite;
			joinMeetingOptions.no_meeting_end_message = options.no_meeting_end_message;
			joinMeetingOptions.no_meeting_error_message = options.no_meeting_error_message;
			joinMeetingOptions.no_titlebar = options.no_titlebar;
			joinMeetingOptions.no_bottom_toolbar = options.no_bottom_toolbar;
			joinMeetingOptions.no_dial_in_via_phone = options.no_dial_in_via_phone;
			joinMeetingOptions.no_dial_out_to_phone = options.no_dial_out_to_phone;
			joinMeetingOptions.no_disconnect_audio = options.no_disconnect_audio;
			joinMeetingOptions.no_share = options.no_share;
			joinMeetingOptions.no_video = options.no_video;
			joinMeetingOptions.invite_options = options.invite_options;
			joinMeetingOptions.meeting_views_options = options.meeting_views_options;
			joinMeetingOptions.participant_id = options.participant_id;
			joinMeetingOptions.custom_meeting_id = options.custom_meeting_id;
			joinMeetingOptions.no_audio = options.no_audio;
			joinMeetingOptions.webinar_token = options.webinar_token;
		}
		return joinMeetingOptions;
	}

	/**
	 * Carries over only meetingNo and vanityID. Unlike the option converters there is no null
	 * check, so params must be non-null or this throws NullPointerException.
	 */
	private StartMeetingParams4NormalUser getStartMeetingParams(ZHUMUStartMeetingParams params) {
		StartMeetingParams4NormalUser startMeetingParams4NormalUser = new StartMeetingParams4NormalUser();
		startMeetingParams4NormalUser.meetingNo = params.meetingNo;
		startMeetingParams4NormalUser.vanityID = params.vanityID;
		return startMeetingParams4NormalUser;
	}

	/**
	 * Copies the shared option fields plus no_audio but not webinar_token, which only the join
	 * conversion copies.
	 */
	private StartMeetingOptions getStartMeetingOpts(ZHUMUStartMeetingOptions options) {
		StartMeetingOptions startMeetingOptions = new StartMeetingOptions();

		if (options != null) {
			startMeetingOptions.no_driving_mode = options.no_driving_mode;
			startMeetingOptions.no_invite = options.no_invite;
			startMeetingOptions.no_meeting_end_message = options.no_meeting_end_message;
			startMeetingOptions.no_meeting_error_message = options.no_meeting_error_message;
			startMeetingOptions.no_titlebar = options.no_titlebar;
			startMeetingOptions.no_bottom_toolbar = options.no_bottom_toolbar;
			startMeetingOptions.no_dial_in_via_phone = options.no_dial_in_via_phone;
			startMeetingOptions.no_dial_out_to_phone = options.no_dial_out_to_phone;
			startMeetingOptions.no_disconnect_audio = options.no_disconnect_audio;
			startMeetingOptions.no_share = options.no_share;
			startMeetingOptions.no_video = options.no_video;
			startMeetingOptions.invite_options = options.invite_options;
			startMeetingOptions.meeting_views_options = options.meeting_views_options;
			startMeetingOptions.participant_id = options.participant_id;
			startMeetingOptions.custom_meeting_id = options.custom_meeting_id;
			startMeetingOptions.no_audio = options.no_audio;
		}
		return startMeetingOptions;
	}

	/**
	 * The SDK is looked up on each call instead of being cached. An instance created before
	 * ZoomSDK initialization therefore starts forwarding as soon as initialization completes.
	 */
	private MeetingService getMeetingService() {
		if (ZoomSDK.getInstance().isInitialized()) {
			return ZoomSDK.getInstance().getMeetingService();
		}

		return null;
	}

	@Override
	public void addDialOutListener(ZHUMUDialOutStatusListener listener) {
		// The listener is stored even when the SDK is not yet initialized. In that case this
		// object is not registered, and no dial-out callbacks arrive until this method is called
		// again after initialization.
		zmDialOutStatusListener = listener;
		MeetingService meetingService = getMeetingService();
		if (meetingService != null) {
			meetingService.addDialOutListener(this);
		}
	}

	@Override
	public void addListener(ZHUMUMeetingServiceListener listener) {
		// As with dial-out, the field is set first, but SDK registration happens only when the
		// service exists. Calling this before initialization leaves the listener silent.
		zhumuMeetingServiceListener = listener;
		MeetingService meetingService = getMeetingService();
		if (meetingService != null) {
			meetingService.addListener(this);
		}

	}

	@Override
	public boolean cancelDialOut(boolean cancelCurrentCall) {
		MeetingService meetingService = getMeetingService();
		if (meetingService != null) {
			return meetingService.cancelDialOut(cancelCurrentCall);
		}

		// False means either the SDK is not initialized or the SDK itself reported false; callers
		// cannot tell which.
		return false;
	}

	@Override
	public void configDSCP(int videoDSCP, int audioDSCP, boolean rdt) {

	}

	@Override
	public boolean dialOutUser(String number, String name, boolean delayAudio) {
		MeetingService meetingService = getMeetingService();
		if (meetingService != null) {
			return meetingService.dialOutUser(number, name, delayAudio);
		}
		return false;
	}

	@Override
	public String getCurrentMeetingUrl() {
		MeetingService meetingService = getMeetingService();
		if (meetingService != null) {
			return meetingService.getCurrentMeetingUrl();
		}
		// Returns null when the SDK is not ready, whereas getCurrentRtcMeetingID returns an empty
		// string in the same case. Callers must handle both kinds of fallback.
		return null;

	}

	@Override
	public String getCurrentRtcMeetingID() {
		MeetingService meetingService = getMeetingService();
		if (meetingService != null) {
			return meetingService.getCurrentRtcMeetingID();
		}
		return "";

	}

	@Override
	public long getCurrentRtcMeetingNumber() {
		MeetingService meetingService = getMeetingService();
		if (meetingService != null) {
			return meetingService.getCurrentRtcMeetingNumber();
		}
		// A result of 0 stands for "no SDK service" here as well as whatever the SDK itself
		// returns.
		return 0;

	}

	@Override
	public ZHUMUInviteRoomSystemHelper getInviteRoomSystemHelper() {
		if (zmInviteRoomSystemHelper == null)
			zmInviteRoomSystemHelper = new ZHUMUInviteRoomSystemHelperImpl();
		return zmInviteRoomSystemHelper;
	}

	/**
	 * Returns the SDK's MeetingStatus directly. Only the listener callback converts status to the
	 * ZHUMU enum.
	 */
	@Override
	public MeetingStatus getMeetingStatus() {
		MeetingService meetingService = getMeetingService();
		if (meetingService != null) {
			return meetingService.getMeetingStatus();
		}

		return MeetingStatus.MEETING_STATUS_UNKNOWN;
	}

	@Override
	public boolean handZhumuWebUrl(String webinarToken) {
		if (getMeetingService() != null) {
			// getMeetingService is called twice. The second lookup performs the same
			// initialization check again before forwarding to handZoomWebUrl.
			return getMeetingService().handZoomWebUrl(webinarToken);
		}
		return false;
	}

	@Override
	public boolean isCurrentMeetingHost() {
		MeetingService meetingService = getMeetingService();
		if (meetingService != null) {
			return meetingService.isCurrentMeetingHost();
		}

		return false;
	}

	@Override
	public boolean isCurrentMeetingLocked() {
		MeetingService meetingService = getMeetingService();
		if (meetingService != null) {
			return meetingService.isCurrentMeetingLocked();
		}

		return false;
	}

	@Override
	public boolean isDialOutInProgress() {
		MeetingService meetingService = getMeetingService();
		if (meetingService != null) {
			return meetingService.isDialOutInProgress();
		}

		return false;
	}

	@Override
	public boolean isDialoutSupported() {
		// Always returns false, independent of SDK state, even though dialOutUser and
		// cancelDialOut forward to the SDK.
		return false;
	}

	@Override
	public boolean isInviteRoomSystemSupported() {
		return false;
	}

	@Override
	public int joinMeetingWithParams(Context context, ZHUMUJoinMeetingParams params, ZHUMUJoinMeetingOptions opts) {
		MeetingService meetingService = getMeetingService();
		if (meetingService != null) {
			// Params and options are passed to the SDK without conversion. When the SDK is not
			// initialized this returns 0 and nothing is started.
			return meetingService.joinMeetingWithParams(context, params, opts);
		}

		return 0;
	}

	@Override
	public void leaveCurrentMeeting(boolean endMeeting) {
		MeetingService meetingService = getMeetingService();
		if (meetingService != null) {
			meetingService.leaveCurrentMeeting(endMeeting);
		}

	}

	@Override
	public void notifyVideoConfInstanceDestroyed() {
		if (getMeetingService() != null) {
			getMeetingService().notifyVideoConfInstanceDestroyed();
		}

	}

	@Override
	public void onDialOutStatusChanged(int i) {
		// Called by the SDK after addDialOutListener registers this object. The status code is
		// forwarded unchanged.
		zmDialOutStatusListener.onDialOutStatusChanged(i);
	}

	@Override
	public void onMeetingStatusChanged(MeetingStatus meetingStatus, int i, int i1) {
		// Converts the SDK status to ZHUMUMeetingStatus through TranferEnumUtil. The two integers
		// are passed on in order as errorCode and internalErrorCode.
		zhumuMeetingServiceListener.onMeetingStatusChanged(
				TranferEnumUtil.transformMeetingStatus(meetingStatus), i, i1);
	}

	@Override
	public void pauseCurrentMeeting() {
		MeetingService meetingService = getMeetingService();
		if (meetingService != null) {
			meetingService.pauseCurrentMeeting();
		}

	}

	@Override
	public void removeDialOutListener(ZHUMUDialOutStatusListener listener) {
		// The argument is not compared against the stored listener. Whatever listener is held is
		// cleared, and this object is unregistered from the SDK when it is available.
		zmDialOutStatusListener = null;
		MeetingService meetingService = getMeetingService();
		if (meetingService != null) {
			meetingService.removeDialOutListener(this);
		}
	}

	@Override
	public void removeListener(ZHUMUMeetingServiceListener listener) {
		// Like removeDialOutListener, this clears the single stored meeting listener regardless of
		// which listener is passed.
		zhumuMeetingServiceListener = null;
		MeetingService meetingService = getMeetingService();
		if (meetingService != null) {
			meetingService.removeListener(this);
		}

	}

	@Override
	public void removeMeetingNotification(Context context) {
		if (getMeetingService() != null) {
			getMeetingService().removeMeetingNotification(context);
		}

	}

	@Override
	public void resumeCurrentMeeting() {
		MeetingService meetingService = getMeetingService();
		if (meetingService != null) {
			meetingService.resumeCurrentMeeting();
		}

	}

	@Override
	public void returnToMeeting(Context context) {
		MeetingService meetingService = getMeetingService();
		if (meetingService != null) {
			meetingService.returnToMeeting(context);
		}

	}

	@Override
	public int startInstantMeeting(Context context, ZHUMUInstantMeetingOptions opts) {
		MeetingService meetingService = getMeetingService();
		if (meetingService != null) {
			return meetingService.startInstantMeeting(context, opts);
		}

		// Returns 0 without starting anything when the SDK is not initialized. Options are
		// forwarded as given.
		return 0;
	}

	@Override
	public int startMeetingWithParams(Context context, ZHUMUStartMeetingParams params, ZHUMUStartMeetingOptions opts) {
		MeetingService meetingService = getMeetingService();
		if (meetingService != null) {
			// Only the params are converted to the SDK type; the options object is forwarded as
			// is. params must be non-null because getStartMeetingParams dereferences it.
			return meetingService.startMeetingWithParams(context, getStartMeetingParams(params), opts);
		}

		return 0;
	}

	@Override
	public boolean tryRetrieveMicrophone() {
		MeetingService meetingService = getMeetingService();
		if (meetingService != null) {
			return meetingService.tryRetrieveMicrophone();
		}

		return false;
	}
}
