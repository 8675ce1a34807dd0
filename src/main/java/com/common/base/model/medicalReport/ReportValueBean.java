/*
 * Pairs an item code and name with a value of any type T, plus a public normal flag, for one
 * filled report item. The sample value is a list holding one string.
 */
package com.common.base.model.medicalReport;

public class ReportValueBean<T> {

    /**
     * itemCode : ADRG58a_BZ00001529
     * itemName : 左侧EPI
     * value : ["ADRG58a_BZ00001529_Result"]
     */

    private String itemCode;
    private String itemName;
    private T value;
    /**
     * False on a new instance, unlike TemplateSimpleDTOSBean.normal, which starts true.
     */
    public boolean normal;

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public T getValue() {
        return value;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
