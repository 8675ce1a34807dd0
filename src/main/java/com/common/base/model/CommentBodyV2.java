/*
 * Request body for comment API version 2: a reply target id, text, the top-level resource id and
 * type, a level and an anonymous flag.
 */
package com.common.base.model;

public class CommentBodyV2 {
    //评论服务api version
    public int version = 2;
    // 被回复评论的id
    public String replyToResourceId;
    // 评论内容
    public String content;
    // 最上层资源id
    public String rootResourceId;
    // 最上层资源type
    public String rootResourceType;
    // 评论等级
    public int level;
    //是否匿名评论
    public boolean anonymous;

    public CommentBodyV2(String replyToResourceId, String content, String rootResourceId, String rootResourceType, int level, boolean anonymous) {
        this.replyToResourceId = replyToResourceId;
        this.content = content;
        this.rootResourceId = rootResourceId;
        this.rootResourceType = rootResourceType;
        this.level = level;
        this.anonymous = anonymous;
    }
}
