package com.fenratia.zhumu;

/**
 * 认证的错误码。
 */
public interface ZHUMUAuthenticationError {
    /**
     * 认证成功。
     */
    public static final int AUTH_ERROR_SUCCESS = 0;
    /**
     * 邮箱登录应该被禁用。
     */
    public static final int AUTH_EMAIL_LOGIN_DISABLE = 1;
    /**
     * 错误的用户名。
     */
    public static final int AUTH_ERROR_USER_NOT_EXIST = 2;
    /**
     * 错误的密码。
     */
    public static final int AUTH_ERROR_WRONG_PASSWORD = 3;
    /**
     * 账户被锁定，因为有太多的登录尝试失败。
     */
    public static final int AUTH_ERROR_WRONG_ACCOUNTLOCKED = 4;
    /**
     * SDK 需要更新。
     */
    public static final int AUTH_ERROR_WRONG_SDKNEEDUPDATE = 5;
    /**
     * 登录失败次数过多。
     */
    public static final int AUTH_ERROR_WRONG_TOOMANY_FAILED_ATTEMPTS = 6;
    /**
     * SMS 验证码错误。
     */
    public static final int AUTH_ERROR_WRONG_SMSCODEERROR = 7;
    /**
     * 提供的 SMS 验证码过期。
     */
    public static final int AUTH_ERROR_WRONG_SMSCODEEXPIRED = 8;
    /**
     * SDK 错误的电话号码格式。
     */
    public static final int AUTH_ERROR_WRONG_PHONENUMBERFORMATINVALID = 9;

    /**
     * 登录令牌无效。
     */
    public static final int AUTH_ERROR_LOGINTOKENINVALID = 10;
    /**
     * 某些未知情况的失败。
     */
    public static final int AUTH_ERROR_WRONG_OTHER_ISSUE = 100;

}
