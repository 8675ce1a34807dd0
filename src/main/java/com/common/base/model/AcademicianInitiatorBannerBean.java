/*
 * Carries one banner entry as public fields with no methods, read and written directly. Integer
 * id, sort and weight can be null, unlike primitive ints, and each VisibilitiesBean pairs a
 * groupId with a groupType.
 */
package com.common.base.model;

import java.util.List;

public class AcademicianInitiatorBannerBean {

    public String activeTime;
    public String area;
    public String bgColor;
    public String createTime;
    public String deactiveTime;
    public String groupId;
    public String groupType;
    public Integer id;
    public String largeScreen;
    public String nativeUrl;
    public String publishState;
    public String resourceId;
    public String resourceType;
    public String smallScreen;
    public Integer sort;
    public String title;
    public String updatedTime;
    public String url;
    public List<VisibilitiesBean> visibilities;
    public Integer weight;

    public static class VisibilitiesBean {
        public String groupId;
        public String groupType;
    }
}
