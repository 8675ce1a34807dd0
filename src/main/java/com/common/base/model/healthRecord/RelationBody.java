/*
 * Carries five strings, channelId, consultantId, signChannel, signedBy and userId, each private
 * behind a getter and setter. The accessors store and return values exactly as given, with no
 * checks, defaults or links between fields, so any of them may stay null.
 */
package com.common.base.model.healthRecord;

public class RelationBody {
    private String channelId;
    private String consultantId;
    private String signChannel;
    private String signedBy;
    private String userId;

    public String getChannelId() {
        return channelId;
    }

    public String getConsultantId() {
        return consultantId;
    }

    public String getSignChannel() {
        return signChannel;
    }

    public String getSignedBy() {
        return signedBy;
    }

    public String getUserId() {
        return userId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setConsultantId(String consultantId) {
        this.consultantId = consultantId;
    }

    public void setSignChannel(String signChannel) {
        this.signChannel = signChannel;
    }

    public void setSignedBy(String signedBy) {
        this.signedBy = signedBy;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
