/*
 * Holds one chat message with its sender, target, content and local display state. It also defines
 * string constants for message types and send states, and small classes for typed message
 * payloads. All fields are public and set directly.
 */
package com.common.base.model.im;

import java.util.List;

public class ChatMessageInfoBean {

    public String id;
    public String fromUserId;
    public String content;
    public String toUserId;
    public String groupId;
    public String createdTime;
    public String updatedTime;
    /**
     * isDeleted and deleted are two independent fields, and writing one leaves the other
     * unchanged.
     */
    public boolean isDeleted;
    /**
     * status starts as STATE_SENDED, so a newly created message counts as sent until code sets
     * STATE_SENDING or another StatusState value.
     */
    public String status = StatusState.STATE_SENDED;
    public String leaveMessage;
    public String contentType;
    public String source;
    public String targetType;
    public String nickName;
    public String gender;
    public String avatar;
    public List<String> tags;
    public String fromUserIdRy;
    public String toUserIdRy;
    public boolean isFirstCreate;
    public boolean isFirstJoin;
    /**
     * showTimeData starts as an empty string rather than null.
     */
    public String showTimeData="";
    public boolean deleted; //是否删除
    public int progress; //进度
    public boolean voicePlaying;


    //消息类型
    interface Type {
        /**
         * Type has no access modifier, so these constants are visible only inside
         * com.common.base.model.im.
         */
        String MESSAGE_TEXT = "TEXT";
        String MESSAGE_IMAGE = "IMAGE";
        String MESSAGE_VOICE = "VOICE";
        String MESSAGE_NOTICE = "NOTICE";
        String MESSAGE_MSL_PREACH_LOG = "MSL_PREACH_LOG";
        String MESSAGE_NEWS = "NEWS";
        String MESSAGE_VIDEO = "VIDEO";
        String MESSAGE_FILE = "FILE";
        String MESSAGE_HEALTH_RECORD = "HEALTH_RECORD";
        String MESSAGE_ARTICLE = "ARTICLE";
        String MESSAGE_SYSTEM = "SYSTEM";
        String MESSAGE_CASE = "CASE";
        String MESSAGE_POPULAR = "POPULAR";
    }

    public interface StatusState {
        String STATE_SENDING = "StateSending";
        String STATE_SENDED = "StateSended";
        String STATE_DELETING = "StateDeleting";
        String STATE_DELETED = "StateDeleted";
        String STATE_SENDFAIL = "StateSendFail";
    }

    //message data
    public class Notice {
        public String notice;
    }

    /**
     * Log, like Notice, Video, Article and Case, is an inner (non-static) class, so creating one
     * needs an enclosing ChatMessageInfoBean instance. New, File, Card and Voice are static and
     * can be created on their own.
     */
    public class Log {
        public String preachId;
        public String preachTheme;
        public String preachTime;
        public List<String> preachAttachment;
    }

    public static class New {
        public String newsTitle;
        public String imgUrl;
        public String newsId;
    }

    public class Video {
        public String img;
        public String name;
        public String id;
    }

    public static class File {
        public String url;
        public double size;
        public String name;
    }

    public static class Card {
        public String summary;
        public String miniProgramUrl;
        public String nativeUrl;
        public String imgUrl;
        public String name;
        public String h5Url;
    }


    public class Article {
        public String title;
        public String summary;
        public String productId;
    }

    public class Case {
        public String productId;
        public String caseSummary;
        public String diseaseName;
    }

    public static class Voice {
        /**
         * blob is typed Object, so it accepts a payload of any type.
         */
        public Object blob;
        public String url;
        public double duration;
    }

}
