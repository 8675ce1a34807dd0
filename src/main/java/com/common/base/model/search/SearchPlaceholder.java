/*
 * Holds default search hint text and an image resource id.
 */
package com.common.base.model.search;

/**
 * 搜索默认显示内容实体类
 */
public class SearchPlaceholder {

    public String hintKeywords;
    public String hintContent;
    public int imageResId;
}
