/*
 * Update record with version, note and link strings plus the isUpdate flag, all read through
 * getters with no setters.
 */
package com.common.base.model;

public class Update {

    private String version;
    private String note;
    private String link;
    /**
     * 是否强制更新
     */
    private boolean isUpdate;

    public String getVersion() {
        return version;
    }

    public String getNote() {
        return note;
    }

    public String getLink() {
        return link;
    }

    public boolean isUpdate() {
        return isUpdate;
    }
}
