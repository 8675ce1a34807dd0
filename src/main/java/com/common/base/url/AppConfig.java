/*
 * Page addresses built by joining paths onto the H5 host, which is read once when this interface
 * is first initialised, so a later change of environment leaves them unchanged. Format constants
 * take their ids through String.format, in the order their comments give.
 */
package com.common.base.url;

import com.common.base.net.ApiManager;

/**
 * Addresses of the app's web pages, on the H5 host of the current environment.
 */
public interface AppConfig {

    /**
     * Evaluated once at initialisation; if getH5Url returned null, every address below would start
     * with the text "null".
     */
    String H5_HOST = ApiManager.getApiProvider().getH5Url();

    /**
     * Fixed addresses with no placeholders; use them as they are, without String.format.
     */
    interface Url {
        String ABOUT_URL = H5_HOST + "page/about";
        String DELETE_ACCOUNT_URL = H5_HOST + "page/account/delete";
    }

    /**
     * Example: String.format(MEETING_DETAIL, "abc") gives H5_HOST + "page/meeting/detail?key=abc".
     */
    interface Urls {
        /** %s: the meeting key */
        String MEETING_DETAIL = H5_HOST + "page/meeting/detail?key=%s";
    }

    /**
     * The query already has one parameter, so appending "&lang=en" gives H5_HOST +
     * "page/login?app=meeting&lang=en".
     */
    interface LoginUrls {
        /** Callers append "&name=value" parameters. */
        String LOGIN_WEB_URL = H5_HOST + "page/login?app=meeting";
    }

    /**
     * The activity address uses %d, so it needs an int or long id; passing a String to
     * String.format throws IllegalFormatConversionException.
     */
    interface ServerUrl {
        /** %s: the news id */
        String NEWS_DETAIL_FORMAT = H5_HOST + "page/news/detail?id=%s";
        /** %d: the activity id */
        String url = H5_HOST + "page/activity?id=%d";
    }

    /**
     * WORKING_GROUP_FORMAT takes the name before the id, unlike the others, and String.format
     * inserts that name exactly as given.
     */
    interface GroupUrls {
        /** %s: group id */
        String USER_URL_FORMAT = H5_HOST + "page/group/user?id=%s";
        /** %s: group id, %s: layer */
        String CONFERENCE_GROUP_FORMAT = H5_HOST + "page/group/conference?id=%s&layer=%s";
        /** %s: group id, %s: layer */
        String COMPANY_GROUP_FORMAT = H5_HOST + "page/group/company?id=%s&layer=%s";
        /** %s: group name, %s: group id */
        String WORKING_GROUP_FORMAT = H5_HOST + "page/group/working?name=%s&id=%s";
        /** %s: group id, %s: layer */
        String DEFAULT_GROUP_FORMAT = H5_HOST + "page/group?id=%s&layer=%s";
    }

    /**
     * The second argument brings its own "=": product "42" with "=C01" gives
     * "?productId=42&medicalSubjectCode=C01", while "" leaves a bare "&medicalSubjectCode"
     * parameter.
     */
    interface ProductDetailUrls {
        String SUBJECT_URL = H5_HOST + "page/product/subject";
        /** %s: product id, %s: "=subject code" or "" */
        String SUBJECT_FORMAT = SUBJECT_URL + "?productId=%s&medicalSubjectCode%s";
        String ID_URL = H5_HOST + "page/product/detail";
        /** %s: product id */
        String ID_FORMAT = ID_URL + "?productId=%s";
    }

    /**
     * Same argument rules as ProductDetailUrls, applied to the purchase and product pages instead.
     */
    interface ProductUrls {
        String PRODUCT_SUBJECT_URL = H5_HOST + "page/product/purchase";
        /** %s: product id, %s: "=subject code" or "" */
        String PRODUCT_SUBJECT_FORMAT = PRODUCT_SUBJECT_URL + "?productId=%s&medicalSubjectCode%s";
        String PRODUCT_ID_URL = H5_HOST + "page/product";
        /** %s: product id */
        String PRODUCT_ID_FORMAT = PRODUCT_ID_URL + "?productId=%s";
    }
}
