/*
 * Case listing with diagnosis advice, featured reasons, time, counts, price and purchase flag,
 * plus nested summary and publisher records. visitCount and likeCount are boxed Long and may be
 * null; price and productId are primitives that default to zero.
 */
package com.common.base.model.cases;

import java.util.List;

public class CaseMarket {

    public long productId;
    public String diagnosisAdvice;
    public List<String> featuredReasons;
    public String publishedTime;
    public Long visitCount;
    public Long likeCount;
    public double price;
    public boolean purchased;
    public SummaryBean summary;
    public PublishedByBean publishedBy;

    public static class SummaryBean {
        public String diseaseName;
        public List<String> attachments;
    }

    public static class PublishedByBean {
        public String id;
        public String name;
        public String hospitalName;
        public List<String> tags;
    }
}
