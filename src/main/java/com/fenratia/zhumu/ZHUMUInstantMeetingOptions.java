package com.fenratia.zhumu;

import us.zoom.sdk.InstantMeetingOptions;

/**
 * Instant meeting options under the ZHUMU name; ZHUMUMeetingServiceImpl passes them to the SDK as
 * they are.
 */
public class ZHUMUInstantMeetingOptions extends InstantMeetingOptions {
}
