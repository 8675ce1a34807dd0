/*
 * Plain holder for one service package search result, with public fields; several text fields have
 * a highlight copy for the matched part.
 */
package com.common.base.model.search;

import java.util.List;

/**
 * 服务包
 */
public class SearchDGroupService {

    public String description;
    public String descriptionHighLight;
    public String medicalGroupId;
    public String medicalGroupName;
    public String medicalGroupNameHighLight;
    public String name;
    public String nameHighLight;
    public String priceString;
    public String id;
    public List<String> imgs;
}
