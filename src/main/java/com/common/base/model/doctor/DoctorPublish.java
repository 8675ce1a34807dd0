/*
 * Holds one published product entry, with its publisher nested as PublishedByBean, as public
 * fields read directly or through getters and setters. Plain values sit beside HighLight variants
 * of the product name, subject name, diagnosis advice, authors, publisher hospital, level and
 * name. The HighLight fields have no accessors and are reached only as fields.
 */
package com.common.base.model.doctor;

import java.util.List;

public class DoctorPublish{

    /**
     * publishedBy : 发布者
     * authors : 作者
     * productId : 产品ID
     * productName : 产品名称
     * branchCode : 分中心
     * medicalSubjectName : 学科名称
     * medicalSubjectCode : 学科
     * coverImg : 封面图
     * attachments : 附件列表
     * diagnosisAdvice : 诊断建议
     * price : 定价
     * category : 栏目
     * caseTags : 病例标签
     * publishedTime : 发布时间
     * searchHit : 搜索命中信息
     */


    public long     productId;
    public String productName;
    public String productNameHighLight;
    public String branchCode;
    public String medicalSubjectName;
    public String medicalSubjectNameHighLight;
    public String medicalSubjectCode;
    public String coverImg;
    public String diagnosisAdvice;
    public String diagnosisAdviceHighLight;
    /**
     * Stored as a double, but setPrice takes an int that widens on assignment. setPrice(20) stores
     * 20.0, and a fractional price such as 19.9 can only be stored by writing the field directly.
     */
    public double price;
    public String category;
    public String publishedTime;
    /**
     * Has no getter or setter and stays false until assigned.
     */
    public boolean purchased;

    public String       searchHit;
    public PublishedByBean publishedBy;
    public List<String> authors;
    public List<String> authorsHighLight;
    public List<String> attachments;
    public List<String> caseTags;

    public List<String> getAuthors() {
        return authors;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getCategory() {
        return category;
    }

    public String getMedicalSubjectCode() {
        return medicalSubjectCode;
    }

    public double getPrice() {
        return price;
    }

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public PublishedByBean getPublishedBy() {
        return publishedBy;
    }

    public String getPublishedTime() {
        return publishedTime;
    }

    public String getSearchHit() {
        return searchHit;
    }

    public void setAuthors(List<String> authors) {
        this.authors = authors;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setMedicalSubjectCode(String medicalSubjectCode) {
        this.medicalSubjectCode = medicalSubjectCode;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPublishedBy(PublishedByBean publishedBy) {
        this.publishedBy = publishedBy;
    }

    public void setPublishedTime(String publishedTime) {
        this.publishedTime = publishedTime;
    }

    public void setSearchHit(String searchHit) {
        this.searchHit = searchHit;
    }

    /**
     * Static, so it can be created without an enclosing DoctorPublish. It has no methods, and all
     * its fields are public.
     */
    public static class PublishedByBean {
        /**
         * hospitalName : 医院名称
         * id : 发布者ID
         * levelDesc : 头衔
         * name : 发布者
         * profileImage : 发布者头像
         * userType : 发布者类型
         */

        public String hospitalName;
        public String hospitalNameHighLight;
        public String id;
        public String levelDesc;
        public String levelDescHighLight;
        public String name;
        public String nameHighLight;
        public String profileImage;
        public String userType;


    }
}
