/*
 * Converts throwables from network calls into ApiException objects carrying a numeric code and a
 * localized message from AppPreferences string resources. toApiException tests the throwable's
 * type branch by branch, in order. For retrofit HTTP errors it also switches on the status code,
 * and for 400 responses it parses the error body to use the server's own message. Codes come from
 * the nested ErrorCode values or the HTTP status constants.
 */
package com.common.base.net;

import android.text.TextUtils;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.model.BaseResponse;
import com.galbetra.android.lib.util.JsonUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

/**
 * 异常捕获处理
 */
public class ErrorHandler {

    /**
     * Internal codes that toApiException puts on ApiException. HTTP failures all keep
     * otherNetworkError except 401, which gets 2114 instead.
     */
    class ErrorCode {
        /**
         * 未知错误
         */
        public static final int genericError = 1000;
        /**
         * 数据异常
         */
        public static final int dataException = 1001;
        /**
         * 网络连接失败
         */
        public static final int connectFailed = 1002;
        /**
         * 其他网络异常
         */
        public static final int otherNetworkError = 1003;
        /**
         * 证书验证失败
         */
        public static final int certificateFailed = 1005;


    }

    /**
     * 接口返回错误
     */
    public static class ApiException extends Exception {

        /**
         * The constructor sets only code. This message field is separate from Throwable's
         * getMessage, which super(throwable) fills from the cause's toString, and toApiException
         * assigns it afterwards.
         */
        public int code;
        public String message;

        public ApiException(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }

    /**
     * Unchecked, so it can be thrown without being declared. Its fields shadow nothing in
     * Throwable, whose own message stays null because no message reaches super. toApiException
     * copies only message, not code.
     */
    public static class BusinessException extends RuntimeException {
        public String code;
        public String message;

        public BusinessException(String code, String message) {
            this.code = code;
            this.message = message;
        }
    }


    /**
     * 业务错误
     */
    private static final int badRequest = 400;

    /**
     * 提交数据因session超时异常
     */
    private static final int unauthorized = 401;

    /**
     * 被禁止
     */
    private static final int forbidden = 403;

    /**
     * 访问的资源不存在
     */
    private static final int notFound = 404;

    /**
     * 链接超时
     */
    private static final int requestTimeout = 408;

    /**
     * 服务器内部错误
     */
    private static final int serverError = 500;

    /**
     * 无效网关
     */
    private static final int badGateway = 502;

    /**
     * 服务繁忙
     */
    private static final int serviceUnavailable = 503;

    /**
     * 服务超时
     */
    private static final int gatewayTimeout = 504;

    /**
     * Maps any throwable to an ApiException with a code and user-facing text. The first matching
     * branch wins, and retrofit2.HttpException is tested before BusinessException and the JSON types.
     */
    public static ApiException toApiException(Throwable e) {
        ApiException ex;
        //HTTP错误
        if (e instanceof retrofit2.HttpException) {
            // Every HTTP error starts as otherNetworkError, then is logged and reported before the
            // switch. The switch picks the message, and only the 401 case changes the code.
            retrofit2.HttpException httpException = (retrofit2.HttpException) e;
            String HTTP_MESSAGE = "";
            int errorCode = ErrorCode.otherNetworkError;
            LogUtils.log(httpException.code() + "------" + httpException.getMessage());
            String errorCodeStr = "network_error_other";
            reportError(errorCodeStr, AppPreferences.getInstance().getStringById(R.string.wrong) + httpException.getMessage());
            switch (httpException.code()) {
                case unauthorized:
                    // For example, a 401 yields code 2114 with the session tip, while a 503 keeps
                    // 1003 with the server-busy text.
                    errorCode = 2114;
                    //鉴权失败
                    HTTP_MESSAGE = AppPreferences.getInstance().getStringById(R.string.session_overdue_tip);
                    break;
                case forbidden:
                    //权限错误
                    HTTP_MESSAGE = AppPreferences.getInstance().getStringById(R.string.deny_access);
                    break;
                case notFound:
                    //找不到
                    HTTP_MESSAGE = AppPreferences.getInstance().getStringById(R.string.access_resource_not_exist);
                    break;
                case badRequest:
                    //业务错误
                    try {
                        // ResponseBody.string() consumes the body, so it cannot be read again
                        // afterwards. A null parse result or null message falls back to
                        // data_exception. A null response() or errorBody() throws, which the
                        // generic catch turns into the same fallback.
                        BaseResponse errorBody = JsonUtils.fromJson(httpException.response().errorBody().string(), BaseResponse.class);
                        if (errorBody != null) {
                            HTTP_MESSAGE = errorBody.message;
                            if (HTTP_MESSAGE == null) {
                                HTTP_MESSAGE = AppPreferences.getInstance().getStringById(R.string.data_exception);
                            }
                        } else {
                            HTTP_MESSAGE = AppPreferences.getInstance().getStringById(R.string.data_exception);
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        HTTP_MESSAGE = AppPreferences.getInstance().getStringById(R.string.data_exception);
                    } catch (Exception ex1) {
                        ex1.printStackTrace();
                        HTTP_MESSAGE = AppPreferences.getInstance().getStringById(R.string.data_exception);
                    }
                    break;
                case requestTimeout:
                    //请求超时
                    HTTP_MESSAGE = AppPreferences.getInstance().getStringById(R.string.connect_fail);
                    break;
                case serverError:
                // 500, 502, 503 and 504 all share the server-busy message.
                case badGateway:
                case serviceUnavailable:
                case gatewayTimeout:
                    //服务器错误
                    HTTP_MESSAGE = AppPreferences.getInstance().getStringById(R.string.server_busy_try_again);
                    break;
                // Any other status, such as 405 or 429, gets the data_exception text with code
                // 1003.
                default:
                    //其他
                    HTTP_MESSAGE = AppPreferences.getInstance().getStringById(R.string.data_exception);
            }
            ex = new ApiException(e, errorCode);
            ex.message = HTTP_MESSAGE;
            return ex;
        }
        //远程返回的错误
        else if (e instanceof BusinessException) {
            LogUtils.log("------" + ((BusinessException) e).message);
            ex = new ApiException(e, ErrorCode.genericError);
            ex.message = ((BusinessException) e).message;
            return ex;
        }
        //解析json错误
        else if (e instanceof JsonParseException
                || e instanceof JSONException) {
            ex = new ApiException(e, ErrorCode.dataException);
            ex.message = AppPreferences.getInstance().getStringById(R.string.data_exception);
            String errorCodeStr = "network_error_other";
            reportError(errorCodeStr, AppPreferences.getInstance().getStringById(R.string.wrong) + e.getMessage());
            return ex;
        }
        //服务器无法连接错误
        else if (e instanceof ConnectException) {
            ex = new ApiException(e, ErrorCode.connectFailed);
            ex.message = AppPreferences.getInstance().getStringById(R.string.connect_fail);
            return ex;
        }
        //证书错误
        else if (e instanceof SSLHandshakeException) {
            ex = new ApiException(e, ErrorCode.certificateFailed);
            ex.message = AppPreferences.getInstance().getStringById(R.string.certificate_validation_failed);
            return ex;
        }
        //未知其他错误
        else {
            // Unmatched errors get genericError with the connection-failure text. Their message is
            // logged only when it is neither null nor empty.
            ex = new ApiException(e, ErrorCode.genericError);
            ex.message = AppPreferences.getInstance().getStringById(R.string.connect_fail);
            if (!TextUtils.isEmpty(e.getMessage())) {
                LogUtils.log(e.getMessage());
            }
            return ex;
        }
    }

    private static void reportError(String errorCode, String errorDescription){
    }

}
