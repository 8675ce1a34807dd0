/*
 * Holds one check category of a medical report (its code, name and two icon addresses) together
 * with two lists of indicator beans: the full list for the category, and the ones picked when
 * adding indicators.
 */
package com.common.base.model.medicalReport;

import java.util.List;

public class MedicalReportCheckItemBean {
    private String categoryCode;//检查项目code
    private String greyIconUrl;//检查项目灰色图标
    private String iconUrl;//检查项目图标
    private String name;//检查项目名称

    /**
     * Public and without accessors. It stays null until a caller or parser assigns it, so callers
     * should check for null before iterating; the same holds for selectItem.
     */
    public List<MedicalReportIndicatorBean> items;//该项目下面的指标详情

    /**
     * 新增指标选中的指标
     */
    public List<MedicalReportIndicatorBean> selectItem;


    public String getCategoryCode() {
        return categoryCode;
    }

    public String getGreyIconUrl() {
        return greyIconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setGreyIconUrl(String greyIconUrl) {
        this.greyIconUrl = greyIconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
