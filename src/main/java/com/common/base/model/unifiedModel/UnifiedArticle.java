/*
 * Article row with title and author name, each in plain and highlighted form, plus subjects, time
 * and counts in raw and fuzzy form. The three show flags start true, so time and counts appear
 * unless a caller clears them.
 */
package com.common.base.model.unifiedModel;

import java.util.List;

public class UnifiedArticle {

    public String title;
    public String titleHighLight;
    public List<String> subjectList;
    public String time;
    public String name;
    public String nameHighLight;
    public String type;
    public String hospital;
    public Long likeCount;
    public Long visitCount;
    public String fuzzyLikeCount;
    public String fuzzyVisitCount;
    public boolean showLikeCount = true;
    public boolean showVisitCount = true;
    public boolean showTime = true;
}
