package com.fenratia.zhumu;

import java.util.List;

import us.zoom.sdk.Alternativehost;
import us.zoom.sdk.MeetingItem;
import us.zoom.sdk.MobileRTCDialinCountry;

/**
 * Read-only view of the signed-in account. ZHUMUAccountServiceImpl answers null for object getters
 * and false for boolean checks when the SDK has no account service. The exceptions are email and
 * name, which return an empty string.
 */
public interface ZHUMUAccountService {
	String getAccountEmail();

	String getAccountName();

	/**
	 * May return null when no account service is available.
	 */
	MobileRTCDialinCountry getAvailableDialInCountry();

	List<Alternativehost> getCanScheduleForUsersList();

	/**
	 * May return null as well as an audio type.
	 */
	MeetingItem.AudioType getDefaultAudioOption();

	MeetingItem.AutoRecordType getDefaultAutoRecordType();

	List<String> getDefaultCanJoinUserSpecifiedDomains();

	String getDefaultThirdPartyAudioInfo();

	/**
	 * Gets whether the signed-in user has the cloud recording feature.
	 * 
	 * @return true if the user has the cloud recording feature, otherwise,
	 *         false.
	 */
	boolean isCloudRecordingSupported();

	boolean isEnableJoinBeforeHostByDefault();

	boolean isHostMeetingInChinaFeatureOn();

	/**
	 * Returns whether the signed-in user has local recording support.
	 * 
	 * @return true if the signed-in user has local recording support, otherwise
	 *         false.
	 */
	boolean isLocalRecordingSupported();

	/**
	 * Gets whether the signed-in user has the meeting feature.
	 * 
	 * @return true if the user has the meeting feature, otherwise,false.
	 */
	boolean isSignedInUserMeetingOn();

	/**
	 * Gets whether the "only signed-in users can join the meeting" feature is
	 * enabled.
	 * 
	 * @return true if the "only signed-in users can join the meeting" feature
	 *         enabled , otherwise, false.
	 */
	boolean isSpecifiedDomainsCanJoinFeatureOn();

	/**
	 * Returns whether the signed-in user has telephony support.
	 * 
	 * @return true if the signed-in user has telephony support, otherwise false
	 */
	boolean isTelephonySupported();

	/**
	 * Returns whether the signed-in user has third-party audio support.
	 * 
	 * @return true if the signed-in user has third-party audio support,
	 *         otherwise false
	 */
	boolean isThirdPartyAudioSupported();

	boolean isTurnOnAttendeeVideoByDefault();

	boolean isTurnOnHostVideoByDefault();
}
