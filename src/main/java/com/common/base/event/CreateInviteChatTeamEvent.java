/*
 * Event with a user id, a group id and two independent flags, isCreate and isJoin, all filled by
 * the only constructor.
 */
package com.common.base.event;

public class CreateInviteChatTeamEvent {

    public String dzjUserId;
    public String groupId;
    public boolean isCreate;
    public boolean isJoin;

    public CreateInviteChatTeamEvent(String dzjUserId, String groupId, boolean isCreate, boolean isJoin) {
        this.dzjUserId = dzjUserId;
        this.groupId = groupId;
        this.isCreate = isCreate;
        this.isJoin = isJoin;
    }
}
