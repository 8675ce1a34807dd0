/*
 * Plain holder for one issue entry: an id, a status string, a title and a list of attachment
 * strings, used only through getters and setters.
 */
package com.common.base.model.doctorShow;

import java.util.List;

public class Help {
    private List<String> attachments;
    private String issueId;
    private String issueStatus;
    private String title;

    public List<String> getAttachments() {
        return this.attachments;
    }

    public String getIssueId() {
        return this.issueId;
    }

    public String getIssueStatus() {
        return this.issueStatus;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Stores the given list reference unchanged. getAttachments returns that same list, or null if
     * it was never set.
     */
    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public void setIssueStatus(String issueStatus) {
        this.issueStatus = issueStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
