/*
 * Models a message exchanged with web content. Its instance fields carry an action, a type, a user
 * id, a source id, a role, a token, a group id, a branch id and an untyped payload. The static
 * strings are the known values those fields are compared against. Most fields are private and have
 * a setter and getter pair, but groupId is public and has neither.
 */
package com.common.base.model.web;

public class WebCallbackSyn {
    /**
     * These are static but not final, so they are not compile-time constants: compare them with
     * equals, since they cannot be used as switch case labels.
     */
    public static String JOIN_CHAT_GROUP = "joinGroup";
    public static String CREATE_CHAT_GROUP = "createGroup";
    public static String EXIT_CHAT_GROUP = "abortGroup";
    public static String SWITCH_ACCOUNT = "switchAccount";
    public static String RECOMMEND_SCIENCE_PUSH_POPULAR = "pushPopular";
    public static String LOAD_NEW_MESSAGE = "loadNewMessage";
    public static String PUBLISH_ARTICLE = "publishArticle";
    public static String ADD_PRODUCT_FEEDBACK = "addProductFeedback";
    public static String SELECT_HOME_MEMBER = "selectHomeMember";
    public static String HOME_DOCTOR = "familyDoctor";
    public static String HEALTH_CONSULTANT = "healthConsultant";
    public static String PARTICIPATE_RESEARCH = "participateResearch";
    public static String TYPE_APPLY_MSL = "applyMSL";
    public static String REFRESH_HEALTH_PORTRAIL_DATA = "refreshHealthPortrialDataBoard";
    public static String REFRESH_HEALTH_PORTRAIL = "RefreshHealthPortrial";
    public static String MED_BRAIN_CHART = "medBrainChart";
    public static String ON_MED_BRAIN_READY ="onMedBrainReady";
    public static String HISTORY_CASE = "historyCase";
    public static String PUBLISH_CASE ="publishCase";

    /**
     * A paired request to enter or leave full-screen mode.
     */
    public static String ENTER_FULL_SCREEN = "enterFullScreen";
    public static String EXIT_FULL_SCREEN = "exitFullScreen";

    public static String ACTION_APPLY = "apply";
    public static String ACTION_CANCEL = "cancel";

    /**
     * Like and dislike are opposites; comment and deleteComment are another pair.
     */
    public static String ACTION_LIKE = "like";
    public static String ACTION_DISLIKE = "dislike";
    public static String ACTION_COMMENT = "comment";
    public static String ACTION_DELETE_COMMENT = "deleteComment";

    /**
     * Role values are uppercase, unlike the camel-case event names above, so comparisons are
     * case-sensitive.
     */
    public static String ROLE_DOCTOR ="DOCTOR";
    public static String ROLE_PATIENT="PATIENT";

    public static String USER_INFO_CHANGE="updateUserBasicInfo";

    private String action;
    private String type;
    private String dzjUserId;
    private String sourceId;
    private String role;
    private String runAsUserToken;
    /**
     * Typed as Object, so callers of getData must check and cast the runtime type themselves.
     */
    private Object data;
    public  String groupId;
    private String branchCenterId;


    public String getAction() {
        return action;
    }

    public String getBranchCenterId() {
        return branchCenterId;
    }

    public void setBranchCenterId(String branchCenterId) {
        this.branchCenterId = branchCenterId;
    }

    public String getType() {
        return type;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getDzjUserId() {
        return dzjUserId;
    }

    public void setDzjUserId(String dzjUserId) {
        this.dzjUserId = dzjUserId;
    }

    public Object getData() {
        return data;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }

    /**
     * These accessor names drop the word User, although the field they read and write is
     * runAsUserToken.
     */
    public void setRunAsToken(String runAsUserToken) {
        this.runAsUserToken = runAsUserToken;
    }

    public String getRunAsToken() {
        return runAsUserToken;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setType(String type) {
        this.type = type;
    }

}
