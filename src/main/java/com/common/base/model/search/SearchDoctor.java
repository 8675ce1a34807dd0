/*
 * Bundles the criteria for a doctor search: branch code, category and keyword, plus offset and
 * limit for paging through results. The constructor sets all five values, and the setters can
 * change them later.
 */
package com.common.base.model.search;

/**
 * 医生搜索条件
 */
public class SearchDoctor {

    private String branchCode;
    private String category;
    private String keyword;
    private int offset;
    private int limit;

    /**
     * Stores the values as given; nothing checks that offset or limit is non-negative.
     */
    public SearchDoctor(String branchCode, String category, String keyword, int offset, int limit) {
        this.branchCode = branchCode;
        this.category = category;
        this.keyword = keyword;
        this.offset = offset;
        this.limit = limit;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getCategory() {
        return category;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
