/*
 * Describes one indicator inside a report category, and how its input is checked and shown. The
 * string in constraintType decides which of the two constraint lists is meaningful. normalValue
 * holds one string range for an age stage. normalValueSpec instead holds ranges per stage, with
 * separate sex-specific slots typed Object. Nested beans carry the hints for the input widget and
 * the unit. Three public fields hold the user's entry and editing state next to the descriptive
 * data.
 */
package com.common.base.model.medicalReport;

import java.util.List;

//指标的详情（只有固定字段的时候才有normalValueSpec）
public class MedicalReportIndicatorBean {
    /**
     * code : BZ00000001#1
     * constraintType : number_range
     * name : MCV
     * type : health_file
     * uiMetaData : {"placeholder":"输入数字或范围","tips":""}
     */

    private String code;//指标的标识
    private String constraintType;//校验类型：number_range：数字范围 value_in：枚举范围 black：黑名单
    /**
     * The element type is the one that ReportTemplateBean's template entries use, so an option
     * list can move between a template entry and an indicator without conversion.
     */
    private List<MedicalReportValueItemsBean> constraintValueItems;//枚举值（constraintType是value_in的时候有值）
    private List<String> constraintValues;//黑名单排除值（constraintType是black的时候有值）
    private String containerCode;//项目code
    private String name;//指标的名称
    /**
     * Minimum and maximum are strings, so a caller comparing them against value must parse them
     * first. Text such as an empty string does not parse as a number.
     */
    private NormalValueBean normalValue;//正常值范围
    /**
     * Unlike normalValue, this groups ranges by age stage, and its bounds are typed Object.
     * Numbers or nulls from the input are therefore kept in whatever form the parser produces.
     */
    private NormalValueSpecBean normalValueSpec;//固定字段用户录入的阈值（绿码后推荐）
    private String type;
    private UiMetaDataBean uiMetaData;
    private UnitBean unit;
    /**
     * The getter is named isFixedExaminationItem, following the JavaBean convention for booleans.
     * The field reads false when the input omits it.
     */
    private boolean fixedExaminationItem;
    /**
     * 用户输入值
     */
    public String value;
    /**
     * 是否是使用用户录入的指标
     */
    public boolean isAdd;

    /**
     * 数据值是否可以编辑
     */
    public boolean isValueEdit;
    /**
     * The accessors below cover only the private fields. value, isAdd and isValueEdit are public,
     * with no getters or setters, and are read or written directly. Their booleans start false and
     * value starts null on a new instance.
     */
    public String getCode() {
        return code;
    }

    public String getConstraintType() {
        return constraintType;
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

    public String getName() {
        return name;
    }

    public NormalValueBean getNormalValue() {
        return normalValue;
    }

    public NormalValueSpecBean getNormalValueSpec() {
        return normalValueSpec;
    }

    public String getType() {
        return type;
    }

    public UiMetaDataBean getUiMetaData() {
        return uiMetaData;
    }

    public UnitBean getUnit() {
        return unit;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConstraintType(String constraintType) {
        this.constraintType = constraintType;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setNormalValue(NormalValueBean normalValue) {
        this.normalValue = normalValue;
    }

    public void setNormalValueSpec(NormalValueSpecBean normalValueSpec) {
        this.normalValueSpec = normalValueSpec;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUiMetaData(UiMetaDataBean uiMetaData) {
        this.uiMetaData = uiMetaData;
    }

    public void setUnit(UnitBean unit) {
        this.unit = unit;
    }

    public boolean isFixedExaminationItem() {
        return fixedExaminationItem;
    }

    public void setFixedExaminationItem(boolean fixedExaminationItem) {
        this.fixedExaminationItem = fixedExaminationItem;
    }

    /**
     * Rendering hints for the input control: widget names the control kind, and placeholder and
     * tips are display text. ReportTemplateBean declares its own class of the same shape, so the
     * two are distinct types and cannot be assigned to each other.
     */
    public static class UiMetaDataBean {
        /**
         * placeholder : 输入数字或范围
         * tips :
         */

        private String placeholder;
        /**
         * This may arrive as an empty string, as in the sample above, rather than as null. Callers
         * that hide empty tips should test for both.
         */
        private String tips;
        private String widget; //widget：组件类型。input 内容输入。date 时间选择。select 单选。select_multiple 多选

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
    /**
     * A single reference range for one age stage. Both bounds are strings, so the sample's 100 and
     * 0 arrive as text and must be parsed before any numeric comparison.
     */
    public static class NormalValueBean {
        /**
         * ageStage : 儿童
         * maxValue : 100
         * minValue : 0
         */

        private String ageStage;
        private String maxValue;
        private String minValue;

        public String getAgeStage() {
            return ageStage;
        }

        public String getMaxValue() {
            return maxValue;
        }

        public String getMinValue() {
            return minValue;
        }

        public void setAgeStage(String ageStage) {
            this.ageStage = ageStage;
        }

        public void setMaxValue(String maxValue) {
            this.maxValue = maxValue;
        }

        public void setMinValue(String minValue) {
            this.minValue = minValue;
        }
    }

    /**
     * Groups ranges by sex and by age stage. Only normalValues has a concrete element type. The
     * two sex-specific slots are Object, and FemalNormalValuesBean and MaleNormalValuesBean are
     * not the declared type of either slot. Their content stays in the parser's generic form; with
     * Gson that means maps and lists.
     */
    public static class NormalValueSpecBean {
        /**
         * femalNormalValues : null
         * maleNormalValues : null
         * normalValues : [{"ageStage":"儿童","maxValue":null,"minValue":null},{"ageStage":"成人","maxValue":null,"minValue":null}]
         */

        private Object femalNormalValues;
        private Object maleNormalValues;
        /**
         * Each entry pairs an age stage with its bounds. The sample holds two stages whose bounds
         * are both null, so readers must handle null bounds.
         */
        private List<NormalValuesBean> normalValues;

        public Object getFemalNormalValues() {
            return femalNormalValues;
        }

        public Object getMaleNormalValues() {
            return maleNormalValues;
        }

        public List<NormalValuesBean> getNormalValues() {
            return normalValues;
        }

        public void setFemalNormalValues(Object femalNormalValues) {
            this.femalNormalValues = femalNormalValues;
        }

        public void setMaleNormalValues(Object maleNormalValues) {
            this.maleNormalValues = maleNormalValues;
        }

        public void setNormalValues(List<NormalValuesBean> normalValues) {
            this.normalValues = normalValues;
        }

        /**
         * Describes one age stage in a sex-specific list, where each bound wraps a value object as
         * in the sample. MaxValueBeanX and MinValueBeanX declare no fields, so mapping onto them
         * keeps none of the wrapped keys.
         */
        public static class FemalNormalValuesBean {
            /**
             * ageStage : 儿童
             * maxValue : {"value":null}
             * minValue : {"value":null}
             */

            private String ageStage;
            private MaxValueBeanX maxValue;
            private MinValueBeanX minValue;

            public String getAgeStage() {
                return ageStage;
            }

            public MaxValueBeanX getMaxValue() {
                return maxValue;
            }

            public MinValueBeanX getMinValue() {
                return minValue;
            }

            public void setAgeStage(String ageStage) {
                this.ageStage = ageStage;
            }

            public void setMaxValue(MaxValueBeanX maxValue) {
                this.maxValue = maxValue;
            }

            public void setMinValue(MinValueBeanX minValue) {
                this.minValue = minValue;
            }

            public static class MaxValueBeanX {
            }

            public static class MinValueBeanX {
            }
        }

        /**
         * Same shape as FemalNormalValuesBean but with its own wrapper classes. Instances of one
         * cannot be assigned to the fields of the other.
         */
        public static class MaleNormalValuesBean {
            /**
             * ageStage : 儿童
             * maxValue : {"value":null}
             * minValue : {"value":null}
             */

            private String ageStage;
            private MaxValueBean maxValue;
            private MinValueBean minValue;

            public String getAgeStage() {
                return ageStage;
            }

            public MaxValueBean getMaxValue() {
                return maxValue;
            }

            public MinValueBean getMinValue() {
                return minValue;
            }

            public void setAgeStage(String ageStage) {
                this.ageStage = ageStage;
            }

            public void setMaxValue(MaxValueBean maxValue) {
                this.maxValue = maxValue;
            }

            public void setMinValue(MinValueBean minValue) {
                this.minValue = minValue;
            }

            public static class MaxValueBean {
            }

            public static class MinValueBean {
            }
        }

        /**
         * Bounds are Object, so a numeric bound and a null both fit. If the data is read with
         * Gson, a JSON number such as 100 lands here as the Double 100.0. MaxValueBeanXX and
         * MinValueBeanXX are nested here but are not the field types.
         */
        public static class NormalValuesBean {
            /**
             * ageStage : 儿童
             * maxValue : null
             * minValue : null
             */

            private String ageStage;
            private Object maxValue;
            private Object minValue;

            public String getAgeStage() {
                return ageStage;
            }

            public Object getMaxValue() {
                return maxValue;
            }

            public Object getMinValue() {
                return minValue;
            }

            public void setAgeStage(String ageStage) {
                this.ageStage = ageStage;
            }

            public void setMaxValue(Object maxValue) {
                this.maxValue = maxValue;
            }

            public void setMinValue(Object minValue) {
                this.minValue = minValue;
            }

            public static class MaxValueBeanXX {
            }

            public static class MinValueBeanXX {
            }
        }
    }
    /**
     * The unit shown beside the value, such as % in the sample. value is Object and null in the
     * sample, and the nested ValueBean is not its declared type. ReportTemplateBean's entries
     * reuse this class directly.
     */
    public static class UnitBean {
        /**
         * CCOE0000290
         * label : %
         * value : null
         */

        private String label;
        private Object value;

        public String getLabel() {
            return label;
        }

        public Object getValue() {
            return value;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(Object value) {
            this.value = value;
        }

        public static class ValueBean {
        }
    }
}
