/*
 * Carries the data for posting a comment: a source id, the target resource id and type, the text,
 * the top-level resource id and type, and a level. The constructor sets every field at once and
 * setters can change each later; no value is checked, so nulls and any level are kept as given.
 */
package com.common.base.model;

public class CommentBody {
    // 上报源的id
    private String branchCenterId;
    // 评论到的资源id
    private String resourceId;
    // 评论到的资源类型
    private String resourceType;
    // 评论内容
    private String content;
    // 最上层资源id
    private String rootResourceId;
    // 最上层资源type
    private String rootResourceType;
    // 评论等级
    private int level;

    /**
     * The first six parameters are all strings, so swapped arguments still compile; passing
     * rootResourceId where resourceId belongs would record the top-level resource as the comment
     * target.
     */
    public CommentBody(String branchCenterId, String resourceId, String resourceType, String content, String rootResourceId, String rootResourceType, int level) {
        this.branchCenterId = branchCenterId;
        this.resourceId = resourceId;
        this.resourceType = resourceType;
        this.content = content;
        this.rootResourceId = rootResourceId;
        this.rootResourceType = rootResourceType;
        this.level = level;
    }

    public String getBranchCenterId() {
        return branchCenterId;
    }

    public String getContent() {
        return content;
    }

    public int getLevel() {
        return level;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getRootResourceId() {
        return rootResourceId;
    }

    public String getRootResourceType() {
        return rootResourceType;
    }

    public void setBranchCenterId(String branchCenterId) {
        this.branchCenterId = branchCenterId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setRootResourceId(String rootResourceId) {
        this.rootResourceId = rootResourceId;
    }

    public void setRootResourceType(String rootResourceType) {
        this.rootResourceType = rootResourceType;
    }
}
