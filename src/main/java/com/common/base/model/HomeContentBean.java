/*
 * Represents one item of the home feed and works out, from the resourceType string, which of its
 * many payload fields applies. resourceType is compared against the names of the nested
 * resourceTypeStr enum. getItemType turns it into a numeric view type. getEventCode, getId and
 * getResourceType return a code, an id and a normalised type name, for the most part only when the
 * matching payload field is non-null, and an empty string otherwise. The boolean display flags and
 * layout fields are plain public state that callers set and read directly.
 */
package com.common.base.model;

import com.common.base.model.cases.ProductSummaryDTOV2;
import com.common.base.model.medicalScience.Live;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if every non-transient payload type held here is
 * also Serializable; otherwise writing it throws NotSerializableException at runtime.
 */
public class HomeContentBean implements Serializable, HomeTypeInterface {

    /**
     * These display flags start with fixed defaults and no method here touches them; callers
     * switch them per item.
     */
    public boolean isShowCompany = true;
    public boolean isShowLookCount = true; //是否显示浏览数,默认为true
    public boolean isShowDelete = true; //是否显示绿色删除按钮,默认为true
    public boolean isShowBottomSign = false; //是否显示底部标志位
    public boolean isRecommendData = true; //是否显示已推荐标志位
    public HomeLayoutBean layout; //布局
    public MedicalGroupService medicalGroupService;
    /**
     * Gson reads and writes this field under the key imgTextDisplayPosition whatever the Java
     * field is called, so renaming the field keeps the JSON key.
     */
    @SerializedName("imgTextDisplayPosition")
    public String imgTextDisplayPosition;
    public String displayType; //DOUBLE 双列
    public boolean top;
    public HomeContentOwner owner;
    public String tag; //标签  TOP/HOT_SPOT/ORIGINAL ，,null本期内容，不显示标签
    public String resourceTypeTag; //VIDEO,CASE ,LIVEVIDEO ,ARTICLE ,NEWS,BANNER, HEALTH_MEDICAL_POPULAR,ALBUM,BRANCH_CENTER
    public BannerCenterBean branchcenter; //医学方舟
    public BannerGroupsBean bannerGroup; //单分组
    public BffBannerGroupsBean bffBannerGroup; //投放旧banner
    public List<BannerGroupBean> bannerGroups; //投放的多组banner
    public News news;
    public AlbumModel album;
    public ProductSummaryDTOV2 article;
    public Live liveVideo;
    public ProductSummaryDTOV2 cas;
    public CommonBanner banner;
    public CompanyBean company;
    /**
     * resourceId is read directly only by the CONFERENCE branch of getId; the other types take
     * their id from their payload object.
     */
    public String resourceId;
    /**
     * Raw type string as received. Matching against resourceTypeStr is exact and case-sensitive,
     * so a lowercase livevideo matches no branch. When the value is null, every check below fails
     * and each method falls through to its default.
     */
    public String resourceType;
    public String title;
    public EdgeDistanceBean edgeDistance;
    public boolean voted;

    /**
     * Leaves every field at its declared default; payloads stay null until assigned.
     */
    public HomeContentBean() {

    }

    /**
     * Picks a fixed code string per resource type, returned only when that type's payload field is
     * set. LIVEVIDEO and CONFERENCE share one branch, and both depend on liveVideo. Example:
     * resourceType CASE with cas set gives 103005; with cas null it gives an empty string. VIDEO
     * and HEALTH_MEDICAL_POPULAR have no branch, so they always give an empty string.
     */
    public String getEventCode() {
        if (resourceTypeStr.LIVEVIDEO.name().equals(resourceType) || resourceTypeStr.CONFERENCE.name().equals(resourceType)) {
            if (liveVideo != null) {
                return "112005";
            } else {
                return "";
            }
        } else if (resourceTypeStr.CASE.name().equals(resourceType)) {
            if (cas != null) {
                return "103005";
            } else {
                return "";
            }

        } else if (resourceTypeStr.ARTICLE.name().equals(resourceType)) {
            if (article != null) {
                return "104007";
            } else {
                return "";
            }

        } else if (resourceTypeStr.NEWS.name().equals(resourceType)) {
            if (news != null) {
                return "106003";
            } else {
                return "";
            }

        } else if (resourceTypeStr.BANNER.name().equals(resourceType)) {
            if (banner != null) {
                return "109001";
            } else {
                return "";
            }

        } else if (resourceTypeStr.ALBUM.name().equals(resourceType)) {
            if (album != null) {
                return "108005";
            } else {
                return "";
            }

        } else if (resourceTypeStr.BRANCH_CENTER.name().equals(resourceType)) {
            if (branchcenter != null) {
                return "129001";
            } else {
                return "";
            }

        } else if (resourceTypeStr.BANNER_GROUP.name().equals(resourceType)) {
            // This branch checks bannerGroup, whereas getId and getResourceType check
            // bffBannerGroup for the same type, so one item can yield a code here and an empty id
            // there.
            if (bannerGroup != null) {
                return "130001";
            } else {
                return "";
            }

        } else if (resourceTypeStr.COMPANY.name().equals(resourceType)) {
            if (company != null) {
                return "128001";
            } else {
                return "";
            }

        } else if (resourceTypeStr.MEDICAL_GROUP_SERVICE.name().equals(resourceType)) {
            // Returns the same code string as the BANNER branch.
            if (medicalGroupService != null) {
                return "109001";
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Returns the matching payload's id as a String. Unlike getEventCode, CONFERENCE has its own
     * branch, which reads resourceId rather than liveVideo, so it needs no payload at all.
     */
    public String getId() {
        if (resourceTypeStr.LIVEVIDEO.name().equals(resourceType)) {
            if (liveVideo != null) {
                // Concatenating with an empty string turns a numeric id into text; for example, 42
                // becomes the String 42.
                return liveVideo.id + "";
            } else {
                return "";
            }
        } else if (resourceTypeStr.CASE.name().equals(resourceType)) {
            if (cas != null) {
                // cas.resourceId is returned as it stands, so it can be null when cas exists but
                // carries no id.
                return cas.resourceId;
            } else {
                return "";
            }

        } else if (resourceTypeStr.ARTICLE.name().equals(resourceType)) {
            if (article != null) {
                return article.productId + "";
            } else {
                return "";
            }

        } else if (resourceTypeStr.NEWS.name().equals(resourceType)) {
            if (news != null) {
                return news.newsId + "";
            } else {
                return "";
            }

        } else if (resourceTypeStr.BANNER.name().equals(resourceType)) {
            if (banner != null) {
                return banner.getId() + "";
            } else {
                return "";
            }

        } else if (resourceTypeStr.ALBUM.name().equals(resourceType)) {
            if (album != null) {
                return album.getAlbumId() + "";
            } else {
                return "";
            }

        } else if (resourceTypeStr.BRANCH_CENTER.name().equals(resourceType)) {
            if (branchcenter != null) {
                return branchcenter.id + "";
            } else {
                return "";
            }

        } else if (resourceTypeStr.BANNER_GROUP.name().equals(resourceType)) {
            if (bffBannerGroup != null) {
                return bffBannerGroup.id + "";
            } else {
                return "";
            }

        } else if (resourceTypeStr.COMPANY.name().equals(resourceType)) {
            if (company != null) {
                return company.getId() + "";
            } else {
                return "";
            }

        } else if (resourceTypeStr.MEDICAL_GROUP_SERVICE.name().equals(resourceType)) {
            if (medicalGroupService != null) {
                return medicalGroupService.getId() + "";
            } else {
                return "";
            }

        } else if (resourceTypeStr.CONFERENCE.name().equals(resourceType)) {
            // If resourceId is null, the concatenation yields the four-letter text null rather
            // than an empty string.
            return resourceId + "";

        } else {
            return "";
        }
    }

    /**
     * Maps the type to a fixed view-type number. Unlike the other methods it checks no payload
     * field, so VIDEO gets 18 even when every payload is null. Types with no branch, including
     * HEALTH_MEDICAL_POPULAR, and a null resourceType give 0.
     */
    @Override
    public int getItemType() {
        if (resourceTypeStr.VIDEO.name().equals(resourceType)) { //精彩回放
            return 18;
        } else if (resourceTypeStr.LIVEVIDEO.name().equals(resourceType)
                || resourceTypeStr.CONFERENCE.name().equals(resourceType)) {//直播
            return 19;
        } else if (resourceTypeStr.CASE.name().equals(resourceType)) {//精彩病例
            return 20;
        } else if (resourceTypeStr.ARTICLE.name().equals(resourceType)) {//药品/产品组图
            return 21;
        } else if (resourceTypeStr.NEWS.name().equals(resourceType)) {//医学资讯
            return 17;
        } else if (resourceTypeStr.BANNER.name().equals(resourceType)) { //自定义内容
            return 22;
        } else if (resourceTypeStr.ALBUM.name().equals(resourceType)) { //病例集
            return 23;
        } else if (resourceTypeStr.BRANCH_CENTER.name().equals(resourceType)) { //医学方舟
            return 34;
        } else if (resourceTypeStr.BANNER_GROUP.name().equals(resourceType)) { //投放
            return 819;
        } else if (resourceTypeStr.COMPANY.name().equals(resourceType)) { //企业名录
            return 1092;
        } else if (resourceTypeStr.MEDICAL_GROUP_SERVICE.name().equals(resourceType)) { //医事服务
            return 1365;
        } else {
            return 0;
        }
    }

    /**
     * Does not return the raw field. It gives a normalised name that differs from the input only
     * for LIVEVIDEO and CONFERENCE, both of which become LIVE_VIDEO when liveVideo is set.
     * Anything unmatched or lacking its payload gives an empty string; the raw value stays
     * readable through the public field.
     */
    public String getResourceType() {
        if (resourceTypeStr.LIVEVIDEO.name().equals(resourceType) || resourceTypeStr.CONFERENCE.name().equals(resourceType)) {
            if (liveVideo != null) {
                return "LIVE_VIDEO";
            } else {
                return "";
            }
        } else if (resourceTypeStr.CASE.name().equals(resourceType)) {
            if (cas != null) {
                return "CASE";
            } else {
                return "";
            }

        } else if (resourceTypeStr.ARTICLE.name().equals(resourceType)) {
            if (article != null) {
                return "ARTICLE";
            } else {
                return "";
            }

        } else if (resourceTypeStr.NEWS.name().equals(resourceType)) {
            if (news != null) {
                return "NEWS";
            } else {
                return "";
            }

        } else if (resourceTypeStr.BANNER.name().equals(resourceType)) {
            if (banner != null) {
                return "BANNER";
            } else {
                return "";
            }

        } else if (resourceTypeStr.ALBUM.name().equals(resourceType)) {
            if (album != null) {
                return "ALBUM";
            } else {
                return "";
            }

        } else if (resourceTypeStr.BRANCH_CENTER.name().equals(resourceType)) {
            if (branchcenter != null) {
                return "BRANCH_CENTER";
            } else {
                return "";
            }

        } else if (resourceTypeStr.BANNER_GROUP.name().equals(resourceType)) {
            if (bffBannerGroup != null) {
                return "BANNER_GROUP";
            } else {
                return "";
            }

        } else if (resourceTypeStr.COMPANY.name().equals(resourceType)) {
            if (company != null) {
                return "COMPANY";
            } else {
                return "";
            }

        } else if (resourceTypeStr.MEDICAL_GROUP_SERVICE.name().equals(resourceType)) {
            if (medicalGroupService != null) {
                return "MEDICAL_GROUP_SERVICE";
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Only name() of these constants is used, so renaming a constant changes which incoming
     * resourceType strings match in every method above.
     */
    public enum resourceTypeStr {
        VIDEO, // 精彩回放
        CASE, //精彩病例
        LIVEVIDEO,  //精彩直播
        CONFERENCE,  //线上会议
        ARTICLE, //药品/产品组图
        NEWS, //医学资讯
        HEALTH_MEDICAL_POPULAR, //健康病科普
        BANNER, //自定义内容，例如信息流中插入一个h5、图片文字组件
        ALBUM,
        BRANCH_CENTER, //方舟banner
        BANNER_GROUP,//投放
        COMPANY, //企业名录
        MEDICAL_GROUP_SERVICE //医事服务
    }

}
