/*
 * Converts web page data into app objects and calls page scripts. toShare maps a server share
 * object to a Share. searchTypeToCategory maps a page search type to a category string.
 * buildJsCall builds a "javascript:" URL with single-quoted, escaped arguments, which evaluateJs
 * loads on the UI thread.
 */
package com.common.base.util.web;

import android.app.Activity;
import android.text.TextUtils;

import com.common.base.model.Share;
import com.common.base.model.web.WebSearch;
import com.common.base.model.web.WebShare;
import com.common.base.view.widget.webview.WebEngine;

/**
 * <p>
 * 描述：服务端分享对象转本地<br/>
 */

public class WebShareHelper {

    /**
     * Returns null for null input. A null or unrecognised resourceType leaves the type as NEWS.
     */
    public static Share toShare(WebShare webShare) {
        if (webShare != null) {
            Share.ShareType shareType = Share.ShareType.NEWS;
            if (webShare.resourceType != null) {
                switch (webShare.resourceType) {
                    case "ACTIVITY":
                        shareType = Share.ShareType.ACTIVITY;
                        break;
                    case "TOPIC":
                        shareType = Share.ShareType.TOPIC;
                        break;
                    case "ARTICLE":
                        shareType = Share.ShareType.ARTICLE;
                        break;
                    case "CASE_DISCUSSION":
                        shareType = Share.ShareType.CASE_DISCUSSION;
                        break;
                    case "CASE":
                        shareType = Share.ShareType.CASE;
                        break;
                    case "SYS_NOTICE":
                        shareType = Share.ShareType.SYS_NOTICE;
                        break;
                    case "MEDICAL_POPULAR_MATERIAL":
                        shareType = Share.ShareType.MEDICAL_POPULAR_MATERIAL;
                        break;
                    case "BRANCH_CENTER":
                        shareType = Share.ShareType.BRANCH_CENTER;
                        break;
                    case "NEWS":
                        shareType = Share.ShareType.NEWS;
                        break;
                }
            }
            Share share = new Share(webShare.resourceId, webShare.title, webShare.summary, webShare.url, shareType, webShare.iconUrl);
            return share;
        }
        return null;
    }


    /**
     * For example, buildJsCall("f", "a", "it's") gives javascript:f('a','it\'s'), and no params
     * give javascript:f(). A null param becomes the text 'null', since appending a null String
     * writes "null".
     */
    public static String buildJsCall(String method, String...params) {
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:");
        sb.append(method);
        sb.append("(");
        for (int i = 0; i < params.length; i++) {
            // Each argument is wrapped in single quotes, which is why escapeJs must escape quotes
            // and line breaks inside it.
            sb.append("'");
            sb.append(escapeJs(params[i]));
            sb.append("'");
            if(i<params.length-1)
                sb.append(",");
        }
        sb.append(")");
        return sb.toString();
    }

    // 转义单引号字符串中的特殊字符，防止参数破坏脚本
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Returns "ALL" for null input, an empty type, or any unlisted value. Some types pass through
     * unchanged, while the typeFor… names are mapped to server categories.
     */
    public static String searchTypeToCategory(WebSearch appSearch) {
        String category = "ALL";
        if (appSearch != null && !TextUtils.isEmpty(appSearch.searchType)) {
            switch (appSearch.searchType) {
                case "MEDICAL_POPULAR":
                    category = "MEDICAL_POPULAR";
                    break;
                case "NEWS":
                    category = "NEWS";
                    break;
                case "typeForAcademic":
                    category = "ARTICLE";
                    break;
                case "typeForMedicinal":
                    category = "MEDICAL";
                    break;
                case "typeForDisease":
                    category = "DISEASE";
                    break;
                case "COMPANY":
                    category = "COMPANY";
                    break;
                case "typeForDoctor":
                    category = "USER";
                    break;
                case "typeForCase":
                    category = "CASE";
                    break;
            }
        }
        return category;
    }

    /**
     * The URL is loaded on the activity's UI thread, so callers may invoke this from any thread.
     * The call returns before the script runs.
     */
    public static void evaluateJs(Activity activity, WebEngine webEngine, String method, String...params){
        activity.runOnUiThread(()-> {
            webEngine.loadUrl(buildJsCall(method, params));
        });
    }

}
