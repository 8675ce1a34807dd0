/*
 * Event naming a case whose comments changed; the one-argument constructor sets isAdd to true.
 */
package com.common.base.event;

public class CommentEvent {

    public String caseId;
    /**
     * true: 评论, false: 删除评论
     */
    public boolean isAdd;

    public CommentEvent(String caseId) {
        this(caseId, true);
    }

    public CommentEvent(String caseId, boolean isAdd) {
        this.caseId = caseId;
        this.isAdd = isAdd;
    }
}
