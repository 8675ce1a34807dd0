package com.fenratia.zhumu;

import us.zoom.sdk.StartMeetingOptions;

/**
 * Start options under the ZHUMU name; ZHUMUMeetingServiceImpl passes them to the SDK as they are.
 */
public class ZHUMUStartMeetingOptions extends StartMeetingOptions {
}
