/*
 * String constants for banner positions, sent as the position value of banner visit events. The
 * annotation type is retained only in source, so it acts as a namespace, and each constant is a
 * compile-time string inlined wherever it is used.
 */
package com.common.base.util.analyse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Banner位置定义
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BannerPosition {
    // 机构中心中部banner
    String branchCenterMiddleBanner = "BRANCH_CENTER_MIDDLE";
    // 病例顶部banner
    String caseTopBanner = "CASE_TOP";
    // 患者端banner
    String patientBanner = "PATIENT_BANNER";
    // 药师端banner
    String pharmacistBanner = "PHARMACIST_BANNER";
    // 医生端banner
    String doctorBanner = "DOCTOR_BANNER";
    // 首页
    String homePageTop = "HOME_PAGE_TOP";
    // 公众号首页
    String wechatMpHomePageTop = "WECHAT_MP_HOME_PAGE_TOP";
    // 视频中心中部banner
    String videoCenterMiddle = "VIDEO_CENTER_MIDDLE";
    // 创始人首页
    String founderPageTop = "FOUNDER_PAGE_TOP";
    // 视频详情中部banner
    String videoDetailMiddle = "VIDEO_DETAIL_MIDDLE";
    // 直播视频详情中部banner
    String liveVideoDetailMiddle = "LIVE_VIDEO_DETAIL_MIDDLE";

    // 机构中心落地页顶部
    String branchCenterLandingPageTop = "BRANCH_CENTER_LANDING_PAGE_TOP";
    /**
     * These three are suffixed variants of VIDEO_CENTER_MIDDLE; each is a distinct string, matched
     * by its exact text and case.
     */
    String videoCenterMiddleAca = "VIDEO_CENTER_MIDDLE_ACA";
    String videoCenterMiddlePro = "VIDEO_CENTER_MIDDLE_PRO";
    String videoCenterMiddlePop = "VIDEO_CENTER_MIDDLE_POP";
    // 视频列表页
    String videoListTop = "VIDEO_LIST_TOP";

    // 公众号首页-banner
    String wechatMpHomePageBannerTopRegion = "wechat_mp.home_page.banner.top.region";

    // 健康档案置顶广告位
    String healthArchiveTop = "HEALTH_ARCHIVE_TOP";

}
