/*
 * Models one entry of a message list: private conversation fields reached through getters and
 * setters, plus public display fields that callers read and write directly. getImageUri turns
 * profileImage into an avatar Uri, either a fixed default or a circle-image URL resolved through
 * ImageUtil and ImageFileUtil. No setter checks or converts its input; each stores what it is
 * given.
 */
package com.common.base.model.message;

import android.net.Uri;

import com.common.base.model.im.ConversationDTO;
import com.common.base.util.ImageFileUtil;
import com.common.base.util.upload.ImageUtil;

public class AllMessage {

    /**
     * Public id, 0 until assigned by whoever fills the object.
     */
    public long id;
    private String chatGroupId;
    private String imUserId;
    private String dzjUserId;
    private String conversationType;
    private boolean accessible;
    private String conversationName;
    private String targetType;
    private String conversationProfileImage;
    private String gender;
    /**
     * Nested conversation data held by reference; the getter returns the same object that was set.
     */
    private ConversationDTO conversationInfo;
    public String type;
    /**
     * Selection flag; starts false for every new instance and no method here changes it.
     */
    public boolean isChecked =false;
    /**
     * Unread count as a plain int, 0 until set; nothing here updates it.
     */
    public int unReadCount;
    public String name;//来自谁 文字显示
    public String profileImage;

    public String getChatGroupId() {
        return chatGroupId;
    }

    public ConversationDTO getConversationInfo() {
        return conversationInfo;
    }

    public String getConversationName() {
        return conversationName;
    }

    public String getConversationProfileImage() {
        return conversationProfileImage;
    }

    public String getConversationType() {
        return conversationType;
    }

    public String getDzjUserId() {
        return dzjUserId;
    }

    public String getGender() {
        return gender;
    }

    public String getImUserId() {
        return imUserId;
    }

    /**
     * Builds the avatar from profileImage, not from conversationProfileImage. A null profileImage
     * yields the fixed default avatar address. Any other value, an empty string included, is first
     * turned into a circle-image URL by ImageUtil.toCircleImageUrl and then resolved by
     * ImageFileUtil.getUrl before Uri.parse, so the two helpers always run in that order.
     */
    public Uri getImageUri(){
        if (this.profileImage == null){
            return Uri.parse("http://assets.example/default_avatar/default_male.png");
        }
        else {
            String url = ImageUtil.toCircleImageUrl(this.profileImage);
            return Uri.parse(ImageFileUtil.getUrl(url));
        }
    }

    public String getTargetType() {
        return targetType;
    }

    public boolean isAccessible() {
        return accessible;
    }

    public void setAccessible(boolean accessible) {
        this.accessible = accessible;
    }

    public void setChatGroupId(String chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public void setConversationInfo(ConversationDTO conversationInfo) {
        this.conversationInfo = conversationInfo;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public void setConversationProfileImage(String conversationProfileImage) {
        this.conversationProfileImage = conversationProfileImage;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public void setDzjUserId(String dzjUserId) {
        this.dzjUserId = dzjUserId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }
}
