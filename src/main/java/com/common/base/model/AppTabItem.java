/*
 * Defines a tab descriptor with public fields and a field-by-field equality check. equals treats
 * two items as equal when their classes match, eight string fields match (with null counting as
 * equal to null) and their version numbers are the same.
 */
package com.common.base.model;

import androidx.annotation.Nullable;

public class AppTabItem {

    public String title;
    public String unSelectedImg;
    public String selectedImg;

    public String unSelectedFontColor;
    public String selectedFontColor;
    /**
     * defaultUnSelectedImg, defaultSelectedImg and hasPager are not compared by equals, so items
     * that differ only in these are equal.
     */
    public int defaultUnSelectedImg;
    public int defaultSelectedImg;
    public String h5Url;
    public String nativeUrl;
    public String nativeUrlV2;
    public boolean hasPager;
    public int version;

    /**
     * Null-safe comparison: null with null gives true, null with "a" gives false, and "a" with
     * null gives false through equals.
     */
    private boolean valueEqual(String v1, String v2) {
        if (v1 == null) {
            return (v2 == v1);
        }
        return v1.equals(v2);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        AppTabItem item = (AppTabItem) obj;
        boolean title = valueEqual(this.title, item.title);
        boolean unSelectedImg = valueEqual(this.unSelectedImg, item.unSelectedImg);
        boolean selectedImg = valueEqual(this.selectedImg, item.selectedImg);
        boolean unSelectedFontColor = valueEqual(this.unSelectedFontColor, item.unSelectedFontColor);
        boolean selectedFontColor = valueEqual(this.selectedFontColor, item.selectedFontColor);
        boolean h5Url = valueEqual(this.h5Url, item.h5Url);
        boolean nativeUrl = valueEqual(this.nativeUrl, item.nativeUrl);
        // version is the only numeric field compared.
        boolean version = (this.version == item.version);
        boolean nativeUrlV2 = valueEqual(this.nativeUrlV2, item.nativeUrlV2);

        return title && unSelectedImg && selectedImg && unSelectedFontColor && selectedFontColor && h5Url
                && nativeUrl && version && nativeUrlV2;
    }
}
