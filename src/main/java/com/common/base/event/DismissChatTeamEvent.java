/*
 * Event that carries the dzjUserId tied to dissolving a group chat.
 */
package com.common.base.event;

/**
 * 解散群聊
 */
public class DismissChatTeamEvent {

    public String dzjUserId;

    public DismissChatTeamEvent(String dzjUserId) {
        this.dzjUserId = dzjUserId;
    }
}
