/*
 * Persists review tags for cases in two different stores. A single SaveCaseTag per case is kept as
 * Gson JSON in MMKV through MmkvUtils, under the key prefName + "_tag_" + id. A list of CaseTag is
 * kept as JSON in a SharedPreferences file named prefName + "_" + caseId. A save and its later
 * read or remove must use the same prefName and id to reach the same entry. readString and
 * storeString use a preferences file whose name is also the key.
 */
package com.common.base.util.lookup;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.common.base.app.AppPreferences;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.SaveCaseTag;
import com.galbetra.android.lib.util.JsonUtils;
import com.galbetra.android.lib.util.MmkvUtils;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核保存的病历标签
 */
public class CaseTagStore {

    /**
     * Key of the JSON tag list inside each per-case preferences file.
     */
    private static final String CASE_TAG_KEY = "key_case_tag";
    private static final String SAVE_TAG_KEY = "key_save_tag";

    /**
     * 移除保存的标签
     */
    public static void removeTag(String prefName, long caseId) {
        // With prefName "audit" and caseId 42 the key is "audit_tag_42". removeTagByKey("audit",
        // "42") builds the same key, so the long and String variants address the same entries.
        MmkvUtils.remove(prefName + "_tag_" + caseId);
    }

    /**
     * 移除保存的标签
     */
    public static void removeTagByKey(String prefName, String key) {
        MmkvUtils.remove(prefName+"_tag_"+key);
    }

    /**
     * 清除某些标签组内所有保存的标签
     */
    public static void clearAll(String prefName) {
        // Clears only the preferences file named exactly prefName; MMKV tag entries and the
        // per-case files named prefName + "_" + caseId are separate stores.
        getPrefs(prefName).edit().clear().apply();
    }


    /**
     * 查询保存的审核标签
     */
    public static SaveCaseTag getSaveTag(String prefName, long caseId) {
        // Returns null when nothing was saved under the key or the stored string is empty.
        String saveTagContent = MmkvUtils.getString(prefName + "_tag_" + caseId);
        if (!TextUtils.isEmpty(saveTagContent)) {
            return JsonUtils.fromJson(saveTagContent, SaveCaseTag.class);
        }
        return null;
    }

    /**
     * 查询保存的审核标签
     */
    public static SaveCaseTag getSaveTagByKey(String prefName, String key) {
        String saveTagContent = MmkvUtils.getString(prefName + "_tag_" + key);
        if (!TextUtils.isEmpty(saveTagContent)) {
            return JsonUtils.fromJson(saveTagContent, SaveCaseTag.class);
        }
        return null;
    }

    /**
     * 查询保存的标签
     */
    public static List<CaseTag> getCaseTags(String prefName, long caseId) {
        // Reads from the file prefName + "_" + caseId, for example "audit_7". A missing or empty
        // value yields a new empty list.
        String casesJson = getPrefs(prefName + "_" + caseId).getString(CASE_TAG_KEY, "");
        if (!TextUtils.isEmpty(casesJson)) {
            return JsonUtils.fromJsonList(casesJson, CaseTag[].class);
        }
        return new ArrayList<>();
    }

    private static MMKV openMmkv(String mmkvMapId) {
        return MMKV.mmkvWithID(mmkvMapId);
    }

    private static SharedPreferences getPrefs(String prefName) {
        return AppPreferences.getInstance().getContext().getSharedPreferences(prefName,
                Context.MODE_PRIVATE);
    }

    public static String readString(String prefString) {
        // The same string serves as both the preferences file name and the key inside it.
        return getPrefs(prefString).getString(prefString, "");
    }

    /**
     * 保存审核标签
     */
    public static void saveTag(String prefName, long caseId, SaveCaseTag tag) {
        Gson gson = new Gson();
        // Replaces any earlier tag under the same key; getSaveTag reads it back with JsonUtils.
        MmkvUtils.putString(prefName + "_tag_" + caseId, gson.toJson(tag));
    }

    /**
     * 保存审核标签
     */
    public static void saveTagByKey(String prefName, String key, SaveCaseTag tag) {
        Gson gson = new Gson();
        MmkvUtils.putString(prefName + "_tag_"+key, gson.toJson(tag));
    }

    /**
     * 保存审核标签
     */
    public static void saveCaseTags(String prefName, long caseId, List<CaseTag> tags) {
        Gson gson = new Gson();
        // apply writes asynchronously, replacing the whole stored list with the new JSON.
        getPrefs(prefName + "_" + caseId).edit().putString(CASE_TAG_KEY, gson.toJson(tags)).apply();
    }


    public static boolean storeString(String prefString, String value) {
        SharedPreferences prefs = getPrefs(prefString);
        // The remove is applied asynchronously, while the following put is committed
        // synchronously; the returned boolean is the commit result.
        prefs.edit().remove(prefString).apply();
        return prefs.edit().putString(prefString, value).commit();
    }

}
