/*
 * Pairs a root comment with its child comments and gives null-safe access to the root owner's user
 * id and anonymous flag.
 */
package com.common.base.model;

import java.util.List;

public class CommentV2 {
    public ChildComment rootComment;
    public List<ChildComment> childComments;

    public String getUserId() {
        if (rootComment != null && rootComment.owner != null) {
            return rootComment.owner.userId;
        }
        return null;
    }

    public boolean isRootAnonymous() {
        if (rootComment != null && rootComment.owner != null) {
            return rootComment.owner.anonymous;
        }
        // Missing root or owner reads as not anonymous.
        return false;
    }
}
