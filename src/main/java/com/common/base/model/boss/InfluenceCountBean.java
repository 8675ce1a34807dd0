/*
 * Describes one widget and its data as nested Gson-mapped beans with no logic of their own. The
 * top level carries layout and labels, a list of filters, and a DataSetsBean that reaches its
 * single DataSetBean through the JSON key "1". That data set pairs column definitions with rows
 * whose cells are all Strings, while WidgetModelBean lists the data-set columns the widget shows
 * and the labels it uses. Several fields are typed Object or List<?>, so their contents arrive in
 * whatever generic form Gson produces, and callers must inspect them before use.
 */
package com.common.base.model.boss;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 影响力
 * 宣教
 */

public class InfluenceCountBean {

    /**
     * category and privacyLevel are typed Object; when Gson fills them, a JSON string becomes a
     * String, a number a Double, an object a map and null stays null, so callers must check the
     * runtime type.
     */
    private Object category;
    private DataSetsBean dataSets;
    private String description;
    /**
     * height and width are ints that stay 0 when the JSON omits them or gives null, since Gson
     * leaves primitive fields untouched for a null value.
     */
    private int height;
    /**
     * isNumberAbbr and numberAbbr are independent fields mapped from the JSON keys of the same
     * names; neither setter updates the other, so they can disagree.
     */
    private boolean isNumberAbbr;
    private boolean numberAbbr;
    private Object privacyLevel;
    private String sourceGid;
    private String sourceType;
    private String title;
    private WidgetModelBean widgetModel;
    private String widgetName;
    private String widgetType;
    private int width;
    /**
     * filters holds one FiltersBean per JSON entry and stays null when the key is absent.
     */
    private List<FiltersBean> filters;
    /**
     * roles is a List<?>, so Gson fills it with generic elements such as Strings, Doubles or maps,
     * depending on the JSON.
     */
    private List<?> roles;

    public Object getCategory() {
        return category;
    }

    public DataSetsBean getDataSets() {
        return dataSets;
    }

    public String getDescription() {
        return description;
    }

    public int getHeight() {
        return height;
    }

    public Object getPrivacyLevel() {
        return privacyLevel;
    }

    public String getSourceGid() {
        return sourceGid;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getTitle() {
        return title;
    }

    public WidgetModelBean getWidgetModel() {
        return widgetModel;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public String getWidgetType() {
        return widgetType;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Reads the isNumberAbbr field; the similarly named isNumberAbbr() below reads numberAbbr
     * instead.
     */
    public boolean isIsNumberAbbr() {
        return isNumberAbbr;
    }

    /**
     * Returns the numberAbbr field; the isNumberAbbr field is read only through isIsNumberAbbr.
     */
    public boolean isNumberAbbr() {
        return numberAbbr;
    }

    public void setCategory(Object category) {
        this.category = category;
    }

    public void setDataSets(DataSetsBean dataSets) {
        this.dataSets = dataSets;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIsNumberAbbr(boolean isNumberAbbr) {
        this.isNumberAbbr = isNumberAbbr;
    }

    public void setNumberAbbr(boolean numberAbbr) {
        this.numberAbbr = numberAbbr;
    }

    public void setPrivacyLevel(Object privacyLevel) {
        this.privacyLevel = privacyLevel;
    }

    public void setSourceGid(String sourceGid) {
        this.sourceGid = sourceGid;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidgetModel(WidgetModelBean widgetModel) {
        this.widgetModel = widgetModel;
    }

    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }

    public void setWidgetType(String widgetType) {
        this.widgetType = widgetType;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public List<FiltersBean> getFilters() {
        return filters;
    }

    public List<?> getRoles() {
        return roles;
    }

    public void setFilters(List<FiltersBean> filters) {
        this.filters = filters;
    }

    public void setRoles(List<?> roles) {
        this.roles = roles;
    }

    /**
     * Only the entry under the key "1" is mapped; Gson skips any other keys in the same JSON
     * object, since no field names them.
     */
    public static class DataSetsBean {
        // The data set is stored in the JSON under the key "1"
        @SerializedName("1")
        private DataSetBean dataSet;

        /**
         * Returns null when the JSON has no "1" key, so callers must check it before descending
         * into rows or columns.
         */
        public DataSetBean getDataSet() {
            return dataSet;
        }

        public void setDataSet(DataSetBean dataSet) {
            this.dataSet = dataSet;
        }

        /**
         * One data set holding column definitions, row values, column indexes and a gid name pair,
         * each mapped directly from the JSON.
         */
        public static class DataSetBean {
            /**
             * rows : [{"columns":["-1.0"]}]
             * label : DataSet
             * columns : [{"label":"Tasks","name":"TaskName","dataType":"TEXT","columnName":"1","textAssociateColumn":null},{"label":"Tasks","name":"TASK","dataType":"NUMBER","columnName":"2","textAssociateColumn":null},{"label":"Avg Execution Time(d)","name":"EXECUTION_TIME","dataType":"NUMBER","columnName":"3","textAssociateColumn":null},{"label":"Process Instance Count","name":"INSTANCE_COUNT","dataType":"NUMBER","columnName":"4","textAssociateColumn":null}]
             * columnIndexes : {"totalCount":1,"userId":0}
             * totalCount : null
             * gid : {"name":"jbpmDataSetTasksCount","namespace":"org.jbpm.dashboard"}
             */

            private String label;
            /**
             * columnIndexes maps only the two keys totalCount and userId; other keys in that JSON
             * object are dropped.
             */
            private ColumnIndexesBean columnIndexes;
            /**
             * This totalCount is an Object, separate from the int of the same name inside
             * ColumnIndexesBean; in the sample it is null, and a number would arrive from Gson as
             * a Double.
             */
            private Object totalCount;
            private GidBean gid;
            /**
             * rows and columns stay null when absent, so iterating them needs a null check.
             */
            private List<RowsBean> rows;
            private List<ColumnsBean> columns;

            public String getLabel() {
                return label;
            }

            public ColumnIndexesBean getColumnIndexes() {
                return columnIndexes;
            }

            public Object getTotalCount() {
                return totalCount;
            }

            public GidBean getGid() {
                return gid;
            }

            public List<RowsBean> getRows() {
                return rows;
            }

            public List<ColumnsBean> getColumns() {
                return columns;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setColumnIndexes(ColumnIndexesBean columnIndexes) {
                this.columnIndexes = columnIndexes;
            }

            public void setTotalCount(Object totalCount) {
                this.totalCount = totalCount;
            }

            public void setGid(GidBean gid) {
                this.gid = gid;
            }

            public void setRows(List<RowsBean> rows) {
                this.rows = rows;
            }

            public void setColumns(List<ColumnsBean> columns) {
                this.columns = columns;
            }

            /**
             * Both fields are ints, so a missing or null value reads as 0, which in the sample is
             * also a real value for userId.
             */
            public static class ColumnIndexesBean {
                /**
                 * totalCount : 1
                 * userId : 0
                 */

                private int totalCount;
                private int userId;

                public int getTotalCount() {
                    return totalCount;
                }

                public int getUserId() {
                    return userId;
                }

                public void setTotalCount(int totalCount) {
                    this.totalCount = totalCount;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }
            }

            /**
             * Holds the gid name and namespace as plain Strings; nothing here resolves them.
             */
            public static class GidBean {
                /**
                 * name : jbpmDataSetTasksCount
                 * namespace : org.jbpm.dashboard
                 */

                private String name;
                private String namespace;

                public String getName() {
                    return name;
                }

                public String getNamespace() {
                    return namespace;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNamespace(String namespace) {
                    this.namespace = namespace;
                }
            }

            public static class RowsBean {
                /**
                 * Every cell is a String whatever the column's dataType, so a NUMBER cell such as
                 * "-1.0" in the sample must be parsed by the caller.
                 */
                private List<String> columns;

                public List<String> getColumns() {
                    return columns;
                }

                public void setColumns(List<String> columns) {
                    this.columns = columns;
                }
            }

            /**
             * Describes one data-set column; dataType is free text such as TEXT or NUMBER in the
             * sample, not an enum, so unexpected values pass through unchecked.
             */
            public static class ColumnsBean {
                /**
                 * label : Tasks
                 * name : TaskName
                 * dataType : TEXT
                 * columnName : 1
                 * textAssociateColumn : null
                 */

                private String label;
                private String name;
                private String dataType;
                /**
                 * columnName is a String even when it holds a digit, as in the sample's "1" to
                 * "4".
                 */
                private String columnName;
                /**
                 * textAssociateColumn is an Object that is null in the sample; any non-null JSON
                 * value arrives in Gson's generic form.
                 */
                private Object textAssociateColumn;

                public String getLabel() {
                    return label;
                }

                public String getName() {
                    return name;
                }

                public String getDataType() {
                    return dataType;
                }

                public String getColumnName() {
                    return columnName;
                }

                public Object getTextAssociateColumn() {
                    return textAssociateColumn;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setDataType(String dataType) {
                    this.dataType = dataType;
                }

                public void setColumnName(String columnName) {
                    this.columnName = columnName;
                }

                public void setTextAssociateColumn(Object textAssociateColumn) {
                    this.textAssociateColumn = textAssociateColumn;
                }
            }
        }
    }

    /**
     * Describes how the widget presents the data: the data set it binds to and, for each column, a
     * label and visibility.
     */
    public static class WidgetModelBean {
        /**
         * columns : [{"dataSetColumnName":"1","label":"Tasks","isVisible":"true","visible":null},{"dataSetColumnName":"2","label":"Tasks","isVisible":"true","visible":null},{"dataSetColumnName":"3","label":"Avg Execution Time(d)","isVisible":"false","visible":null},{"dataSetColumnName":"4","label":"Process Instance Count","isVisible":"true","visible":null}]
         * declareBinding : {"dataSetId":"1"}
         */

        private DeclareBindingBean declareBinding;
        private List<ColumnsBeanX> columns;

        public DeclareBindingBean getDeclareBinding() {
            return declareBinding;
        }

        public List<ColumnsBeanX> getColumns() {
            return columns;
        }

        public void setDeclareBinding(DeclareBindingBean declareBinding) {
            this.declareBinding = declareBinding;
        }

        public void setColumns(List<ColumnsBeanX> columns) {
            this.columns = columns;
        }

        /**
         * Holds the bound data set id as a String; in the sample its value "1" equals the key
         * under which DataSetsBean maps its data set, but nothing in this class connects the two.
         */
        public static class DeclareBindingBean {
            /**
             * dataSetId : 1
             */

            private String dataSetId;

            public String getDataSetId() {
                return dataSetId;
            }

            public void setDataSetId(String dataSetId) {
                this.dataSetId = dataSetId;
            }
        }

        /**
         * One displayed column; dataSetColumnName is text, and in the sample it takes the same "1"
         * to "4" values as the data-set columns' columnName.
         */
        public static class ColumnsBeanX {
            /**
             * dataSetColumnName : 1
             * label : Tasks
             * isVisible : true
             * visible : null
             */

            private String dataSetColumnName;
            private String label;
            /**
             * isVisible and visible are both Object; the sample sends isVisible as the string
             * "true" and visible as null, so Gson yields a String there, and a caller testing for
             * Boolean.TRUE would not match.
             */
            private Object isVisible;
            private Object visible;

            public String getDataSetColumnName() {
                return dataSetColumnName;
            }

            public String getLabel() {
                return label;
            }

            /**
             * Returns whatever Gson produced, so compare it through toString or an instanceof
             * check rather than casting straight to Boolean.
             */
            public Object getIsVisible() {
                return isVisible;
            }

            public Object getVisible() {
                return visible;
            }

            public void setDataSetColumnName(String dataSetColumnName) {
                this.dataSetColumnName = dataSetColumnName;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setIsVisible(Object isVisible) {
                this.isVisible = isVisible;
            }

            public void setVisible(Object visible) {
                this.visible = visible;
            }
        }
    }

    /**
     * One filter: its label and name, whether it is mandatory or multi-choice, its choices and its
     * default values.
     */
    public static class FiltersBean {

        private String label;
        private String name;
        /**
         * filterBindingGid and valueChoices are Object, so their JSON content arrives as Gson's
         * generic maps, lists, Strings or Doubles.
         */
        private Object filterBindingGid;
        private String description;
        /**
         * The three booleans read false when the JSON omits them.
         */
        private boolean mandatory;
        private String dataType;
        private boolean multiChoice;
        private boolean valueNotSetSelected;
        private Object valueChoices;
        /**
         * defaultValues is typed List<String>, while states is a List<?> whose elements come in
         * generic form.
         */
        private List<String> defaultValues;
        private List<?> states;

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public Object getFilterBindingGid() {
            return filterBindingGid;
        }

        public String getDescription() {
            return description;
        }

        public boolean isMandatory() {
            return mandatory;
        }

        public String getDataType() {
            return dataType;
        }

        public boolean isMultiChoice() {
            return multiChoice;
        }

        public boolean isValueNotSetSelected() {
            return valueNotSetSelected;
        }

        /**
         * Returns the stored list itself, or null when the key was absent.
         */
        public List<String> getDefaultValues() {
            return defaultValues;
        }

        public List<?> getStates() {
            return states;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setFilterBindingGid(Object filterBindingGid) {
            this.filterBindingGid = filterBindingGid;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setMandatory(boolean mandatory) {
            this.mandatory = mandatory;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setMultiChoice(boolean multiChoice) {
            this.multiChoice = multiChoice;
        }

        public void setValueNotSetSelected(boolean valueNotSetSelected) {
            this.valueNotSetSelected = valueNotSetSelected;
        }

        public Object getValueChoices() {
            return valueChoices;
        }

        public void setValueChoices(Object valueChoices) {
            this.valueChoices = valueChoices;
        }

        public void setDefaultValues(List<String> defaultValues) {
            this.defaultValues = defaultValues;
        }

        public void setStates(List<?> states) {
            this.states = states;
        }
    }
}
