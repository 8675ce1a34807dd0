/*
 * Case row with title, content and publisher name, each in plain and highlighted form, plus
 * attachments, featured reasons, time, price and purchase state. Counts are boxed Long that may be
 * null, with fuzzy string forms beside them. The three show flags default to true, so date and
 * counts appear unless a caller clears them.
 */
package com.common.base.model.unifiedModel;

import java.util.List;

public class UnifiedCase {

    public String title;
    public String titleHighLight;
    public String content;
    public String contentHighLight;
    public String medicalSubjectCode;
    public String publishedByName;
    public String publishedByNameHighLight;
    public String publishedByHospitalName;
    public String publishedByUserType;
    public List<String> attachments;
    public List<String> featuredReasons;
    public Long visitCount;
    public Long likeCount;
    public String fuzzyVisitCount;
    public String fuzzyLikeCount;
    public String publishedTime;
    public String creatorUserId;
    public boolean purchased;
    public double price;
    public long productId;
    public boolean showDate = true;
    public boolean showLikeCount = true;
    public boolean showVisitCount = true;
}
