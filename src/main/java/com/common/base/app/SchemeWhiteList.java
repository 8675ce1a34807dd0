/*
 * Keeps two comma-separated allow lists, one of hosts and one of URL schemes, in a private
 * SharedPreferences file and answers whether a given host or scheme passes them. refreshLists
 * fetches each list at most once per calendar day. It compares today's date key with the stored
 * fetch date, downloads to an app-dir file, reads it asynchronously, turns line breaks into
 * commas, stores the list and then the date, and deletes the file. isHostInWhiteList and
 * isSchemeAllowed read the stored strings on every call, so a list that was never stored lets
 * everything through.
 */
package com.common.base.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.common.base.url.UrlConstants;
import com.common.base.util.FileUtils2;
import com.common.base.util.download.FileDownloader;
import com.galbetra.android.lib.util.LogUtils;

import java.io.File;
import java.util.Calendar;

public class SchemeWhiteList {

    /**
     * 刷新白名单信息
     */
    public static void refreshLists(){
        // The fetch date is written only after a successful read, so a failed download is tried
        // again on the next call the same day.
        if(!TextUtils.equals(getToday(),getWhiteListTime())) {
            final File file = FileUtils2.getAppDirFile("a1b2c3d4e5");
            FileDownloader.downloadFile(UrlConstants.HOST_WHITELIST_URL,file, new FileDownloader.DownloadListener() {
                @Override
                public void onFailure2() {
                    // On failure only the file is removed; the stored list and its date stay as
                    // they were.
                    file.delete();
                }

                @Override
                public void onSuccess() {
                    FileUtils2.readFileAsync(file, new io.reactivex.functions.Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            // Each line becomes one comma-separated entry, e.g. "a.com\nb.com"
                            // becomes "a.com,b.com", which is the form the split in the check
                            // methods expects.
                            s = s.replaceAll("\\n",",");
                            LogUtils.log("whiteList=========" + s);
                            saveWhiteList(s);
                            // The date is saved after the list, so the day counts as done only
                            // once a list is stored.
                            saveWhiteListTime();
                            file.delete();
                        }
                    });
                }

                @Override
                public void onProgress(long progress, long total, boolean done) {

                }
            });
        }
        // The scheme list keeps its own date, so one list can be fetched while the other is
        // already current.
        if(!TextUtils.equals(getToday(),getSchemeListTime())){
            final File file_scheme = FileUtils2.getAppDirFile("a1b2c3d4e5aaaa");
            FileDownloader.downloadFile(UrlConstants.SCHEMA_WHITELIST_URL,file_scheme,new FileDownloader.DownloadListener() {
                @Override
                public void onFailure2() {
                    file_scheme.delete();
                }

                @Override
                public void onSuccess() {
                    FileUtils2.readFileAsync(file_scheme, new io.reactivex.functions.Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            // Same line-to-comma conversion as the host list, so both lists are
                            // stored in one format.
                            s = s.replaceAll("\\n",",");
                            LogUtils.log("schemeList============" + s);
                            saveSchemeList(s);
                            saveSchemeListTime();
                            file_scheme.delete();
                        }
                    });
                }

                @Override
                public void onProgress(long progress, long total, boolean done) {

                }
            });
        }
    }

    public static String getSchemeList() {
        return getPrefs().getString(KEY_SCHEME_LIST,null);
    }

    // 获取schemeList 更新时间
    public static String getSchemeListTime() {
        return getPrefs().getString(KEY_SCHEME_LIST_TIME,null);
    }

    /**
     * Every read and write goes through this one private prefs file, opened with the context held
     * by AppPreferences.
     */
    private static android.content.SharedPreferences getPrefs() {
        return com.common.base.app.AppPreferences.getInstance().getContext().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getWhiteList() {
        return getPrefs().getString(KEY_WHITE_LIST,null);
    }

    public static String getWhiteListTime() {
        return getPrefs().getString(KEY_WHITE_LIST_TIME,null);
    }

    /**
     * Returns true when no scheme list was ever stored. Otherwise it compares the scheme
     * case-insensitively with each trimmed entry, e.g. the list "http, tel" allows "TEL" but
     * rejects "mailto".
     */
    public static boolean isSchemeAllowed(String scheme){
        // 如果SchemeList获取不到数据 默认不进行拦截
        String allowList = getSchemeList();
        if(null == allowList){
            return true;
        }
        if (TextUtils.isEmpty(scheme)) {
            return scheme != null && allowList.contains(scheme);
        }
        for (String s : allowList.split(",")) {
            if (s.trim().equalsIgnoreCase(scheme)) {
                return true;
            }
        }
        return false;
    }

    // 对hose是否在白名单范围内进行判断
    public static boolean isHostInWhiteList(String host){
        // Host checks pass when the list is absent or empty or the host is empty. Otherwise the
        // host passes if any entry matches it in matchesHost.
        String whiteListStr = getWhiteList();
        // 获取不到数据 默认不进行拦截
        if (TextUtils.isEmpty(whiteListStr) || TextUtils.isEmpty(host)) {
            return true;
        }
        String[] split = whiteListStr.split(",");
        boolean result = false;
        if (split != null) {
            for (String h : split) {
                if (matchesHost(host, h)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Blank entries never match. An entry with a leading dot matches by suffix only: ".b.com"
     * matches "a.b.com" but not "b.com". A plain entry matches itself and its subdomains: "b.com"
     * matches "b.com" and "a.b.com" but not "ab.com", because the joining dot is required.
     */
    private static boolean matchesHost(String host, String entry) {
        String h = entry.trim();
        if (h.isEmpty()) {
            return false;
        }
        if (h.startsWith(".")) {
            return host.endsWith(h);
        }
        return host.equals(h) || host.endsWith("." + h);
    }

    /**
     * Calendar.MONTH counts from 0, hence the +1. Parts are not zero-padded, e.g. day 5 of month 3
     * gives "<year>-3-5". The key is only compared for equality, so the format just has to stay
     * stable.
     */
    private static String getToday(){
        Calendar date=Calendar.getInstance();
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH)+1;
        int day = date.get(Calendar.DAY_OF_MONTH);
        return year+"-"+month+"-"+day;
    }

    /**
     * apply() updates the in-memory prefs at once and writes to disk in the background, so a read
     * right after this sees the new list.
     */
    public static void saveSchemeList(final String allowList){
        getPrefs().edit().putString(KEY_SCHEME_LIST,allowList).apply();
    }

    public static void saveSchemeListTime(){
        getPrefs().edit().putString(KEY_SCHEME_LIST_TIME,getToday()).apply();
    }

    public static void saveWhiteList(final String whiteList){
        getPrefs().edit().putString(KEY_WHITE_LIST,whiteList).apply();
    }

    public static void saveWhiteListTime(){
        getPrefs().edit().putString(KEY_WHITE_LIST_TIME,getToday()).apply();
    }

    private static final String SP_FILE_NAME  = "sp_white_scheme";
    private static final String KEY_WHITE_LIST  = "key_white_list";
    private static final String KEY_SCHEME_LIST  = "key_scheme_list";
    private static final String KEY_WHITE_LIST_TIME  = "key_white_list_time";
    private static final String KEY_SCHEME_LIST_TIME  = "key_scheme_list_time";

    /**
     * True when either list's stored date differs from today, including when none was ever stored
     * (null never equals today's key). This is the same test refreshLists uses.
     */
    public static boolean needsRefresh() {
        return !TextUtils.equals(getToday(),getSchemeListTime())
                || !TextUtils.equals(getToday(),getWhiteListTime());
    }
}
