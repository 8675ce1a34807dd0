/*
 * Holds an IM user's profile and its linked ConversationDTO, and derives two values from them: an
 * upper-cased conversation type and an avatar Uri. All other fields are stored and returned
 * unchanged.
 */
package com.common.base.model.im;

import android.net.Uri;

import com.common.base.util.ImageFileUtil;
import com.common.base.util.upload.ImageUtil;

import io.realm.annotations.PrimaryKey;

public class ImUserInfo {
    private int age;
    /**
     * conversationInfo is shared by reference with whatever ConversationDTO was passed to the
     * setter, so later changes to that object show up here.
     */
    private ConversationDTO conversationInfo;
    @PrimaryKey
    private String dzjUserId;
    private String gender;
    private String imUserId;
    private String name;
    private String profileImage;
    private String targetType;
    /**
     * accessible is a primitive boolean that reads false until setAccessible is called.
     */
    private boolean accessible;

    public int getAge() {
        return this.age;
    }

    public ConversationDTO getConversationInfo() {
        return this.conversationInfo;
    }

    public String getConversationType() {
        ConversationDTO conversationDTO = this.conversationInfo;
        // Returns an empty string when either conversationInfo or its type is null. Otherwise it
        // upper-cases the type using the default locale, so "private" becomes "PRIVATE".
        return (conversationDTO == null || conversationDTO.getConversationType() == null) ? "" : this.conversationInfo.getConversationType().toUpperCase();
    }

    public String getDzjUserId() {
        return this.dzjUserId;
    }

    public String getGender() {
        return this.gender;
    }

    public String getImUserId() {
        return this.imUserId;
    }

    public Uri getImageUri() {
        // Only null falls back to the fixed default avatar; an empty profileImage still goes
        // through toCircleImageUrl and getUrl before parsing.
        if (this.profileImage != null) {
            return Uri.parse(ImageFileUtil.getUrl(ImageUtil.toCircleImageUrl(this.profileImage)));
        }
        return Uri.parse("http://assets.example/default_avatar/default_male.png");
    }

    public String getName() {
        return this.name;
    }

    public String getProfileImage() {
        return this.profileImage;
    }

    public String getTargetType() {
        return this.targetType;
    }

    public boolean isAccessible() {
        return this.accessible;
    }

    public void setAccessible(boolean accessible) {
        this.accessible = accessible;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setConversationInfo(ConversationDTO conversationDTO) {
        this.conversationInfo = conversationDTO;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }
}
