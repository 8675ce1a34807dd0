/*
 * Groups the fixed strings the app shares between its screens and requests into nested interfaces:
 * status and type codes, parameter and profile-field keys, local list cache names, numeric codes
 * and the HTML of the privacy prompt. Every field is implicitly public static final. Every field
 * except DiagnoseMethod's four holds a literal, so callers inline its value at compile time.
 * DiagnoseMethod's values are read through AppPreferences when that nested interface is first
 * initialized, so it depends on AppPreferences being usable at that moment. The same text often
 * appears in several groups (OPEN, APPROVED, VIDEO, CASE), so a raw value alone does not say which
 * group it belongs to.
 */
package com.common.base.url;

import com.common.base.R;
import com.common.base.app.AppPreferences;

/**
 * 项目通用常量
 **/
public interface ServiceConstants {

    /**
     * 用户协议与隐私政策提示内容（HTML）
     */
    interface PrivacyAgreement {
        /**
         * Every String in this file built only from literals is a compile-time constant, and the
         * compiler copies it into each caller. After changing a value, rebuild every module that
         * reads it. This text is HTML: the &nbsp; paragraphs act as blank spacer lines, and the
         * inline styles set line spacing and link colour.
         */
        String agreementHtml = "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">亲爱的用户，感谢您信任并使用示例应用！</p>\n"
                + "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">&nbsp;</p>\n"
                + "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">我们依据最新的法律要求，我们更新了用户协议、隐私政策，并根据您使用服务的具体功能对您的个人信息进行收集、使用。请您仔细阅读<a href=\"https://sso.example/idp/page/agreement/service\"><span style=\"text-decoration: underline;\"><span style=\"color: #2dc26b; text-decoration: underline;\">《示例应用用户服务协议》</span></span></a>和<a href=\"https://sso.example/idp/page/agreement/privacy\"><span style=\"text-decoration: underline; color: #2dc26b;\">《隐私政策》</span></a>，并确认了解我们对您的个人信息处理原则。</p>\n"
                + "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">&nbsp;</p>\n"
                + "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">【划重点】我们将通过《隐私政策》向您说明：</p>\n"
                + "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">&nbsp;</p>\n"
                + "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">1、为了您可以更好的享受我们提供的商品以及服务，我们会根据您的授权内容，收集和使用对应的必要信息（例如您的位置信息、摄像头、录音、手机存储等）</p>\n"
                + "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">&nbsp;</p>\n"
                + "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">2、您可以对上述信息进行访问、更正、删除以及注销账户，我们也将提供专门的个人信息保护联系方式。</p>\n"
                + "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">&nbsp;</p>\n"
                + "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">3、未经您的授权同意，我们不会将上述信息共享给第三方或用于您未授权的其他用途。</p>";
        /**
         * Has the same paragraphs, styles and wording as agreementHtml, and only the two link
         * targets differ. Any change to the text or styling has to be made in both strings, or the
         * two prompts stop matching.
         */
        String agreementHtmlAlternate = "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">亲爱的用户，感谢您信任并使用示例应用！</p>\n"
                + "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">&nbsp;</p>\n"
                + "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">我们依据最新的法律要求，我们更新了用户协议、隐私政策，并根据您使用服务的具体功能对您的个人信息进行收集、使用。请您仔细阅读<a href=\"https://sso-test.example/idp/page/agreement/service\"><span style=\"text-decoration: underline;\"><span style=\"color: #2dc26b; text-decoration: underline;\">《示例应用用户服务协议》</span></span></a>和<a href=\"https://sso-test.example/idp/page/agreement/privacy\"><span style=\"text-decoration: underline; color: #2dc26b;\">《隐私政策》</span></a>，并确认了解我们对您的个人信息处理原则。</p>\n"
                + "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">&nbsp;</p>\n"
                + "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">【划重点】我们将通过《隐私政策》向您说明：</p>\n"
                + "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">&nbsp;</p>\n"
                + "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">1、为了您可以更好的享受我们提供的商品以及服务，我们会根据您的授权内容，收集和使用对应的必要信息（例如您的位置信息、摄像头、录音、手机存储等）</p>\n"
                + "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">&nbsp;</p>\n"
                + "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">2、您可以对上述信息进行访问、更正、删除以及注销账户，我们也将提供专门的个人信息保护联系方式。</p>\n"
                + "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">&nbsp;</p>\n"
                + "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">3、未经您的授权同意，我们不会将上述信息共享给第三方或用于您未授权的其他用途。</p>";
    }

    /**
     * 视频类型
     */
    interface VideoType {
        /**
         * Codes are matched by exact text. This is the underscored LIVE_VIDEO, while
         * ShareType.liveVideo and ContentKind.liveVideoAlt are LIVEVIDEO, so a value taken from
         * one of those groups is not equal to this one.
         */
        String video = "VIDEO";
        String liveVideo = "LIVE_VIDEO";
    }

    /**
     * 列表条目的展示样式
     */
    interface ItemLayoutStyle {
        /**
         * Five layout codes; a value outside these five matches none of them, so a comparison
         * chain over them needs its own fallback branch.
         */
        String all = "ALL";
        String simple = "SIMPLE";
        String imgLeft = "IMG_LEFT";
        String imgRight = "IMG_RIGHT";
        String multiImg = "MULTI_IMG";
    }

    /**
     * 日期单位
     */
    interface DateUnit {
        /**
         * String.equals is case-sensitive, so a lower-case "year" does not equal year here.
         */
        String year = "YEAR";
        String month = "MONTH";
        String day = "DAY";
    }

    interface DcloudServiceType {
        String dcloudService = "DCLOUD_SERVICE";
    }

    interface HomeDoctorType {
        String homeDoctor = "HOME_DOCTOR";
    }

    /**
     * 故障状态
     */
    interface ProblemStatus {
        /**
         * OPEN is also the text of PaymentStatus.paymentOpen, so a bare status string cannot tell
         * a problem from a payment; the group has to be known from context.
         */
        String statusOpen = "OPEN"; //:开启中

        /**
         * Spelled CANCELED with one L, whereas PaymentStatus.paymentCancelled is CANCELLED with
         * two; the two fields are different strings and never compare equal.
         */
        String statusCanceled = "CANCELED";  //:已关闭

        String statusProcessing = "PROCESSING";  //:处理中

        String statusResolved = "RESOLVED";  //:已处理

    }

    /**
     * 问诊单付款状态
     */
    interface PaymentStatus {
        String paymentPaid = "PAID"; //已付款
        String paymentOpen = "OPEN";//待付款
        String paymentOverdueClosed = "OVERDUE_CLOSED";//逾期未付款
        String paymentCancelled = "CANCELLED";//提前取消交易
        String paymentRefund = "REFUND";//退款
    }

    /**
     * 公司详情中的类型
     */
    interface BranchCenterType {
        /**
         * BRANCH_CENTER is also the value of ContentKind.branchCenter and SearchType.branchCenter,
         * so equals comparisons across these groups succeed.
         */
        String branchCenter = "BRANCH_CENTER"; //分中心
    }

    /**
     * 学术内容类型
     */
    interface AcademicContentType {
         /**
          * Several of these values reappear elsewhere: VIDEO in VideoType, ContentKind and
          * ShareType, ACTIVITY and CONFERENCE in ContentKind. Changing one field here does not
          * change the others.
          */
         String academicianVideo="ACADEMICIAN_VIDEO";
         String video="VIDEO";
         String specialColumn="SPECIAL_COLUMN";
         String activity="ACTIVITY";
         String advertisement="ADVERTISEMENT";
         String hotSpot="HOT_SPOT";
         String normalSlide="NORMAL_SLIDE";
         String normalRotation="NORMAL_ROTATION";//普通轮播图
         String conference="CONFERENCE";

    }


    /**
     * Content kinds overlap other groups by text, for example ARTICLE also appears in ShareType
     * and SearchType, and CASE appears in ShareType and SearchType.
     */
    interface ContentKind {
        String liveVideo = "LIVE_VIDEO";//明星直播
        /**
         * Both LIVE_VIDEO and LIVEVIDEO are listed as separate fields, so code that has to accept
         * either spelling must test liveVideo and liveVideoAlt.
         */
        String liveVideoAlt = "LIVEVIDEO";
        String live = "LIVE"; //直播
        String article = "ARTICLE"; //文章
        String dynamicEvent = "DYNAMIC_EVENT"; // 动态
        String news = "NEWS";    //寰宇专题--七日热点
        String video = "VIDEO";  //新视频
        /**
         * case is a Java keyword and cannot be a field name, hence caseType; the value is still
         * CASE.
         */
        String caseType = "CASE"; //会诊
        String banner = "BANNER";
        String album = "ALBUM";
        String medicalGroupService = "MEDICAL_GROUP_SERVICE"; //医院医生分组
        String bannerGroup = "BANNER_GROUP";//广告
        String company = "COMPANY";//旗下公司,//健康品--旗下企业
        String companyCooperation = "COMPANY_COOPERATION"; //合作伙伴,
        String activity = "ACTIVITY";
        String branchCenter = "BRANCH_CENTER";//分中心
        String conference = "CONFERENCE";//学术会议
    }


    /**
     * 按钮状态
     */
    interface SwitchState {
        /**
         * OFF and ON are upper case, so a lower-case "on" or a boolean turned into text ("true")
         * does not equal either.
         */
        String off = "OFF"; //关闭
        String on = "ON";   //开启
    }

    /**
     * 视频的流类型
     */
    interface StreamType {
        String dzjSingleStream = "DZJ_SINGLE_STREAM"; //云平台单路流
        String dzjMultiMixStream = "DZJ_MULTI_MIX_STREAM";//云平台多路合并混音流
        String gensee = "GENSEE";//第三方 直播云
        String externalLink = "EXTERNAL_LINK";//第三方外链

    }

    /**
     * 视频直播状态
     */
    interface LiveStatus {
        /**
         * These strings carry no order: compareTo sorts them alphabetically (ARCHIVED before
         * CREATED before ENDED), not by lifecycle, so any before-or-after check needs its own
         * mapping.
         */
        String created = "CREATED";
        String online = "ONLINE";
        String started = "STARTED";
        String ended = "ENDED";
        String archived = "ARCHIVED";
        String paused = "PAUSED";
    }

    /**
     * 健康数据 健身类型
     */
    interface SportType {
        String likeSport = "LIKE_SPORT"; //喜欢运动
    }

    /**
     * 健康数据类型
     */
    interface HealthDataType {
        String steps = "STEPS"; //步数
        String runningSteps = "RUNNING_STEPS"; //跑步步数
        String floors = "FLOORS";//楼层数
        String totalSleep = "TOTAL_SLEEP"; //总睡眠
        String deepSleep = "DEEP_SLEEP"; //深睡
        String shallowSleep = "SHALLOW_SLEEP"; //浅睡
        /**
         * The two pressure codes have no underscore (MINIMUMPRESSURE, MAXIMUMPRESSURE), unlike the
         * other codes in this group, and are compared exactly as written.
         */
        String minimumPressure = "MINIMUMPRESSURE"; //最低血压
        String maximumPressure = "MAXIMUMPRESSURE";  //最高血压
        String heartRate = "HEART_RATE"; // 心率
        String temperature = "TEMPERATURE"; //体温
        String todayWorkingHours = "TODAY_WORKING_HOURS"; //上班时间
        String todaySporting = "TODAY_SPORTING"; //运动时间
        String todaySportTimes = "TODAY_SPORT_TIMES"; //运动次数
        String signExpression = "SIGN_EXPRESSION"; //签名表情
        String extraCode = "RCNUYSLV";
    }

    /**
     * 咨询的解决状态
     */
    interface ResolveStatus {
        /**
         * CREATED also appears in LiveStatus and ReviewStatus, and RESOLVED in ProblemStatus; the
         * texts are equal across the groups.
         */
        String created = "CREATED";
        String resolved = "RESOLVED";
    }
    /**
     * 解决
     */
    interface SolveAction {
        /**
         * Lower case, unlike the status codes around it; CertifyStatus.solveAction holds the same
         * "solve" text.
         */
        String solve = "solve";
    }
    /**
     * 诊疗服务分类类型
     */
    interface ServiceCategory {
        /**
         * Four service categories; only these exact upper-case texts match.
         */
        String standard = "STANDARD"; //标准服务
        String tcm = "TCM";//中医
        String nursing = "NURSING";//护理
        String pharmacy = "PHARMACY";//药房
    }

    /**
     * 诊断方法，中医服务
     */
    interface DiagnoseMethod {
        /**
         * Unlike every other value in this file, these are not compile-time constants. Each is
         * fetched by resource id through AppPreferences when DiagnoseMethod is first initialized,
         * on the first read of any of its four fields. The text obtained then is kept for the rest
         * of the process, so later changes are not picked up. A throw inside that call surfaces as
         * ExceptionInInitializerError, and the interface stays unusable afterwards. They also
         * cannot serve as switch case labels.
         */
        String inspection = AppPreferences.getInstance().getStringById(R.string.inspection);//望诊
        String smellingDiagnose = AppPreferences.getInstance().getStringById(R.string.smelling_diagnose); //闻诊
        String askDiagnose = AppPreferences.getInstance().getStringById(R.string.ask_diagnose);//问诊
        /**
         * All four lookups run in declaration order during that single initialization; a new field
         * added here joins the same step.
         */
        String pulseFeeling = AppPreferences.getInstance().getStringById(R.string.pulse_feeling); //切诊
    }

    /**
     * 咨询的答案的状态
     */
    interface AnswerStatus {
        /**创建未解决*/
        String notAnswered = "NOT_ANSWERED";
        /**已回答，回复*/
        String answered = "ANSWERED";
        /**已解决，追问*/
        String closed = "CLOSED";
    }

    /**
     * 追问的回答的状态
     */
    interface FinishStatus {
        /**已完成，有效*/
        String finishedEffective = "FINISHED_EFFECTIVE";
        /**已完成，无效*/
        String finishedIneffective = "FINISHED_INEFFECTIVE";
        /**已完成，效果未知*/
        String finishedUnknown = "FINISHED_UNKNOWN";
        /**未完成*/
        String unfinished = "UNFINISHED";
        /**未提供*/
        String unProvided = "UN_PROVIDED";
    }

    /**
     * 会诊历史的接口参数
     */
    interface HistoryCaseType {
        /**医生的会诊历史*/
         String historyCaseDoctor = "history_case_doctor";
    }

    /**
     * 分享的类型
     */
    interface ShareType {
        /**视频*/
        String video = "VIDEO";
        /**会诊*/
        String caseType = "CASE";
        /**直播视频*/
        String liveVideo = "LIVEVIDEO";
        /**有赞商品*/
        String product = "PRODUCT";
        /**活动*/
        String activity = "ACTIVITY";
        /**文章*/
        String article = "ARTICLE";
        /**主题*/
        String topic = "TOPIC";
        /**评论*/
        String comment = "COMMENT";
    }

    /**
     * 获取医生详细信息后的传递参数
     */
    interface DoctorDetailKeys {
        String doctorDetail = "DOCTOR_DETAIL";
        String category = "CATEGORY";
        String isNeedPlatformDoctor = "IS_NEED_PLATFORM_DOCTOR";
        String containSelfTip = "CONTAIN_SELF_TIP";
        /**
         * The key is the literal text SETION_LIST, not the field name, so both the writer and the
         * reader have to go through this constant for the value to be found.
         */
        String sectionList = "SETION_LIST";
    }

    /**
     * 专家或机构
     */
    interface AcademicianType {
        String academician = "ACADEMICIAN";//专家或机构
    }

    /**
     * 二次分诊之后的路由所传的参数
     */
    interface CostConfirmType {
        /**费用确认的会诊*/
        String costConfirmCase = "COST_CONFIRM_CASE";
        /**在线问诊*/
         String onlineAskWm = "ONLINE_ASK_WM";
    }

    /**
     * 病历的类型
     * 1.综合记录;2.现病史;3.既往史;4.体格检查;5.个人史;6.辅助检查
     */
    interface MedicalRecordSection {
        /** 综合记录*/
        String general = "GENERAL";
        /** 现病史*/
        String symptom = "SYMPTOM";
        /** 既往史*/
        String pastMedicalHistory="PAST_MEDICAL_HISTORY";
        /** 体格检查*/
        String physicalExamination="PHISICAL_EXAMINATION";
        /** 个人史*/
        String personalHistory="PERSONAL_HISTORY";
        /** 辅助检查*/
        String assistantExamination="ASSISTANT_EXAMINATION";
    }

    /**
     * 医生修改个人信息
     */
    interface DoctorProfileField {
        /**
         * The lower-camel values name single profile fields. The CHANGE_TYPE_ values further down
         * form a separate set, so a field name never equals a change code.
         */
        String profileName = "name";
        String profileNickname = "nickname";
        String profileBrief = "brief";
        String profileCollage = "collage";
        String profileSociety = "society";
        String profileAchievementSummary = "achievementSummary";
        /**执业经历*/
        String profileExperience = "experience";
        /**获得成就*/
        String profileAchievement = "achievement";
        /**个人擅长*/
        String profileField = "field";

        /*
         * 个人资料修改类型
         */
        String changeBloodType = "CHANGE_TYPE_BLOOD_TYPE";
        /**
         * Each change code is CHANGE_TYPE_ followed by the upper-snake form of the attribute, for
         * example height gives CHANGE_TYPE_HEIGHT and children count gives
         * CHANGE_TYPE_CHILDREN_COUNT.
         */
        String changeHeight = "CHANGE_TYPE_HEIGHT";
        String changeWeight = "CHANGE_TYPE_WEIGHT";
        String changeEducation = "CHANGE_TYPE_EDUCATION";
        String changeJob = "CHANGE_TYPE_JOB";
        String changeDuty = "CHANGE_TYPE_DUTY";
        String changeIncome = "CHANGE_TYPE_INCOME";
        String changeMarriage = "CHANGE_TYPE_MARRIAGE";
        String changeChildrenCount = "CHANGE_TYPE_CHILDREN_COUNT";
        String changeFatherAge = "CHANGE_TYPE_FATHER_AGE";
        String changeMotherAge = "CHANGE_TYPE_MOTHER_AGE";
        String changeSisterBrotherCount = "CHANGE_TYPE_SISTER_BROTHER_COUNT";
        String changeRankInFamily = "CHANGE_TYPE_RANK_IN_FAMILY";
    }

    /**
     * 跳转到修改患者的既往病史
     */
    interface DiseaseKeys {
        /**
         * Lower-camel key texts, unlike the upper-snake keys in DoctorDetailKeys; the exact
         * spelling has to match on both ends.
         */
        String diseases = "diseases";
        String isDisease = "isDisease";
    }

    /**
     *会诊页面医生与病人的角色
     * **/
    interface RoleType{
        /**
         * 医生
         */
        String doctor="Doctor";
        /**
         * 病人
         */
        String patient="Patient";
    }

    /**
     *问诊单的咨询名字，用于记录发送的时候输入款输入的内容
     * **/
    interface InquireNamePrefix{
        /**
         * 会诊界面的会诊信息输入款前缀
         */
        String caseClinicalInquireNamePrefix="CASE_CLINICAL_INQUIRE_NAME_";
        /**
         * 会诊界面的SMO自由提问的内容前缀
         */
         String caseSmoNamePrefix = "CASE_SMO_NAME_";
        /**
         * 会诊界面的SMO追问前缀
         */
         String caseSmoAppendPrefix = "CASE_SMO_APPEND_";
        /**
         * 问诊界面的免费付费的问诊内容前缀
         */
         String healthInquirePrefix = "HEALTH_INQUIRE_";

        /**
         * 【付费】健康问诊内容
         */
         String payHealthInquirePrefix = "PAY_HEALTH_INQUIRE_";

        /**
         * 【付费】健康问诊追问内容
         */
         String casePayHealthInquireAppendPrefix = "CASE_PAY_HEALTH_INQUIRE_APPEND_";


    }

    /**
     * 列表数据本地缓存的名字
     * **/
    interface ListNames{
        /**
         * 通用的列表名字
         */
        String singleListName="SingleListName";
        /**
         * 会诊模块的我的购买列表
         */
        String caseMyBuyList="CaseMyBuyList";
        /**
         * 会诊模块的我的收藏列表
         */
        String caseMyCollectList="CaseMyCollectList";
        /**
         * 学术科室的我的购买列表
         */
        String academicMyBuyList="AcademicMyBuyList";
        /**
         * 学术科室的我的收藏列表
         */
        String academicMyCollectList="AcademicMyCollectList";
        /**
         * 学术科室的我发表的
         */
        String academicReleasedList="AcademicReleasedList";
        /**
         * 学术科室的我的草稿
         */
        String academicReleasingList="AcademicReleasingList";
    }

    /**
     * 审批状态
     * **/
    interface ApproveStatus {
        /**
         * 待审批
         */
        String waitToApprove="WAIT_TO_APPROVE";

        /**
         * 已经审批通过
         */
        String approved="APPROVED";

        /**
         * 审核不通过
         */
        String rejected="REJECTED";

        /**
         * 分配中
         */
        String inDistribution="IN_DISTRIBUTION";

        /**
         * 会诊追问答案待评价
         */
        String answerWaitToAssessment = "ANSWER_WAIT_TO_ASSESSMENT";

        /**
         * 会诊追问答案已接受
         */
        String answerAccepted = "ANSWER_ACCEPTED";

        /**
         * 会诊仲裁
         */
        String arbitration = "ARBITRATION";

        /**
         * 学术草稿
         */
        String draft = "DRAFT";

        /**
         * 学术待处理，驳回或审核不通过
         */
        String followUp = "FOLLOW_UP";

        /**
         * 学术未上线
         */
        String unpublish = "UNPUBLISH";

    }

    /**
     * 搜索的类型
     * **/
    interface SearchType{
        /**
         * 用户
         */
        String user="USER";
        /**
         * 会诊
         */
        String caseType="CASE";
        /**
         * 文章
         */
        String article="ARTICLE";
        /**
         * 精彩视频
         */
        String video="VIDEO";
        /**
         * 七日消息
         */
        String news="NEWS";
        /**
         * 疾病百科
         */
        String disease="DISEASE";
        /**
         * 寰宇中心
         */
        String medical="MEDICAL";
        /**
         * 分中心
         */
        String branchCenter = "BRANCH_CENTER";
        /**
         * 西医百科
         */
        String medicalPopular="MEDICAL_POPULAR";
        /**
         * 医院
         */
        String hospital = "HOSPITAL";
        /**
         * 全球医疗
         */
        String medicalGroupService = "MEDICAL_GROUP_SERVICE";
        /**
         * 健康品商城
         */
        String company="COMPANY";
        /**
         * 所有
         */
        String all="ALL";
    }

    /**
     * 审核的类型
     * **/
    interface ReviewStatus{
        /**
         * CREATED, APPROVED and REJECTED also appear in ResolveStatus, ApproveStatus and
         * CertifyStatus with the same text, so a value alone cannot show which group set it.
         */
        String created="CREATED";
        String approved="APPROVED";
        String rejected="REJECTED";
    }

    /**
     * 证件状态
     * **/
    interface CertifyStatus{
        /**
         * 解决
         */
        String solveAction = "solve";
        /** 审核中*/
        String certifying = "CERTIFYING";
        /** 没有申请认证*/
        String notCertify = "NOTCERTIFY";
        /** 已认证，绿色*/
        String certified = "CERTIFIED";
        /**已经驳回,红色*/
        String rejected = "REJECTED";
        /** 无关联*/
        String noRelated = "NO_RELATED";

        /**
         * 审批通过
         */
        String approved = "APPROVED";
        /**
         * 待审批
         */
        String waitToApprove="WAIT_TO_APPROVE";
        /**
         * 错误码
         */
        int code1223 = 1223;
        /**
         * These ints are literals too, inlined into callers like the strings, so changing one
         * needs every reading module rebuilt; they are compared as plain numbers.
         */
        int code9999 = 9999;
        int code9998 = 9998;
        int code9997 = 9997;
        int code9996 = 9996;
        int code9995 = 9995;
        int code9994 = 9994;
        int code9993 = 9993;
        int code1000 = 1000;
        int code998 = 998;
        int code997 = 997;
        int code996 = 996;
        int code995 = 995;
        int code994 = 994;
        int code993 = 993;
        int code1001 = 1001;
        int code1005 = 1005;

        /**
         * 驳回
         */
        String reject = "reject";

        /**
         * 下发
         */
        String distribute = "distribute";
    }
}
