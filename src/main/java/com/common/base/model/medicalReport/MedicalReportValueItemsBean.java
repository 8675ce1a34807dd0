/*
 * Label and value string pair for one report item, read through getters only.
 */
package com.common.base.model.medicalReport;

public class MedicalReportValueItemsBean {
    /**
     * label : 正常
     * value : Negativetive
     */

    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
