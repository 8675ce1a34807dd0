/*
 * Turns stored image keys and relative page paths into absolute URLs on the hosts ApiManager's
 * provider reports, and splits URL query or fragment strings into decoded name/value maps.
 * getUrlWithSuffix builds on getUrl, and both parse methods share putPairs, so they decode and
 * handle duplicates the same way.
 */
package com.common.base.util;

import android.net.Uri;
import android.text.TextUtils;

import com.common.base.net.ApiManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Image and page addresses: stored image keys become image-server URLs, and URL parameters are read.
 */
public class ImageFileUtil {

    /**
     * A full URL or a local path is used as it is; a stored key is put on the image host.
     */
    public static String getUrl(String path) {
        // Null or empty is returned unchanged; anything containing "://", starting with "/", or
        // starting with "content:" or "file:" counts as already usable.
        if (TextUtils.isEmpty(path) || isFullOrLocal(path)) {
            return path;
        }
        // The key is appended directly to the image host string, e.g. "img/1.jpg" becomes the
        // image host followed by "img/1.jpg".
        return ApiManager.getApiProvider().getImgUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * The image server's processing suffix is added to remote images only.
     */
    public static String getUrlWithSuffix(String path, String suffix) {
        String url = getUrl(path);
        // Local paths and content or file URIs don't start with "http" and get no suffix; remote
        // results become the URL followed by suffix.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return url;
        }
        return url + suffix;
    }

    /**
     * A page link: relative links are put on the H5 host.
     */
    public static String processUrl(String url) {
        // Only "://" marks an absolute link; anything else goes on the H5 host with one leading
        // slash removed, e.g. "/page?id=1" becomes the H5 host plus "page?id=1".
        if (TextUtils.isEmpty(url) || url.contains("://")) {
            return url;
        }
        return ApiManager.getApiProvider().getH5Url() + (url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * The query parameters of a URL.
     */
    public static Map<String, Object> parseParams(String url) {
        // Always returns a new mutable map, empty for a null or empty URL or one without a query.
        Map<String, Object> params = new HashMap<>();
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        Uri uri = Uri.parse(url);
        // The encoded query keeps %-escapes, so an escaped '&' or '=' inside a value doesn't split
        // pairs; putPairs decodes each part after splitting.
        String query = uri.getEncodedQuery();
        putPairs(params, query);
        return params;
    }

    /**
     * The parameters after "#" (as an OAuth redirect gives them).
     */
    public static Map<String, Object> parseFragmentParams(String url) {
        Map<String, Object> params = new HashMap<>();
        // No '#' gives an empty map.
        if (TextUtils.isEmpty(url) || url.indexOf('#') < 0) {
            return params;
        }
        // Everything after the first '#' is parsed, including any further '#'.
        putPairs(params, url.substring(url.indexOf('#') + 1));
        return params;
    }

    /**
     * A null map or a missing key gives null; stored values are strings, so toString returns them
     * unchanged.
     */
    public static String getParam(Map<String, Object> params, String key) {
        Object value = params == null ? null : params.get(key);
        return value == null ? null : value.toString();
    }

    private static void putPairs(Map<String, Object> params, String pairs) {
        if (TextUtils.isEmpty(pairs)) {
            return;
        }
        // Empty pieces, as from "a=1&&b=2" or a trailing '&', are skipped.
        for (String pair : pairs.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            // Only the first '=' splits, so "t=a=b" gives t to "a=b", and a bare name gives an
            // empty string.
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // A repeated name keeps its last value, since put overwrites.
            params.put(Uri.decode(name), Uri.decode(value));
        }
    }

    private static boolean isFullOrLocal(String path) {
        return path.contains("://") || path.startsWith("/") || path.startsWith("content:") || path.startsWith("file:");
    }
}
