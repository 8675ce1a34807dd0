/*
 * Gives the SDK's join-meeting parameters a ZHUMU-named type without adding anything.
 */
package com.fenratia.zhumu;

import us.zoom.sdk.JoinMeetingParams;

public class ZHUMUJoinMeetingParams extends JoinMeetingParams {
}
