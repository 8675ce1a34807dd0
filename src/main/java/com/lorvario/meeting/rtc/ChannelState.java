/*
 * Mutable record of the current channel name, local uid and client role, shared by one worker.
 */
package com.lorvario.meeting.rtc;

public class ChannelState {
    public String channelName;
    public int uid;
    public int role;

    ChannelState() {
    }

    public void clearChannelName() {
        channelName = null;
    }
}
