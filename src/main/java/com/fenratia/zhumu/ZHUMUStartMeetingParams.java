package com.fenratia.zhumu;

import us.zoom.sdk.StartMeetingParams;

/**
 *  When starting a meeting, you can use this parameter object to set the information required for the meeting.
 */
public class ZHUMUStartMeetingParams extends StartMeetingParams {

}
