/*
 * One reply in a comment thread with its level, like counts (a number and a fuzzy text form),
 * whether the current user voted, and two CommentOwner records: the author and the user replied
 * to.
 */
package com.common.base.model;

import java.util.List;

public class ChildComment {
    public long id;
    public String content;
    public String createTime;
    // 评论等级
    public int level;
    public int likeCount;
    public String fuzzyLikeCount;
    public boolean currentUserVoted;
    public CommentOwner owner;
    public CommentOwner replyTo;

    public static class CommentOwner {
        public String userId;
        public String name;
        public boolean anonymous;
        public String hospitalName;
        public String profileImage;
        public List<String> tags;
    }
}
