/*
 * Gives the web container its login page address, copied from AppConfig's login web URL constant.
 */
package com.common.base.url;

/**
 * Pages that open in the web container.
 */
public interface UrlConfig {

    interface Urls {
        String LOGIN = AppConfig.LoginUrls.LOGIN_WEB_URL;
    }
}
