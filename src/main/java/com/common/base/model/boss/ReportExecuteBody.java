/*
 * Request body naming a report and its parameter list, where each parameter is a key paired with a
 * list of string values, so one key can carry several values. Both levels have setters, so the
 * body is built up field by field before use.
 */
package com.common.base.model.boss;

import java.util.List;

public class ReportExecuteBody {

    private String reportName;
    private List<ParameterListBean> parameterList;

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public List<ParameterListBean> getParameterList() {
        return parameterList;
    }

    public void setParameterList(List<ParameterListBean> parameterList) {
        this.parameterList = parameterList;
    }

    /**
     * One parameter; even a single value is sent in list form.
     */
    public static class ParameterListBean {
        private String key;
        private List<String> value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public List<String> getValue() {
            return value;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }
}
