/*
 * Defines the names of the three main tabs. isMainTab tests whether a name is one of them, and
 * getTabIndex maps names to positions 0 to 2, with the homepage as the fallback.
 */
package com.lorvario.router.certify;

import android.text.TextUtils;

/**
 * Tab页面路由常量定义类
 */
public class TabRouter {
    /**
     * 首页Tab
     */
    public static final String TAB_HOMEPAGE = "homepage";
    
    /**
     * 研究Tab
     */
    public static final String TAB_RESEARCH = "research";
    
    /**
     * 个人中心Tab
     */
    public static final String TAB_PERSONAL_CENTER = "personalCenter";
    
    /**
     * 检查是否为主要Tab页面
     *
     * @param tabName Tab名称
     * @return 是否为有效的Tab页面
     */
    public static boolean isMainTab(String tabName) {
        if (TextUtils.isEmpty(tabName)) {
            return false;
        }
        // The comparison is exact and case-sensitive, so "Research" is not a main tab.
        return TextUtils.equals(tabName, TAB_HOMEPAGE) ||
               TextUtils.equals(tabName, TAB_RESEARCH) ||
               TextUtils.equals(tabName, TAB_PERSONAL_CENTER);
    }
    
    /**
     * 根据Tab名称获取对应的Tab索引
     *
     * @param tabName Tab名称
     * @return Tab索引，如果不是有效Tab则返回0（首页）
     */
    public static int getTabIndex(String tabName) {
        // Needed because a switch on a null String throws NullPointerException.
        if (tabName == null) {
            return 0;
        }
        switch (tabName) {
            case TAB_RESEARCH:
                return 1;
            case TAB_PERSONAL_CENTER:
                return 2;
            case TAB_HOMEPAGE:
            // An unknown or differently cased name falls through to index 0, the same as the
            // homepage.
            default:
                return 0;
        }
    }
}
