/*
 * Holds a list of menu buttons, each with a menu type, a callback string and a raw parameter map.
 * Each button can turn that map on demand into a WebLink, WebShare, WebSearch or
 * WebEditToComplete. Every parse method returns null when params is null or when any lookup
 * throws, so callers must null-check. The private getValue and getBooleanValue helpers perform all
 * the key reads.
 */
package com.common.base.model.web;

import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

public class WebMenuBtns {

    public List<ButtonsBean> buttons;

    public static class ButtonsBean {
        public String menuType;
        /**
         * Because this is Gson's LinkedTreeMap, JSON numbers arrive as Double and nested objects
         * as further maps, not as strings.
         */
        public LinkedTreeMap<String, Object> params;
        public String callback;



        public WebLink parseWebLink() {
            if (params != null) {
                try {
                    WebLink webLink = new WebLink();
                    webLink.title = getValue("title");
                    webLink.url = getValue("url");
                    webLink.iconUrl = getValue("iconUrl");
                    webLink.load= getBooleanValue("load");
                    return webLink;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        public WebShare parseWebShare() {
            if (params != null) {
                try {
                    WebShare webShare = new WebShare();
                    webShare.url = getValue("url");
                    webShare.iconUrl = getValue("iconUrl");
                    webShare.title = getValue("title");
                    webShare.summary = getValue("summary");
                    webShare.resourceType = getValue("resourceType");
                    webShare.resourceId = getValue("resourceId");
                    webShare.groupShareData = getValue("groupShareData");
                    webShare.contentType = getValue("contentType");
                    return webShare;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }


        public WebSearch parseWebSearch(){
            if (params != null) {
                try {
                    WebSearch webSearch = new WebSearch();
                    webSearch.searchType = getValue("searchType");
                    return webSearch;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        private String getValue(String key) {
            // A missing key gives an empty string and a key mapped to null gives null. Any other
            // non-String value throws ClassCastException to the calling parse method.
            return params.containsKey(key) ? (String) params.get(key) : "";
        }

        private Boolean getBooleanValue(String key) {
            // A missing key, a null value and a non-Boolean value all fall through to FALSE, so
            // the result is never null.
            if (params.containsKey(key)) {
                final Object value = params.get(key);
                if (value != null) {
                    try {
                        return (Boolean) value;
                    } catch (Exception e) {
                        // not a boolean, fall back to false
                    }
                }
            }
            return Boolean.FALSE;
        }

        public WebEditToComplete parseWebEditToComplete(){
            if (params != null) {
                try {
                    WebEditToComplete complete = new WebEditToComplete();
                    complete.title = getValue("title");
                    return complete;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }
}
