/*
 * Feed item whose sourceType picks the kind of content, with category narrowing it further for
 * products. The user fields describe the poster; watchTimes and likeCount are boxed and may be
 * null, and all three show flags start true.
 */
package com.common.base.model.unifiedModel;

public class UnifiedDynamic {

    public String title;
    public String content;
    /**
     * CASE, ARTICLE, VIDEO, COMPANYNEWS, NEWS, PRODUCT
     */
    public String sourceType;
    /**
     * sourceType 为 PRODUCT 时: CASE, ARTICLE
     */
    public String category;
    public String userName;
    public String userImg;
    public String userType;
    public String userHospital;
    public String createTime;
    public Long watchTimes;
    public Long likeCount;
    public boolean showDate = true;
    public boolean showViewCount = true;
    public boolean showVoteCount = true;
}
