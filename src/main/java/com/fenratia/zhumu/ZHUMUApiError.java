package com.fenratia.zhumu;

/**
 * 错误码定义。
 */
public interface ZHUMUApiError {

  /**
   * 成功。
   */
  public static final int API_ERROR_SUCCESS = 0;
  /**
   *失败：参数为空
   */
  public static final int API_ERROR_FAILED_NULLPOINTER = 1;
  /**
   * 配置的密钥错误。
   */
  public static final int API_ERROR_FAILED_WRONGPARAMETERS = 6;
  /**
   * 不兼容的SDK。
   */
  public static final int API_ERROR_FAILED_CLIENT_INCOMPATIBLE = 8;
  /**
   * SDK不支持邮箱登录。
   */
  public static final int API_ERROR_EMAIL_LOGIN_IS_DISABLED = 9;
  /**
   * 无效状态
   */
  public static final int API_INVALID_STATUS = 101;

}
