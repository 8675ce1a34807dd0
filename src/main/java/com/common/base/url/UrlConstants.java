/*
 * Collects server hosts, domain suffixes, sample image URLs and a local cache path as interface
 * constants. Most are compile-time string literals; the two whitelist URLs and the cache directory
 * are computed once, when the interface is first initialized, so the service URL and storage path
 * read at that moment stay fixed for the process.
 */
package com.common.base.url;

import android.os.Environment;

import com.common.base.net.ApiManager;

/**
 * host地址
 */

public interface UrlConstants {
    String RBAC_NEW_HOST = "https://rbac-new.app.example/";
    String ZAQ_HTTP_HOST = "http://test.app-net.example/";
    String HOST_172_29_28_9 = "http://172.29.28.9/";
    String HOST_172_29_28_26 = "http://172.29.28.26/";
    String SHIDC_RBAC_HOST = "https://shidc.rbac.app-cn.example/";
    /**
     * Unlike SHIDC_RBAC_HOST, this has no trailing slash, so a path appended to it must start with
     * one.
     */
    String SHALI_RBAC_HOST = "https://shali.rbac.app-cn.example";
    String MALL_HOST = "https://mall.app.example/";
    String BACKEND_HOST = "http://backend.app.example/";
    String BLOB_HOST = "https://blob.app.example/";

    /**
     * No trailing slash; UrlHelper.getBaseUrl returns this when the stored IP equals
     * ZAQ_HTTP_HOST.
     */
    String ZAQ_HTTPS_HOST = "https://test.app-net.example";
    String WWW_HOST = "https://www.app.example";
    String SSO_HOST = "https://sso.app.example";

    /**
     * Each suffix begins with a dot.
     */
    String NET_DOMAIN_SUFFIX = ".app-net.example";
    String COM_DOMAIN_SUFFIX = ".app.example";
    String CN_DOMAIN_SUFFIX = ".app-cn.example";

    String PROD_OSS_URL = "https://prod-oss.app.example/";
    String TEST_IMG_OSS_URL = "http://test-img.app.example/";

    // 默认头像
    String DEFAULT_AVATAR_URL = "http://shared-oss.app.example/default_avatar/default_male.png";

    // 执业证件示例
    String PRACTISING_IMAGE_URL = "http://prod-oss.app.example/doctor_qualification/practising.png";
    String QUALIFICATION_IMAGE_URL = "http://prod-oss.app.example/doctor_qualification/qualification.png";

    // 上传病历示例图
    String CASE_REPORT_EXAMPLE_URL = "http://prod-oss.app.example/case/case_report_example.jpeg";

    String TEST_OSS_URL = "http://test-oss.app.example/";

    // host 校验 白名单
    String HOST_WHITELIST_URL = ApiManager.getApiProvider().getServiceUrl() + "/file/host_whitelist";
    // 校验 scheme 白名单
    String SCHEMA_WHITELIST_URL = ApiManager.getApiProvider().getServiceUrl() + "/file/schema_whitelist";

    /**
     * The external storage root's path plus a subfolder, ending in a slash so file names can be
     * appended directly.
     */
    String IMAGE_EDIT_CACHE_DIR = Environment.getExternalStorageDirectory() + "/app/image_edit_cache/";
}
