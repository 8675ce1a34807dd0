/*
 * Models a report-filling template. A top-level type groups second-level sections, and each
 * section holds the entries a user fills in. Each entry repeats an indicator's description (code,
 * constraint, unit, UI hints) and adds its own element code and section. It also carries public
 * fields for the entered value, selection, a flat normal range, an attached-file map and a normal
 * flag. Every level has an int sort for ordering. normalValueSpec is typed Object so that the same
 * field can take both the list form and the single-object form of normalValues found in the
 * sample.
 */
package com.common.base.model.medicalReport;

import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

//体检报告填写模板
public class ReportTemplateBean {

    /**
     * Stays null when the input has no sections, so callers should check for null before
     * iterating.
     */
    private List<SecondTypeListBean> secondTypeList;
    /**
     * A primitive int, so a missing sort reads as 0.
     */
    private int sort;
    private String type;
    public String name;

    public List<SecondTypeListBean> getSecondTypeList() {
        return secondTypeList;
    }

    public int getSort() {
        return sort;
    }

    public String getType() {
        return type;
    }

    public void setSecondTypeList(List<SecondTypeListBean> secondTypeList) {
        this.secondTypeList = secondTypeList;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * One section of the template. In the sample, every entry shares secondType fixed_genral and
     * containerCode ADRG57a. Each entry code joins containerCode and inspectionElementCode with an
     * underscore: ADRG57a plus BZ00001468 gives ADRG57a_BZ00001468.
     */
    public static class SecondTypeListBean {
        /**
         * secondType : 一般检查
         * sort : 1
         * templateSimpleDTOS : [{"code":"ADRG57a_BZ00001468","constraintType":"number_range","constraintValue":null,"constraintValueItems":null,"constraintValues":null,"containerCode":"ADRG57a","inspectionElementCode":"BZ00001468","name":"体检日期","normalValueSpec":null,"secondType":"fixed_genral","sort":1,"type":"health_file","uiMetaData":{"placeholder":"请选择体检日期","tips":"体检日期","widget":"date"},"unit":null},{"code":"ADRG57a_BZ00001466","constraintType":"number_range","constraintValue":null,"constraintValueItems":null,"constraintValues":null,"containerCode":"ADRG57a","inspectionElementCode":"BZ00001466","name":"身高","normalValueSpec":{"normalValues":[{"ageStage":"儿童","maxValue":100,"minValue":1},{"ageStage":"成人","maxValue":200,"minValue":100}]},"secondType":"fixed_genral","sort":2,"type":"health_file","uiMetaData":{"placeholder":"输入数字或范围","tips":"身高","widget":"input"},"unit":{"label":"cm","value":null}},{"code":"ADRG57a_BZ00001467","constraintType":"number_range","constraintValue":null,"constraintValueItems":null,"constraintValues":null,"containerCode":"ADRG57a","inspectionElementCode":"BZ00001467","name":"体重","normalValueSpec":{"normalValues":{"ageStage":"儿童","maxValue":100,"minValue":1}},"secondType":"fixed_genral","sort":2,"type":"health_file","uiMetaData":{"placeholder":"输入数字或范围","tips":"体重","widget":"input"},"unit":{"label":"kg","value":null}},{"code":"ADRG57a_BZ00001469","constraintType":"number_range","constraintValue":null,"constraintValueItems":null,"constraintValues":null,"containerCode":"ADRG57a","inspectionElementCode":"BZ00001469","name":"血压","normalValueSpec":{"normalValues":[{"ageStage":"儿童","maxValue":90,"minValue":60},{"ageStage":"成人","maxValue":90,"minValue":60}]},"secondType":"fixed_genral","sort":3,"type":"health_file","uiMetaData":{"placeholder":"输入数字或范围","tips":"血压","widget":"input"},"unit":{"label":"mmHg","value":null}},{"code":"ADRG57a_BZ00001470","constraintType":"value_in","constraintValue":null,"constraintValueItems":[{"label":"正常","value":"Negativetive"},{"label":"异常","value":"Positive"}],"constraintValues":null,"containerCode":"ADRG57a","inspectionElementCode":"BZ00001470","name":"皮肤","normalValueSpec":null,"secondType":"fixed_genral","sort":4,"type":"health_file","uiMetaData":{"placeholder":"选择","tips":"皮肤","widget":"select"},"unit":null},{"code":"ADRG57a_BZ00001471","constraintType":"value_in","constraintValue":null,"constraintValueItems":[{"label":"正常","value":"Negativetive"},{"label":"异常","value":"Positive"}],"constraintValues":null,"containerCode":"ADRG57a","inspectionElementCode":"BZ00001471","name":"口腔","normalValueSpec":null,"secondType":"fixed_genral","sort":5,"type":"health_file","uiMetaData":{"placeholder":"选择","tips":"口腔","widget":"select"},"unit":null},{"code":"ADRG57a_BZ00001472","constraintType":"number_range","constraintValue":null,"constraintValueItems":null,"constraintValues":null,"containerCode":"ADRG57a","inspectionElementCode":"BZ00001472","name":"咽部","normalValueSpec":null,"secondType":"fixed_genral","sort":6,"type":"health_file","uiMetaData":{"placeholder":"编辑","tips":"咽部","widget":"input"},"unit":null},{"code":"ADRG57a_BZ00001473","constraintType":"value_in","constraintValue":null,"constraintValueItems":[{"label":"指查无异常","value":"Abnormal"},{"label":"指查异常","value":"ExplorationAbnormal"}],"constraintValues":null,"containerCode":"ADRG57a","inspectionElementCode":"BZ00001473","name":"肛门指诊","normalValueSpec":null,"secondType":"fixed_genral","sort":7,"type":"health_file","uiMetaData":{"placeholder":"选择","tips":"肛门指诊","widget":"select"},"unit":null},{"code":"ADRG57a_BZ00001474","constraintType":"number_range","constraintValue":null,"constraintValueItems":null,"constraintValues":null,"containerCode":"ADRG57a","inspectionElementCode":"BZ00001474","name":"脉率","normalValueSpec":{"normalValues":[{"ageStage":"儿童","maxValue":100,"minValue":60},{"ageStage":"成人","maxValue":100,"minValue":60}]},"secondType":"fixed_genral","sort":8,"type":"health_file","uiMetaData":{"placeholder":"输入数字或范围","tips":"脉率","widget":"input"},"unit":{"label":"bpm","value":null}},{"code":"ADRG57a_BZ00001475","constraintType":"value_in","constraintValue":null,"constraintValueItems":[{"label":"正常","value":"Negativetive"},{"label":"异常","value":"Positive"}],"constraintValues":null,"containerCode":"ADRG57a","inspectionElementCode":"BZ00001475","name":"甲状腺","normalValueSpec":null,"secondType":"fixed_genral","sort":9,"type":"health_file","uiMetaData":{"placeholder":"选择","tips":"甲状腺","widget":"select"},"unit":null},{"code":"ADRG57a_BZ00001476","constraintType":"value_in","constraintValue":null,"constraintValueItems":[{"label":"触痛无","value":"None"},{"label":"有","value":"Yes"}],"constraintValues":null,"containerCode":"ADRG57a","inspectionElementCode":"BZ00001476","name":"脊柱","normalValueSpec":null,"secondType":"fixed_genral","sort":10,"type":"health_file","uiMetaData":{"placeholder":"选择","tips":"脊柱","widget":"select"},"unit":null},{"code":"ADRG57a_BZ00001477","constraintType":"number_range","constraintValue":null,"constraintValueItems":null,"constraintValues":null,"containerCode":"ADRG57a","inspectionElementCode":"BZ00001477","name":"肝脏","normalValueSpec":null,"secondType":"fixed_genral","sort":11,"type":"health_file","uiMetaData":{"placeholder":"输入数字或范围","tips":"正常范围：3.0～5.0","widget":"input"},"unit":{"label":"cm","value":null}},{"code":"ADRG57a_BZ00001478","constraintType":"value_in","constraintValue":null,"constraintValueItems":[{"label":"无","value":"None"},{"label":"有","value":"Yes"}],"constraintValues":null,"containerCode":"ADRG57a","inspectionElementCode":"BZ00001478","name":"脾脏","normalValueSpec":null,"secondType":"fixed_genral","sort":12,"type":"health_file","uiMetaData":{"placeholder":"选择","tips":"脾脏","widget":"select"},"unit":null},{"code":"ADRG57a_BZ00001479","constraintType":"value_in","constraintValue":null,"constraintValueItems":[{"label":"无","value":"None"},{"label":"有","value":"Yes"}],"constraintValues":null,"containerCode":"ADRG57a","inspectionElementCode":"BZ00001479","name":"包块","normalValueSpec":null,"secondType":"fixed_genral","sort":13,"type":"health_file","uiMetaData":{"placeholder":"单选","tips":"包块","widget":"select"},"unit":null},{"code":"ADRG57a_BZ00001480","constraintType":"number_range","constraintValue":null,"constraintValueItems":null,"constraintValues":null,"containerCode":"ADRG57a","inspectionElementCode":"BZ00001480","name":"其它","normalValueSpec":null,"secondType":"fixed_genral","sort":14,"type":"health_file","uiMetaData":{"placeholder":"编辑","tips":"其它","widget":"input"},"unit":null}]
         */
        public String iconUrl;
        public String name;
        private String secondType;
        /**
         * A primitive int, so a missing sort reads as 0 and such a section sorts before those
         * numbered from 1.
         */
        private int sort;
        private List<TemplateSimpleDTOSBean> templateSimpleDTOS;

        public String getSecondType() {
            return secondType;
        }

        public int getSort() {
            return sort;
        }

        public List<TemplateSimpleDTOSBean> getTemplateSimpleDTOS() {
            return templateSimpleDTOS;
        }

        public void setSecondType(String secondType) {
            this.secondType = secondType;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTemplateSimpleDTOS(List<TemplateSimpleDTOSBean> templateSimpleDTOS) {
            this.templateSimpleDTOS = templateSimpleDTOS;
        }

        /**
         * One fillable template entry. Its description fields mirror MedicalReportIndicatorBean.
         * The nested UiMetaDataBean and NormalValueBean here are separate classes of the same
         * shape, while unit reuses MedicalReportIndicatorBean.UnitBean directly. As a result, only
         * unit objects can pass between the two models without copying.
         */
        public static class TemplateSimpleDTOSBean {
            /**
             * code : ADRG57a_BZ00001468
             * constraintType : number_range
             * constraintValue : null
             * constraintValueItems : null
             * constraintValues : null
             * containerCode : ADRG57a
             * inspectionElementCode : BZ00001468
             * name : 体检日期
             * normalValueSpec : null
             * secondType : fixed_genral
             * sort : 1
             * type : health_file
             * uiMetaData : {"placeholder":"请选择体检日期","tips":"体检日期","widget":"date"}
             * unit : null
             */
            /**
             * value数据
             */
            public String value;
            private String code;
            private String constraintType;
            /**
             * A single constraint string, null in every sample entry. The option list and the
             * excluded-value list below carry the actual constraints.
             */
            private String constraintValue;
            /**
             * In the sample this is filled only for value_in entries, each option a label and
             * value pair, and it is null for number_range entries.
             */
            private List<MedicalReportValueItemsBean> constraintValueItems;
            private List<String> constraintValues;
            private String containerCode;
            /**
             * In the sample this is the part of code after the container prefix, for example
             * BZ00001466 for ADRG57a_BZ00001466.
             */
            private String inspectionElementCode;
            private String name;
            /**
             * Typed Object because the input uses two shapes. For ADRG57a_BZ00001466, normalValues
             * is a list of stage ranges; for ADRG57a_BZ00001467 it is one object. Read through
             * Gson, the field holds a LinkedTreeMap whose normalValues key maps to either an
             * ArrayList or another LinkedTreeMap, with bounds such as 100 arriving as the Double
             * 100.0. Readers must test for both shapes.
             */
            private Object normalValueSpec;
            private String secondType;
            /**
             * Values can repeat: two sample entries both have sort 2. Ordering by sort alone
             * leaves their relative order to the sort routine, and a stable sort keeps the input
             * order.
             */
            private int sort;
            private String type;
            /**
             * The type name resolves to the nested TemplateSimpleDTOSBean.UiMetaDataBean, not to
             * MedicalReportIndicatorBean.UiMetaDataBean.
             */
            private UiMetaDataBean uiMetaData;
            private MedicalReportIndicatorBean.UnitBean unit;
            /**
             * Has accessors but no key in the sample, so it stays null unless set.
             */
            private String valueType;
            /**
             * A public flag without accessors, false on a new instance.
             */
            public boolean isSelect;
            /**
             * A flat string range, kept apart from normalValueSpec. Nothing in this class derives
             * one from the other, so each must be set on its own.
             */
            public NormalValueBean normalValue;
            /**
             * Gson's LinkedTreeMap, the map Gson builds for JSON objects read into untyped fields.
             * It keeps its string keys in insertion order.
             */
            public LinkedTreeMap<String, String> fileBean;
            /**
             * Starts true. A parser that builds the object through the default constructor leaves
             * it true when the input has no normal key.
             */
            public boolean normal = true;

            public String getCode() {
                return code;
            }

            public String getConstraintType() {
                return constraintType;
            }

            public String getConstraintValue() {
                return constraintValue;
            }

            public List<MedicalReportValueItemsBean> getConstraintValueItems() {
                return constraintValueItems;
            }

            public List<String> getConstraintValues() {
                return constraintValues;
            }

            public String getContainerCode() {
                return containerCode;
            }

            public String getInspectionElementCode() {
                return inspectionElementCode;
            }

            public String getName() {
                return name;
            }

            public Object getNormalValueSpec() {
                return normalValueSpec;
            }

            public String getSecondType() {
                return secondType;
            }

            public int getSort() {
                return sort;
            }

            public String getType() {
                return type;
            }

            public UiMetaDataBean getUiMetaData() {
                return uiMetaData;
            }

            public MedicalReportIndicatorBean.UnitBean getUnit() {
                return unit;
            }

            public String getValueType() {
                return valueType;
            }


            public void setCode(String code) {
                this.code = code;
            }

            public void setConstraintType(String constraintType) {
                this.constraintType = constraintType;
            }

            public void setConstraintValue(String constraintValue) {
                this.constraintValue = constraintValue;
            }

            public void setConstraintValueItems(List<MedicalReportValueItemsBean> constraintValueItems) {
                this.constraintValueItems = constraintValueItems;
            }

            public void setConstraintValues(List<String> constraintValues) {
                this.constraintValues = constraintValues;
            }

            public void setContainerCode(String containerCode) {
                this.containerCode = containerCode;
            }

            public void setInspectionElementCode(String inspectionElementCode) {
                this.inspectionElementCode = inspectionElementCode;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNormalValueSpec(Object normalValueSpec) {
                this.normalValueSpec = normalValueSpec;
            }

            public void setSecondType(String secondType) {
                this.secondType = secondType;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUiMetaData(UiMetaDataBean uiMetaData) {
                this.uiMetaData = uiMetaData;
            }

            public void setUnit(MedicalReportIndicatorBean.UnitBean unit) {
                this.unit = unit;
            }

            public void setValueType(String valueType) {
                this.valueType = valueType;
            }

            /**
             * Same fields as MedicalReportIndicatorBean.NormalValueBean, but public, without
             * accessors, and a distinct type.
             */
            public static class NormalValueBean {
                public String ageStage;
                public String maxValue;
                public String minValue;
            }

            public static class UiMetaDataBean {
                /**
                 * placeholder : 请选择体检日期
                 * tips : 体检日期
                 * widget : date // widget：组件类型。input 内容输入。date 时间选择。select 单选。select_multiple 多选
                 */

                private String placeholder;
                private String tips;
                /**
                 * The sample entries use date, input and select.
                 */
                private String widget;


                public String getPlaceholder() {
                    return placeholder;
                }

                public String getTips() {
                    return tips;
                }

                public String getWidget() {
                    return widget;
                }

                public void setPlaceholder(String placeholder) {
                    this.placeholder = placeholder;
                }

                public void setTips(String tips) {
                    this.tips = tips;
                }

                public void setWidget(String widget) {
                    this.widget = widget;
                }
            }
        }
    }
}
