/*
 * Event carrying the dzjTargetId of the group chat being left.
 */
package com.common.base.event.im;

/**
 * 退出群聊
 */
public class LeaveChatEvent {

    public String dzjTargetId;

    public LeaveChatEvent(String dzjTargetId) {
        this.dzjTargetId = dzjTargetId;
    }
}
