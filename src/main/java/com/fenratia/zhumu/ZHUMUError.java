package com.fenratia.zhumu;

/**
 * 用于定义相关错误码。
 */
public interface ZHUMUError {

  //成功
  public static final int ERROR_SUCCESS = 0;
  //无效或错误参数
  public static final int ERROR_INVALID_ARGUMENTS = 1;
  //非法的应用程序的 key 和密钥
  public static final int ERROR_ILLEGAL_APP_KEY_OR_SECRET = 2;
  //网络不可用
  public static final int ERROR_NETWORK_UNAVAILABLE = 3;
  //SDK不兼容
  public static final int ERROR_AUTHRET_CLIENT_INCOMPATIBLEE = 4;
  //token错误
  public static final int ERROR_AUTHRET_TOKENWRONG = 5;
  //设备不支持
  public static final int ERROR_DEVICE_NOT_SUPPORTED = 99;
  //未知错误
  public static final int ERROR_UNKNOWN = 100;

}
