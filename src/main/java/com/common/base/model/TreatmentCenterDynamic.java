/*
 * Holds one treatment-archive activity entry as a plain mutable bean: each field is private with a
 * matching getter and setter, and there is no constructor, validation or derived value. The fields
 * form loose groups: the entry's origin and author, an attached video, engagement counters, tags
 * and attachments, and disease and material classification. Nothing links the groups, so a caller
 * fills those that fit an entry and the rest stay null, or zero for the numeric ones. The two
 * String constants are fixed tags whose values equal their own names.
 */
package com.common.base.model;

import java.util.List;

/**
 * <p/>
 * 诊疗档案 诊疗动态
 */
public class TreatmentCenterDynamic {

    /**
     * 文档
     */
    public static final String DOCUMENT = "DOCUMENT";
    /**
     * 视频
     */
    public static final String VIDEO = "VIDEO";

    /**
     * id : 1
     * branchCenterId : 支中心ID
     * operationType : 操作类型
     * sourceId : 源数据ID
     * sourceType : 源数据类型
     * createName : 创建人名称
     * headImg : 头像
     * createBy : 创建人ID
     * createTime : 创建时间
     * updateTime : 修改时间
     * attachments : 诊疗附件
     * videoName : 视频名称
     * videoDescription : 视频描述
     * videoImg : 视频封面
     * videoDuration : 视频时长
     * aliVideoId : 阿里云视频ID
     * commentCount : 评论数
     * visitCount : 访问量
     * voteCount : 点赞数
     * tags : 标签组
     * classifier : 疾病分类
     * diseaseName : 疾病名称
     * diagnosisAdvice : 诊断建议
     * materialResourceId : 资料分类ID
     * materialTitle : 资料分类名称
     * materialType : 子目分类
     * level : 父级资料分类ID
     * userType : 当前动态用户类别
     */

    private long id;
    /**
     * Ids, types and names are held as opaque text; this class neither parses nor checks them, so
     * an unset one reads as null.
     */
    private String branchCenterId;
    private String operationType;
    private String sourceId;
    private String sourceType;
    private String createName;
    private String headImg;
    private String createBy;
    /**
     * Both times are plain Strings stored exactly as set, with no date parsing, so sorting or
     * comparing entries by time is up to the caller.
     */
    private String createTime;
    private String updateTime;

    /**
     * The video fields stay null on entries that never set them; videoDuration is text too, so its
     * unit or format is whatever the setter was given.
     */
    private String videoName;
    private String videoDescription;
    private String videoImg;
    private String videoDuration;
    private String aliVideoId;
    /**
     * setAttachments stores the given list reference and getAttachments returns that same
     * reference, so edits made through either are seen by both; it is null, not empty, until set.
     */
    private List<String> attachments;
    /**
     * The three counters are primitive longs, so a count never set reads as 0 and cannot be told
     * apart from a real zero.
     */
    private long commentCount;
    private long visitCount;
    private long voteCount;
    /**
     * Tags follow the same rule as attachments: the caller's list is kept by reference, and null
     * means it was never set.
     */
    private List<String> tags;

    private String classifier; // 疾病分类
    private String diseaseName;
    private String diagnosisAdvice;
    private String materialResourceId;

    private String materialTitle;
    private String materialType;
    /**
     * level is an int defaulting to 0, so an entry without one still returns 0 from getLevel.
     */
    private int level;
    private String userType;

    public String getAliVideoId() {
        return aliVideoId;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public String getBranchCenterId() {
        return branchCenterId;
    }

    public String getClassifier() {
        return classifier;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDiagnosisAdvice() {
        return diagnosisAdvice;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public String getHeadImg() {
        return headImg;
    }

    /**
     * id is a primitive long, so an entry read before setId returns 0.
     */
    public long getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getMaterialResourceId() {
        return materialResourceId;
    }

    public String getMaterialTitle() {
        return materialTitle;
    }

    public String getMaterialType() {
        return materialType;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserType() {
        return userType;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getVideoName() {
        return videoName;
    }

    public long getVisitCount() {
        return visitCount;
    }

    public long getVoteCount() {
        return voteCount;
    }

    public void setAliVideoId(String aliVideoId) {
        this.aliVideoId = aliVideoId;
    }

    /**
     * Accepts null, which getAttachments then returns unchanged.
     */
    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public void setBranchCenterId(String branchCenterId) {
        this.branchCenterId = branchCenterId;
    }

    public void setClassifier(String classifier) {
        this.classifier = classifier;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDiagnosisAdvice(String diagnosisAdvice) {
        this.diagnosisAdvice = diagnosisAdvice;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMaterialResourceId(String materialResourceId) {
        this.materialResourceId = materialResourceId;
    }

    public void setMaterialTitle(String materialTitle) {
        this.materialTitle = materialTitle;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVisitCount(long visitCount) {
        this.visitCount = visitCount;
    }

    /**
     * Any long is accepted, including negatives; no range is enforced on any counter.
     */
    public void setVoteCount(long voteCount) {
        this.voteCount = voteCount;
    }
}
