package com.fenratia.zhumu;

/**
 * Start parameters of a meeting the signed-in (normal) user hosts: its meetingNo, or vanityID.
 */
public class ZHUMUStartMeetingParams4NormalUser extends ZHUMUStartMeetingParams {
}
