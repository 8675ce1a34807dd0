/*
 * Article listing with resource and product ids, name, subject code, time, price, purchase flag
 * and publisher record. Like and visit counts are boxed Long and may be null; price defaults to
 * zero.
 */
package com.common.base.model.doctor;

import java.util.List;

public class HotArticle {

    public String resourceId;
    public long productId;
    public String productName;
    public String medicalSubjectCode;
    public String publishedTime;
    public Long likeCount;
    public Long visitCount;
    public double price;
    public boolean purchased;
    public PublishedByBean publishedBy;

    public static class PublishedByBean {
        public String id;
        public String name;
        public String hospitalName;
        public List<String> tags;
    }
}
