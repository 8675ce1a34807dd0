/*
 * Academic content listing with publication time, visit and like counts in raw and fuzzy form,
 * price and purchase state, plus nested summary and publisher records. The counts are boxed Long
 * and can be null when absent, while price and productId default to zero.
 */
package com.common.base.model.cases;

import java.util.List;

public class AcademicMarket {

    public long productId;
    public String publishedTime;
    public Long visitCount;
    public Long likeCount;
    public String fuzzyVisitCount;
    public String fuzzyLikeCount;
    public double price;
    public boolean purchased;
    public SummaryBean summary;
    public PublishedByBean publishedBy;

    public static class SummaryBean {
        public String title;
        public String medicalSubjectCode;
    }

    public static class PublishedByBean {
        public String id;
        public String name;
        public String hospitalName;
        public List<String> tags;
    }
}
