package com.common.base.util.analyse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 页面名称定义
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PageName {
    // 首页
    String homePage = "HOME_PAGE";
    // 医生工作台
    String doctorWbenchPage = "DOCTOR_WBENCH_PAGE";
    // 药师工作台
    String pharmacistWbenchPage = "PHARMACIST_WBENCH_PAGE";
    // 用户工作台
    String userWbenchPage = "USER_WBENCH_PAGE";
    // msl工作台
    String mslWbenchPage = "MSL_WBENCH_PAGE";
    // 教育中心首页
    String eduCentreHomePage = "EDU_CENTRE_HOME_PAGE";
    // 教育中心详情页
    String eduCentreDetailPage = "EDU_CENTRE_DETAIL_PAGE";
    // 教育中心搜索页
    String eduCentreSearchPage = "EDU_CENTRE_SEARCH_PAGE";
    // 全局搜索页
    String globalSearchPage = "GLOBAL_SEARCH_PAGE";
    // 今日关注首页
    String todayAttentionHomePage = "TODAY_ATTENTION_HOME_PAGE";
    // 医学视频首页
    String medicalVideoHomePage = "MEDICAL_VIDEO_HOME_PAGE";
    // 病例库首页
    String caseDbHomePage = "CASE_DB_HOME_PAGE";
    // 文献库首页
    String articleDbHomePage = "ARTICLE_DB_HOME_PAGE";
    // 消息中心首页
    String messageCentreHomePage = "MESSAGE_CENTRE_HOME_PAGE";
    // 诊断因子首页
    String diaFactorHomePage = "DIA_FACTOR_HOME_PAGE";
    // 个人资料首页
    String personalDataHomePage = "PERSONAL_DATA_HOME_PAGE";
    // IP-首页
    String ipHomePage = "IP_HOME_PAGE";
    // 扫一扫页
    String qrScanPage = "QR_SCAN_PAGE";
}
