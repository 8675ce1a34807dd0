package com.fenratia.zhumu;

import us.zoom.sdk.JoinMeetingOptions;

/**
 * Join options under the ZHUMU name; ZHUMUMeetingServiceImpl passes them to the SDK as they are.
 */
public class ZHUMUJoinMeetingOptions extends JoinMeetingOptions {
}
