/*
 * Keeps the relative paths of the search endpoints, with no scheme, host or leading slash.
 */
package com.common.base.url;

/**
 * 搜索接口
 */
public interface SearchUrls {

    /**
     * Fill %s with String.format: the keyword fever gives bff/global/search/flat/fever. format
     * does no URL encoding, so a keyword containing a slash or a space changes the path unless it
     * is encoded first.
     */
    String searchFlatUrlFormat="bff/global/search/flat/%s";//字符串是关键字
    String searchUrlFormat="bff/global/search/%s";//字符串是关键字
    /**
     * 搜索界面的热词
     * **/
    String hotWordList="bdc/hot_word/list";
    /**
     * 搜索分中心
     * **/
    String branchCenterSearch="bdc/branchcenter/search";
    /**
     * 按名字搜索医生
     * **/
    String doctorSearchByName="bdc/doctor/search/searchName";
    /**
     * 搜索疾病
     * **/
    String diseaseSearchList="bdc/disease/search/list";

    /**
     * 根据症状查疾病
     * **/
    String diseaseSearchSymptom = "bdc/disease/search/symptom";

    /**
     * 传染类疾病
     * **/
    String diseaseSearchInfectious = "bdc/disease/search/list/infectious";

    /**
     *根据中文名字搜索药品
     * **/
    String medicinalSearchByName="bdc/medicinal/search/name/list";
    /**
     * 查询检查项目
     * **/
    String medicalExaminationList="csc/medical_examination/list";


}
