/*
 * Stand-in for the meeting SDK's AccountService (see ZoomSDK): the signed-in account as the
 * stand-in knows it, which is the e-mail it signed in with. Its accounts have no telephone or
 * third-party audio, no recording, no alternative hosts and no domain rules; video defaults follow
 * the settings (MeetingSettingsHelper).
 */
package us.zoom.sdk;

import java.util.Collections;
import java.util.List;

public class AccountService {

    private final ZoomSDK sdk;

    AccountService(ZoomSDK sdk) {
        this.sdk = sdk;
    }

    public String getAccountEmail() {
        return sdk.account();
    }

    /** The stand-in knows the account by its e-mail only. */
    public String getAccountName() {
        return sdk.account();
    }

    public boolean isSignedInUserMeetingOn() {
        return sdk.isLoggedIn();
    }

    public boolean isTurnOnHostVideoByDefault() {
        return sdk.settings().videoOnWhenJoining();
    }

    public boolean isTurnOnAttendeeVideoByDefault() {
        return sdk.settings().videoOnWhenJoining();
    }

    /** A joiner waits for no host in the stand-in: a meeting starts with whoever comes first. */
    public boolean isEnableJoinBeforeHostByDefault() {
        // Fixed in this stub, whereas the SDK answers from the signed-in account's scheduling
        // settings.
        return true;
    }

    public List<Alternativehost> getCanScheduleForUsersList() {
        return Collections.emptyList();
    }

    public List<String> getDefaultCanJoinUserSpecifiedDomains() {
        return Collections.emptyList();
    }

    public boolean isSpecifiedDomainsCanJoinFeatureOn() {
        return false;
    }

    public MobileRTCDialinCountry getAvailableDialInCountry() {
        return null;
    }

    public MeetingItem.AudioType getDefaultAudioOption() {
        return null;
    }

    public MeetingItem.AutoRecordType getDefaultAutoRecordType() {
        return null;
    }

    public String getDefaultThirdPartyAudioInfo() {
        return "";
    }

    /**
     * This and the support checks below are fixed to false in this stub; the SDK reports what the
     * signed-in account actually supports.
     */
    public boolean isTelephonySupported() {
        return false;
    }

    public boolean isThirdPartyAudioSupported() {
        return false;
    }

    public boolean isCloudRecordingSupported() {
        return false;
    }

    public boolean isLocalRecordingSupported() {
        return false;
    }

    public boolean isHostMeetingInChinaFeatureOn() {
        return false;
    }
}
