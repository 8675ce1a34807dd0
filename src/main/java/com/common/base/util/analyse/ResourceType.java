/*
 * Values for the resourceType field of analytics events. AnalyseReporter sets PAGE, BANNER and
 * CASE itself in reportPageViewWithCode, reportBannerVisit and reportCaseDuration; every other
 * resource type is passed in by the caller as a plain string.
 */
package com.common.base.util.analyse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Because the annotation is source-retained and the fields are constants, a value can also be
 * passed as a literal. The event carries only the string, so renaming a field changes nothing
 * sent, but changing its text changes the data.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ResourceType {
    // 页面
    String pageResource = "PAGE";
    // Banner
    String bannerResource = "BANNER";
    // Banner组
    String bannerGroupResource = "BANNER_GROUP";
    // 案例资源
    String caseResource = "CASE";
    // 案例讨论
    String caseDiscussionResource = "CASE_DISCUSSION";
    // 话题
    String topicResource = "TOPIC";
    // 资料
    String materialResource = "MATERIAL";
    // 相册资源
    String albumResource = "ALBUM";
    // 视频资源
    String videoResource = "VIDEO";
    // 公司
    String companyResource = "COMPANY";
    // 医疗团队服务
    String medicalGroupServiceResource = "MEDICAL_GROUP_SERVICE";
    // 视频广告资源
    String videoAdvertisementResource = "VIDEO_ADVERTISEMENT";
    // 推广资源
    String promotionResource = "PROMOTION";
    // 医生资源
    String doctorResource = "DOCTOR";
    // 直播视频资源
    String liveVideoResource = "LIVE_VIDEO";
    // 机构中心资源
    String branchCenterResource = "BRANCH_CENTER";
    // IM资源
    String imResource = "IM";
    // 图片资源
    String imageResource = "IMAGE";
    // 二维码资源
    String qrCodeResource = "QR_CODE";
    // 医学报告资源
    String medicalReportResource = "MEDICAL_REPORT";
    // 疾病监测规范资源
    String diseaseSurveillanceSpecResource = "DISEASE_SURVEILLANCE_SPEC";
    // 个人资料资源
    String privateInfoResource = "PRIVATE_INFO";

    // 资讯
    String articleResource = "ARTICLE";
    // 新闻
    String newsResource = "NEWS";
    // 活动
    String activityResource = "ACTIVITY";
    // 系统公告
    String sysNoticeResource = "SYS_NOTICE";
    // 医学科普资料
    String medicalPopularMaterialResource = "MEDICAL_POPULAR_MATERIAL";
    //在线自测
    String onlineSelfTestResource = "ONLINE_SELF_TEST";

    // 产品
    String productResource = "PRODUCT";
}
