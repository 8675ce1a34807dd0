/*
 * Holds evaluation results for one target: a detail id, the target id and type, and a list of
 * result entries. Each ResultsBean carries an item code, type and name, a text result and a
 * numeric result, a model id and a creation time. Accessors only store and return values, with no
 * checks.
 */
package com.common.base.model;

import java.util.List;

public class EvaluationResultBody {

    private String detailId;
    private String targetId;
    private String targetType;
    /**
     * Null until setResults runs; the list is stored by reference, so getResults hands back the
     * same list and changes to it show through.
     */
    private List<ResultsBean> results;

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {

        private String itemCode;
        private String itemType;
        private String textResult;
        private String itemName;
        /**
         * Both textResult and numResult are held and nothing here chooses between them; numResult
         * reads 0 when unset.
         */
        private int numResult;
        /**
         * A long, so ids beyond the int range fit.
         */
        private long modelId;
        /**
         * Kept as a string; no date parsing happens here.
         */
        private String createTime;

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getTextResult() {
            return textResult;
        }

        public void setTextResult(String textResult) {
            this.textResult = textResult;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public int getNumResult() {
            return numResult;
        }

        public void setNumResult(int numResult) {
            this.numResult = numResult;
        }

        public long getModelId() {
            return modelId;
        }

        public void setModelId(long modelId) {
            this.modelId = modelId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
