/*
 * Mutable holder of event fields filled directly by callers; every field starts null except
 * success, which starts false.
 */
package com.common.base.util.analyse.event;

/**
 * Optional fields of a submit event; AnalyseReporter sends the ones it knows.
 */
public class AnalyseParams {
    public String content;

    public String reason;

    public String reportName;

    public String count;

    public String totalSize;

    public String imageSuffix;

    public String size;

    /**
     * A Boolean object, so null can mean the field was not set.
     */
    public Boolean isEdit;

    public String scanResult;

    public String code;

    public String message;

    public String fileType;

    /**
     * Primitive, so it is always present as false unless a caller sets it.
     */
    public boolean success;

    public String duration;

    public String status;

    /**
     * Fills only reportName and content; every other field stays at its default.
     */
    public static AnalyseParams create(String reportName, String content) {
        AnalyseParams params = new AnalyseParams();
        params.reportName = reportName;
        params.content = content;
        return params;
    }
}
