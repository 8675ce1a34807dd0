/*
 * Holds one product summary for a home list as a plain data object, exposing creator, hospital,
 * diagnosis, count, price and attachment fields as public members.
 */
package com.common.base.model.cases;

import com.common.base.model.HomeTypeInterface;

import java.util.List;

public class ProductSummaryDTOV2 implements HomeTypeInterface{
    public String hospitalName;
    public String creatorUserType;
    public String onlineDate;
    public String creatorName;
    public long productId;
    public String symptoms;
    public String diagnosisAdvice;
    public String fuzzyLikeCount;
    public String productName;
    /**
     * visitCount and likeCount are boxed Long values that may be null, unlike the primitive
     * productId; fuzzyVisitCount and fuzzyLikeCount are separate string fields.
     */
    public Long visitCount;
    public String resourceId;
    public String caseSummary;
    public boolean purchased;
    public String fuzzyVisitCount;
    public String medicalSubjectCode;
    public Long likeCount;
    public List<String> featuredReasons;
    public String creatorProfileImage;
    public String creatorUserId;
    public String diseaseName;
    public String articleSummary;
    public List<String> attachments;
    public double price;
    public String medicalSubject;
    public int creatorlevel;
    public List<String> creatorTags;
    /**
     * Returns the fixed item type 20 for every instance, whatever the field values are.
     */
    @Override
    public int getItemType() {
        return 20;
    }
}
