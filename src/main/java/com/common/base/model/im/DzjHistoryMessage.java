/*
 * Holds one history message as eight string fields with matching getters and setters that store
 * values unchanged.
 */
package com.common.base.model.im;

public class DzjHistoryMessage {

    /**
     * Every field is a String that starts as null, so unset values read as null rather than as
     * empty strings.
     */
    private String source;
    private String targetType;
    private String targetId;
    private String className;
    /**
     * dateTime is kept as a String, so no parsing or time-zone handling happens here, and callers
     * must interpret its format.
     */
    private String dateTime;
    private String msgUid;
    private String fromUserId;
    /**
     * content is stored as a single string whatever the message type, and this class neither
     * parses it nor relates it to className.
     */
    private String content;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getMsgUid() {
        return msgUid;
    }

    public void setMsgUid(String msgUid) {
        this.msgUid = msgUid;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
