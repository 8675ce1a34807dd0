/*
 * Mutable holder for a paging position, title texts, a status code, an enabled flag and a remark.
 */
package com.galbetra.meeting.model;

public class ConferenceConfig {

    public int pageSize;
    public int pageIndex;
    public String subtitle;
    public String title;
    public int status;
    public boolean enabled;
    public String remark;
}
