/*
 * Exposes the signed-in account's details and meeting defaults through ZHUMUAccountService by
 * forwarding each call to the Zoom SDK's AccountService. Every method looks the service up through
 * the private helper and forwards the call when the service is non-null. Otherwise it returns a
 * fixed fallback: an empty string for the account email and name, null for the other reference
 * results, and false for the flags. The class holds no fields, so each call reads the SDK's
 * current state.
 */
package com.fenratia.zhumu;

import java.util.List;

import us.zoom.sdk.AccountService;
import us.zoom.sdk.Alternativehost;
import us.zoom.sdk.MeetingItem;
import us.zoom.sdk.MobileRTCDialinCountry;
import us.zoom.sdk.ZoomSDK;

public class ZHUMUAccountServiceImpl implements ZHUMUAccountService {
	
	/**
	 * Fetches the service from the SDK singleton on every call rather than caching it, so the
	 * methods pick up a service that becomes available after this object is created. Each public
	 * method calls it twice, once for the null check and once to forward.
	 */
	private AccountService getAccountService(){
		return ZoomSDK.getInstance().getAccountService();
	}
	
	@Override
	public String getAccountEmail() {
		if (null != getAccountService()) {
			return getAccountService().getAccountEmail();
		}
		// With no account service, the email and name come back as an empty string rather than
		// null, unlike the other methods that return a reference.
		return "";
	}

	@Override
	public String getAccountName() {
		if (null != getAccountService()) {
			return getAccountService().getAccountName();
		}
		return "";
	}

	@Override
	public MobileRTCDialinCountry getAvailableDialInCountry() {
		if (null != getAccountService()) {
			return getAccountService().getAvailableDialInCountry();
		}
		return null;
	}

	@Override
	public List<Alternativehost> getCanScheduleForUsersList() {
		if (null != getAccountService()) {
			return getAccountService().getCanScheduleForUsersList();
		}
		return null;
	}

	@Override
	public MeetingItem.AudioType getDefaultAudioOption() {
		if (null != getAccountService()) {
			return getAccountService().getDefaultAudioOption();
		}
		return null;
	}

	@Override
	public MeetingItem.AutoRecordType getDefaultAutoRecordType() {
		if (null != getAccountService()) {
			return getAccountService().getDefaultAutoRecordType();
		}
		return null;
	}

	@Override
	public List<String> getDefaultCanJoinUserSpecifiedDomains() {
		if (null != getAccountService()) {
			return getAccountService().getDefaultCanJoinUserSpecifiedDomains();
		}
		return null;
	}

	@Override
	public String getDefaultThirdPartyAudioInfo() {
		if (null != getAccountService()) {
			return getAccountService().getDefaultThirdPartyAudioInfo();
		}
		return null;
	}

	@Override
	public boolean isCloudRecordingSupported() {
		if (null != getAccountService()) {
			return getAccountService().isCloudRecordingSupported();
		}
		// A missing service makes every feature flag read as false, so callers cannot tell an
		// unsupported feature from an absent service.
		return false;
	}

	@Override
	public boolean isEnableJoinBeforeHostByDefault() {
		if (null != getAccountService()) {
			return getAccountService().isEnableJoinBeforeHostByDefault();
		}
		return false;
	}

	@Override
	public boolean isHostMeetingInChinaFeatureOn() {
		if (null != getAccountService()) {
			return getAccountService().isHostMeetingInChinaFeatureOn();
		}
		return false;
	}

	@Override
	public boolean isLocalRecordingSupported() {
		if (null != getAccountService()) {
			return getAccountService().isLocalRecordingSupported();
		}
		return false;
	}

	@Override
	public boolean isSignedInUserMeetingOn() {
		if (null != getAccountService()) {
			return getAccountService().isSignedInUserMeetingOn();
		}
		return false;
	}

	@Override
	public boolean isSpecifiedDomainsCanJoinFeatureOn() {
		if (null != getAccountService()) {
			return getAccountService().isSpecifiedDomainsCanJoinFeatureOn();
		}
		return false;
	}

	@Override
	public boolean isTelephonySupported() {
		if (null != getAccountService()) {
			return getAccountService().isTelephonySupported();
		}
		return false;
	}

	@Override
	public boolean isThirdPartyAudioSupported() {
		if (null != getAccountService()) {
			return getAccountService().isThirdPartyAudioSupported();
		}
		return false;
	}

	@Override
	public boolean isTurnOnAttendeeVideoByDefault() {
		if (null != getAccountService()) {
			return getAccountService().isTurnOnAttendeeVideoByDefault();
		}
		return false;
	}

	@Override
	public boolean isTurnOnHostVideoByDefault() {
		if (null != getAccountService()) {
			return getAccountService().isTurnOnHostVideoByDefault();
		}
		return false;
	}

}
