/*
 * Holds one conversation's summary (target, latest message, sender, timing, and the isTop and
 * isFromRong flags) through plain getters and setters that store values unchanged. Several
 * accessor pairs are marked deprecated but still read and write their fields like the rest, so the
 * deprecation only produces compiler warnings at call sites.
 */
package com.common.base.model.im;

import io.realm.annotations.PrimaryKey;

public class ConversationDTO {
    /**
     * activeTime is a String while sentTime and receivedTime are longs, and the class does no
     * conversion between these two forms of time.
     */
    private String activeTime;
    private String conversationTitle;
    private String conversationType;
    private String draft;
    /**
     * isFromRong and isTop keep the is prefix on the field name, while their accessors are
     * isFromRong/setFromRong and isTop/setTop.
     */
    private boolean isFromRong;
    private boolean isTop;
    private String latestMessage;
    /**
     * latestMessageId, receivedTime and sentTime are primitive longs, so they read 0 until set.
     */
    private long latestMessageId;
    private String latestMessageType;
    /**
     * mentionedCount and unreadMessageCount are ints that start at 0. The class never updates them
     * itself; they change only through their deprecated setters.
     */
    private int mentionedCount;
    private String messageContent;
    private String notificationStatus;
    private String objectName;
    private String portraitUrl;
    /**
     * receivedStatus is an int while sentStatus is a String, and this class holds no mapping
     * between the two.
     */
    private int receivedStatus;
    private long receivedTime;
    private String senderUserId;
    private String senderUserName;
    private String sentStatus;
    private long sentTime;
    /**
     * Only targetId carries the PrimaryKey annotation here, the same one on ImUserInfo.dzjUserId.
     */
    @PrimaryKey
    private String targetId;
    private int unreadMessageCount;

    public String getActiveTime() {
        return this.activeTime;
    }

    /**
     * Deprecated, like the accessors for draft, mentionedCount, notificationStatus,
     * receivedStatus, senderUserName, sentStatus and unreadMessageCount, yet it still returns the
     * stored field.
     */
    @Deprecated
    public String getConversationTitle() {
        return this.conversationTitle;
    }

    /**
     * Returns the type exactly as stored, which may be null or in any letter case.
     * ImUserInfo.getConversationType is the accessor that maps null to an empty string and
     * upper-cases the value.
     */
    public String getConversationType() {
        return this.conversationType;
    }

    @Deprecated
    public String getDraft() {
        return this.draft;
    }

    public String getLatestMessage() {
        return this.latestMessage;
    }

    public long getLatestMessageId() {
        return this.latestMessageId;
    }

    public String getLatestMessageType() {
        return this.latestMessageType;
    }

    @Deprecated
    public int getMentionedCount() {
        return this.mentionedCount;
    }

    public String getMessageContent() {
        return this.messageContent;
    }

    @Deprecated
    public String getNotificationStatus() {
        return this.notificationStatus;
    }

    public String getObjectName() {
        return this.objectName;
    }

    public String getPortraitUrl() {
        return this.portraitUrl;
    }

    @Deprecated
    public int getReceivedStatus() {
        return this.receivedStatus;
    }

    public long getReceivedTime() {
        return this.receivedTime;
    }

    public String getSenderUserId() {
        return this.senderUserId;
    }

    @Deprecated
    public String getSenderUserName() {
        return this.senderUserName;
    }

    @Deprecated
    public String getSentStatus() {
        return this.sentStatus;
    }

    public long getSentTime() {
        return this.sentTime;
    }

    /**
     * Returns the key-annotated field, which is null until setTargetId is called.
     */
    public String getTargetId() {
        return this.targetId;
    }

    @Deprecated
    public int getUnreadMessageCount() {
        return this.unreadMessageCount;
    }

    public boolean isFromRong() {
        return this.isFromRong;
    }

    public boolean isTop() {
        return this.isTop;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    @Deprecated
    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    @Deprecated
    public void setDraft(String draft) {
        this.draft = draft;
    }

    public void setFromRong(boolean isFromRong) {
        this.isFromRong = isFromRong;
    }

    public void setLatestMessage(String latestMessage) {
        this.latestMessage = latestMessage;
    }

    public void setLatestMessageId(long latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    public void setLatestMessageType(String latestMessageType) {
        this.latestMessageType = latestMessageType;
    }

    @Deprecated
    public void setMentionedCount(int mentionedCount) {
        this.mentionedCount = mentionedCount;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    @Deprecated
    public void setNotificationStatus(String notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    @Deprecated
    public void setReceivedStatus(int receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    @Deprecated
    public void setSenderUserName(String senderUserName) {
        this.senderUserName = senderUserName;
    }

    @Deprecated
    public void setSentStatus(String sentStatus) {
        this.sentStatus = sentStatus;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    /**
     * Accepts null and any string; nothing here enforces that targetId stays unique across
     * instances.
     */
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTop(boolean isTop) {
        this.isTop = isTop;
    }

    @Deprecated
    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }
}
