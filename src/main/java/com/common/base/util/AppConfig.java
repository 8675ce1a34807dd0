/*
 * Holds client feature switches and display values, read from a list of AppSettingsV2 key/value
 * records and exposed as public fields on one lazily created instance. The first getInstance call
 * runs the private constructor, which loads the stored list from AppPreferences and passes it to
 * applySettings. applySettings indexes the records by key and assigns each field through
 * isFlagTrue, isFlagNotFalse or getSettingValue. refresh runs the same mapping on a new list and
 * overwrites the fields in place, so callers should read the fields when needed rather than keep
 * copies. The key strings live in SettingKeys and must match record keys exactly, including case.
 */
package com.common.base.util;

import android.text.TextUtils;

import com.common.base.app.AppPreferences;
import com.common.base.model.AppSettingsV2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * 各种配置，以及业务功能的开关
 */
public class AppConfig {

    /**
     * 即时通讯是否在此客户端体现（如果false, 意味着在h5中体现）
     */
    public boolean imChatNative = true;

    /**
     * Set from DZJ_PRODUCT_PAID_SERVICE_FLAG via isFlagTrue, so it is false unless that record's
     * value is "TRUE" in any letter case.
     */
    public boolean paidServiceEnabled;

    public boolean healthInquiryEnabled;

    public boolean medicalScienceEnabled;

    public boolean createBranchCenterEnabled;

    /**
     *  微博应用开关
     */
    public boolean weiboAppEnabled;

    /**
     * Field default used until a valid ADVERTISEMENT_CAROUSEL_TIME value arrives; applySettings
     * multiplies that value by 1000, so a setting of "5" yields this same 5000.
     */
    public int advertisementCarouselTime = 5000;

    /**
     * 群内（工作组）是否允许分享话题到外部群
     */
    public boolean allowShareWorkingGroup;

    /**
     * 机构详情创建群
     */
    public boolean createChatGroupEnabled;


    /**
     * 展示我的医生开关
     */
    public boolean showMyDoctor;

    /**
     * 展示我的卡包开关
     */
    public boolean showMyCardPackage;

    /**
     * 直播间视频播放异常时提示图片
     */
    public String liveVideoExceptionImg;
    /**
     * 允许用户手动录入疾病
     */
    public boolean allowUserInputNewDisease;

    /**
     * 疾病监测触发开关
     */
    public boolean diseaseSurveillanceTrigger;

    /**
     * 话题访问数量开关
     */
    public boolean topicVisitCountEnabled;

    /**
     * 话题详情页面点赞数量开关
     */
    public boolean topicVoteCountEnabled;

    /**
     * 允许授权手动录入疾病的用户级别
     */
    public String inputNewDiseaseUserLevels;

    /**
     * 切换账号是否准备好
     */
    public boolean accountSwitchReady;

    /**
     * 移动网络下是否自动播放视频
     */
    public boolean videoAutoplayInMobileNetwork;

    /**
     * 未登录可观看视频的时间
     */
    public String unLoginVideoVisitTime;

    /**
     * 专家在线标志展示开关
     */
    public boolean expertDoctorOnlineSign;

    /**
     * 是否显示个人身份认证流程图
     */
    public boolean showDoctorIdentificationFlow;

    /**
     * These four clickable-avatar switches start false and are reassigned by isFlagTrue, so a
     * missing key keeps them false.
     */
    public boolean userHeadImgClickableInComment = false;

    public boolean userHeadImgClickableInVideoInfo = false;

    public boolean userHeadImgClickableInPatientCaseDetail = false;

    public boolean userHeadImgClickableInHealthConsultantList = false;

    /**
     * APP端首页版本(HomePageVersion)
     */
    public String homePageVersion;

    /**
     * Raw string copied from DISEASE_SURVEILLANCE_TITLE; it is null when the key is absent.
     */
    public String diseaseSurveillanceTitle;

    public String diseaseSurveillanceImg;

    /**
     * 健康档案头部背景色(HealthRecordsHeaderBgColor)
     */
    public String healthRecordsHeaderBgColor;

    /**
     * APP首页dCloud配置颜色
     */
    public String homePageThemeColor;
    /**
     * 是否展示Dcloud控制的日期(DisplayDateDcloud)
     */
    public boolean displayDateDcloud;
    /**
     * 是否展示Dcloud控制的广告(DisplayAdDcloud)
     */
    public boolean displayAdDcloud;

    /**
     * Assigned by isFlagTrue from DISEASE_SURVEILLANCE_PESTILENCE_SUPPORTED, so it stays false
     * unless the setting reads "TRUE".
     */
    public boolean diseaseSurveillancePestilenceSupported = false;

    /**
     * Key names looked up in the HashMap built by applySettings, so each must equal an
     * AppSettingsV2.key exactly, case included.
     */
    interface SettingKeys {
        //疾病监测是否显示疫情入口
        String KEY_DISEASE_SURVEILLANCE_PESTILENCE_SUPPORTED = "DISEASE_SURVEILLANCE_PESTILENCE_SUPPORTED";
        String KEY_DISEASE_SURVEILLANCE_TITLE = "DISEASE_SURVEILLANCE_TITLE";
        String KEY_DISEASE_SURVEILLANCE_IMG = "DISEASE_SURVEILLANCE_IMG";
        String KEY_DISPLAY_DATE_DCLOUD = "DISPLAY_DATE_DCLOUD";
        String KEY_DISPLAY_AD_DCLOUD = "DISPLAY_AD_DCLOUD";
        String KEY_HOME_PAGE_THEME_COLOR_SETTING_DCLOUD = "HOME_PAGE_THEME_COLOR_SETTING_DCLOUD";
        String KEY_HOME_PAGE_VERSION = "HOME_PAGE_VERSION";
        String KEY_HEALTH_RECORDS_HEADER_BG_COLOR = "HEALTH_RECORDS_HEADER_BG_COLOR";
        //Boolean类型的KEY
        String KEY_DZJ_PRODUCT_PAID_SERVICE_FLAG = "DZJ_PRODUCT_PAID_SERVICE_FLAG";

        String KEY_DZJ_PRODUCT_HEALTH_INQUIRY_FLAG = "DZJ_PRODUCT_HEALTH_INQUIRY_FLAG";

        String KEY_DZJ_PRODUCT_MEDICAL_SCIENCE_FLAG = "DZJ_PRODUCT_MEDICAL_SCIENCE_FLAG";

        String KEY_IM_VISIBLE_FLAG = "IM_VISIBLE_FLAG";

        String KEY_CREATE_BRANCH_CENTER_FLAG = "CREATE_BRANCH_CENTER_FLAG";
        /**
         * 微博应用开关
         */
        String KEY_WEIBO_APP_FLAG = "WEIBO_APP_FLAG";

        /**
         * 是否允许群内（工作组）允许转发话题到外部群
         */
        String KEY_IS_ALLOWED_TO_SHARE_WORKINGGROUP = "IS_ALLOWED_TO_SHARE_WORKINGGROUP";

        /**
         * 机构详情是否开放创建群组
         */
        String KEY_CREATE_CHAT_GROUP_FLAG = "CREATE_CHAT_GROUP_FLAG";

        /**
         * 即时通讯是否在此客户端体现（如果false, 意味着在h5中体现）
         */
        String KEY_IS_IM_CHAT_NATIVE = "IS_IM_CHAT_NATIVE";

        /**
         * 展示我的医生入口
         */
        String KEY_IS_SHOW_MY_DOCTOR = "IS_SHOW_MY_DOCTOR";

        /**
         * 展示我的卡包入口
         */
        String KEY_IS_SHOW_MY_CARD_PACKAGE = "IS_SHOW_MY_CARD_PACKAGE";

        /**
         * 直播间视频播放异常时提示图片
         */
        String KEY_LIVE_VIDEO_EXCEPTION_IMG = "LIVE_VIDEO_EXCEPTION_IMG";

        /**
         * 允许用户手动录入疾病
         */
        String KEY_IS_ALLOW_USER_INPUT_NEW_DISEASE = "IS_ALLOW_USER_INPUT_NEW_DISEASE";

        /**
         * 疾病监测触发
         */
        String KEY_DISEASE_SURVEILLANCE_TRIGGER = "DISEASE_SURVEILLANCE_TRIGGER";
        /**
         * 话题详情页面点赞数量开关
         */
        String KEY_TOPIC_VOTE_COUNT_FLAG = "TOPIC_VOTE_COUNT_FLAG";

        /**
         * 切换账号是否准备好
         */
        String KEY_IS_ACCOUNT_SWITCH_READY = "IS_ACCOUNT_SWITCH_READY";

        /**
         * 话题访问数量开关
         */
        String KEY_TOPIC_VISIT_COUNT_FLAG = "TOPIC_VISIT_COUNT_FLAG";

        /**
         * 允许手动输入新的疾病的项目对应的用户级别
         */
        String KEY_INPUT_NEW_DISEASE_SUPPORT_USER_LEVELS = "INPUT_NEW_DISEASE_SUPPORT_USER_LEVELS";

        /**
         * 未登录可观看视频的时间
         */
        String KEY_UN_LOGIN_VIDEO_CAN_VISIT_TIME = "UN_LOGIN_VIDEO_CAN_VISIT_TIME";

        /**
         * 移动网络下是否自动播放视频
         */
        String KEY_VIDEO_AUTOPLAY_IN_MOBILE_NETWORK = "VIDEO_AUTOPLAY_IN_MOBILE_NETWORK";

        /**
         * 专家在线标志展示开关
         */
        String KEY_EXPERT_DOCTOR_ONLINE_SIGN_FLAG = "EXPERT_DOCTOR_ONLINE_SIGN_FLAG";

        /**
         * 是否显示认证流程图
         */
        String KEY_SHOW_DOCTOR_IDENTIFICATION_FLOW = "SHOW_DOCTOR_IDENTIFICATION_FLOW";

        /**
         * 首页banner轮播时间
         */
        String KEY_ADVERTISEMENT_CAROUSEL_TIME = "ADVERTISEMENT_CAROUSEL_TIME";

        /**
         * 评论区 ，用户头像是否可以点击
         */
        String KEY_USER_HEAD_IMG_CLICKABLE_IN_COMMENT = "USER_HEAD_IMG_CLICKABLE_IN_COMMENT";

        String KEY_USER_HEAD_IMG_CLICKABLE_IN_VIDEO_INFO = "USER_HEAD_IMG_CLICKABLE_IN_VIDEO_INFO";

        /**
         * Feeds userHeadImgClickableInPatientCaseDetail, even though the key says
         * PATIENT_CASE_INQUIRY_DETAIL.
         */
        String KEY_USER_HEAD_IMG_CLICKABLE_IN_PATIENT_CASE_INQUIRY_DETAIL = "USER_HEAD_IMG_CLICKABLE_IN_PATIENT_CASE_INQUIRY_DETAIL";

        String KEY_USER_HEAD_IMG_CLICKABLE_IN_HEALTH_CONSULTANT_LIST = "USER_HEAD_IMG_CLICKABLE_IN_HEALTH_CONSULTANT_LIST";

    }

    /**
     * Holder-class idiom: the JVM initializes InstanceHolder, and so builds the instance, only on
     * the first getInstance call, with class initialization locking guarding it across threads.
     */
    private static class InstanceHolder {
        private static final AppConfig instance = new AppConfig();
    }

    /**
     * Strict flag read: a missing key gives false, and a present key is true only for "TRUE",
     * "true", "True" and other case variants. A null value is false because equalsIgnoreCase(null)
     * returns false. settingsMap must not be null.
     */
    public static boolean isFlagTrue(String key, Map<String, AppSettingsV2> settingsMap) {
        AppSettingsV2 settings = settingsMap.get(key);
        if (settings != null) {
            return "TRUE".equalsIgnoreCase(settings.value);
        }
        return false;
    }

    /**
     * Default-on flag read: only a missing key gives true. Once the key exists, any value other
     * than a case variant of "TRUE" (such as "false", "0" or null) gives false, exactly as in
     * isFlagTrue.
     */
    public static boolean isFlagNotFalse(String key, Map<String, AppSettingsV2> settingsMap) {
        AppSettingsV2 settings = settingsMap.get(key);
        if (settings != null) {
            return "TRUE".equalsIgnoreCase(settings.value);
        }
        return true;
    }

    @Nonnull
    public static AppConfig getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Runs once, inside InstanceHolder initialization; it reads whatever settings AppPreferences
     * holds at that moment, and later changes arrive only through refresh.
     */
    private AppConfig() {
        List<AppSettingsV2> list = AppPreferences.getInstance().getAppSettings();
        applySettings(list);
    }

    /**
     * A null list returns before any assignment, so every field keeps its current value (field
     * defaults on first load, prior values on refresh). Otherwise every field is reassigned from
     * the new list, except advertisementCarouselTime, which keeps its old value when its key is
     * missing or unusable.
     */
    private void applySettings(List<AppSettingsV2> customSettings) {
        if (customSettings == null) {
            return;
        }

        // Null entries and null keys are skipped. With duplicate keys the later entry in the list
        // replaces the earlier one in the map.
        Map<String, AppSettingsV2> settingsMap = new HashMap<>();

        for (AppSettingsV2 settings : customSettings) {
            if (settings != null && settings.key != null) {
                settingsMap.put(settings.key, settings);
            }
        }

        paidServiceEnabled = isFlagTrue(SettingKeys.KEY_DZJ_PRODUCT_PAID_SERVICE_FLAG, settingsMap);
        healthInquiryEnabled = isFlagTrue(SettingKeys.KEY_DZJ_PRODUCT_HEALTH_INQUIRY_FLAG, settingsMap);
        medicalScienceEnabled = isFlagTrue(SettingKeys.KEY_DZJ_PRODUCT_MEDICAL_SCIENCE_FLAG, settingsMap);
        createBranchCenterEnabled = isFlagTrue(SettingKeys.KEY_CREATE_BRANCH_CENTER_FLAG, settingsMap);
        weiboAppEnabled = isFlagTrue(SettingKeys.KEY_WEIBO_APP_FLAG, settingsMap);
        allowShareWorkingGroup = isFlagTrue(SettingKeys.KEY_IS_ALLOWED_TO_SHARE_WORKINGGROUP, settingsMap);
        createChatGroupEnabled = isFlagTrue(SettingKeys.KEY_CREATE_CHAT_GROUP_FLAG, settingsMap);
        // Uses isFlagNotFalse, so a list without IS_IM_CHAT_NATIVE keeps chat native (true),
        // matching the field's default.
        imChatNative = isFlagNotFalse(SettingKeys.KEY_IS_IM_CHAT_NATIVE, settingsMap);
        showMyDoctor = isFlagTrue(SettingKeys.KEY_IS_SHOW_MY_DOCTOR, settingsMap);
        showMyCardPackage = isFlagTrue(SettingKeys.KEY_IS_SHOW_MY_CARD_PACKAGE, settingsMap);
        // String settings are copied as-is; a missing key sets the field to null even if it held a
        // value before.
        liveVideoExceptionImg = getSettingValue(SettingKeys.KEY_LIVE_VIDEO_EXCEPTION_IMG, settingsMap);
        allowUserInputNewDisease = isFlagTrue(SettingKeys.KEY_IS_ALLOW_USER_INPUT_NEW_DISEASE, settingsMap);
        diseaseSurveillanceTrigger = isFlagTrue(SettingKeys.KEY_DISEASE_SURVEILLANCE_TRIGGER, settingsMap);
        topicVisitCountEnabled = isFlagTrue(SettingKeys.KEY_TOPIC_VISIT_COUNT_FLAG, settingsMap);
        topicVoteCountEnabled = isFlagTrue(SettingKeys.KEY_TOPIC_VOTE_COUNT_FLAG, settingsMap);
        accountSwitchReady = isFlagTrue(SettingKeys.KEY_IS_ACCOUNT_SWITCH_READY, settingsMap);
        inputNewDiseaseUserLevels = getSettingValue(SettingKeys.KEY_INPUT_NEW_DISEASE_SUPPORT_USER_LEVELS, settingsMap);
        videoAutoplayInMobileNetwork = isFlagTrue(SettingKeys.KEY_VIDEO_AUTOPLAY_IN_MOBILE_NETWORK, settingsMap);
        expertDoctorOnlineSign = isFlagTrue(SettingKeys.KEY_EXPERT_DOCTOR_ONLINE_SIGN_FLAG, settingsMap);

        userHeadImgClickableInComment = isFlagTrue(SettingKeys.KEY_USER_HEAD_IMG_CLICKABLE_IN_COMMENT, settingsMap);
        userHeadImgClickableInVideoInfo = isFlagTrue(SettingKeys.KEY_USER_HEAD_IMG_CLICKABLE_IN_VIDEO_INFO, settingsMap);
        userHeadImgClickableInPatientCaseDetail = isFlagTrue(SettingKeys.KEY_USER_HEAD_IMG_CLICKABLE_IN_PATIENT_CASE_INQUIRY_DETAIL, settingsMap);
        userHeadImgClickableInHealthConsultantList = isFlagTrue(SettingKeys.KEY_USER_HEAD_IMG_CLICKABLE_IN_HEALTH_CONSULTANT_LIST, settingsMap);

        diseaseSurveillancePestilenceSupported = isFlagTrue(SettingKeys.KEY_DISEASE_SURVEILLANCE_PESTILENCE_SUPPORTED, settingsMap);
        diseaseSurveillanceTitle = getSettingValue(SettingKeys.KEY_DISEASE_SURVEILLANCE_TITLE, settingsMap);
        diseaseSurveillanceImg = getSettingValue(SettingKeys.KEY_DISEASE_SURVEILLANCE_IMG, settingsMap);
        // The Dcloud date and ad switches default to shown (true) when their keys are absent.
        displayDateDcloud = isFlagNotFalse(SettingKeys.KEY_DISPLAY_DATE_DCLOUD, settingsMap);
        displayAdDcloud = isFlagNotFalse(SettingKeys.KEY_DISPLAY_AD_DCLOUD, settingsMap);
        homePageThemeColor = getSettingValue(SettingKeys.KEY_HOME_PAGE_THEME_COLOR_SETTING_DCLOUD, settingsMap);
        homePageVersion = getSettingValue(SettingKeys.KEY_HOME_PAGE_VERSION, settingsMap);
        healthRecordsHeaderBgColor = getSettingValue(SettingKeys.KEY_HEALTH_RECORDS_HEADER_BG_COLOR, settingsMap);
        videoAutoplayInMobileNetwork = isFlagNotFalse(SettingKeys.KEY_VIDEO_AUTOPLAY_IN_MOBILE_NETWORK, settingsMap);
        showDoctorIdentificationFlow = isFlagTrue(SettingKeys.KEY_SHOW_DOCTOR_IDENTIFICATION_FLOW, settingsMap);

        // Example: value "3" parses to 3, so the carousel time becomes 3000. Empty, null or
        // non-numeric values such as "abc" leave the previous time in place, because the parse
        // exception is swallowed.
        String v = getSettingValue(SettingKeys.KEY_ADVERTISEMENT_CAROUSEL_TIME, settingsMap);
        if (!TextUtils.isEmpty(v)) {
            try {
                advertisementCarouselTime = Integer.parseInt(v) * 1000;
            } catch (Exception e) {

            }
        }
    }

    /**
     * Re-applies a freshly fetched list to this shared instance; a null list changes nothing. It
     * only updates fields in memory and does not write to AppPreferences.
     */
    public void refresh(List<AppSettingsV2> settingsV2s) {
        applySettings(settingsV2s);
    }

    /**
     * Returns the record's value as stored, which may itself be null, or null when the key is
     * absent.
     */
    private String getSettingValue(String key, Map<String, AppSettingsV2> settingsMap) {
        AppSettingsV2 settings = settingsMap.get(key);
        if (settings != null) {
            return settings.value;
        }
        return null;
    }
}
