/*
 * Carries the result of reading a report by OCR, split into fixed and non-fixed groups. Fixed
 * results use a wildcard element type, so elements can only be read as Object. Non-fixed groups
 * are fully typed. Each one names a category container, lists its indicator codes, gives a display
 * order through layout, and holds its recognized indicators as MedicalReportIndicatorBean entries.
 * That last list ties this model to the indicator model.
 */
package com.common.base.model.medicalReport;

import java.util.List;

//ocr识别结果
public class MedicalReportOcrBean {

    /**
     * List<?> accepts a list of any element type. Through this type, callers can read elements
     * only as Object and can add nothing but null.
     */
    private List<?> fixedReportOcrDTOs;
    private List<NonFixedReportOcrDTOsBean> nonFixedReportOcrDTOs;

    public List<?> getFixedReportOcrDTOs() {
        return fixedReportOcrDTOs;
    }

    public List<NonFixedReportOcrDTOsBean> getNonFixedReportOcrDTOs() {
        return nonFixedReportOcrDTOs;
    }

    public void setFixedReportOcrDTOs(List<?> fixedReportOcrDTOs) {
        this.fixedReportOcrDTOs = fixedReportOcrDTOs;
    }

    public void setNonFixedReportOcrDTOs(List<NonFixedReportOcrDTOsBean> nonFixedReportOcrDTOs) {
        this.nonFixedReportOcrDTOs = nonFixedReportOcrDTOs;
    }

    /**
     * One non-fixed category. In the sample, elementCodes and layout.orders list the same three
     * codes in the same order. Those codes have the same form as MedicalReportIndicatorBean.code,
     * container code plus a suffix, while reportDataDTOS is empty.
     */
    public static class NonFixedReportOcrDTOsBean {
        /**
         * category : {"label":"数值","value":"health_file"}
         * containerCode : BZ00000001
         * elementCodes : ["BZ00000001#1","BZ00000001#2","BZ00000001#3"]
         * layout : {"orders":["BZ00000001#1","BZ00000001#2","BZ00000001#3"]}
         * name : 血常规
         * reportDataDTOS : []
         * sort : 2
         * status : 已回填
         */

        private CategoryBean category;
        private String containerCode;
        private List<String> elementCodes;
        private LayoutBean layout;
        private String name;
        /**
         * A primitive int, so a group whose input lacks sort reads as 0. Under an ascending sort
         * it is placed before groups with sort 1 or more.
         */
        private int sort;
        /**
         * Free text, with no check on its value anywhere in this class.
         */
        private String status;
        private List<MedicalReportIndicatorBean> reportDataDTOS;

        public CategoryBean getCategory() {
            return category;
        }

        public String getContainerCode() {
            return containerCode;
        }

        public List<String> getElementCodes() {
            return elementCodes;
        }

        public LayoutBean getLayout() {
            return layout;
        }

        public String getName() {
            return name;
        }

        public List<MedicalReportIndicatorBean> getReportDataDTOS() {
            return reportDataDTOS;
        }

        public int getSort() {
            return sort;
        }

        public String getStatus() {
            return status;
        }

        public void setCategory(CategoryBean category) {
            this.category = category;
        }

        public void setContainerCode(String containerCode) {
            this.containerCode = containerCode;
        }

        public void setElementCodes(List<String> elementCodes) {
            this.elementCodes = elementCodes;
        }

        public void setLayout(LayoutBean layout) {
            this.layout = layout;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReportDataDTOS(List<MedicalReportIndicatorBean> reportDataDTOS) {
            this.reportDataDTOS = reportDataDTOS;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Pairs a display label with a machine value. The sample value health_file is the same
         * string that appears in MedicalReportIndicatorBean.type.
         */
        public static class CategoryBean {
            /**
             * label : 数值
             * value : health_file
             */

            private String label;
            private String value;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Holds only an ordered list of indicator codes. The code giving the display sequence
         * lives here, apart from elementCodes, so the two lists can differ.
         */
        public static class LayoutBean {
            private List<String> orders;

            public List<String> getOrders() {
                return orders;
            }

            public void setOrders(List<String> orders) {
                this.orders = orders;
            }
        }
    }
}
