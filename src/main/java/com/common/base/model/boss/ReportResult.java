/*
 * Holds one report's name, widget, filters and data sets as a mutable bean, plus three read
 * helpers that walk into the data. getDataByPosition calls getRowsFirst, which calls getRows; each
 * step takes only index 0 of its list and returns null at the first missing or empty level, so the
 * helpers yield nothing until dataSets has been set. The nested types mirror the report JSON shown
 * in their comments: data sets with typed columns and named rows of String data, filters with
 * choice settings, and a widget whose table names a data set.
 */
package com.common.base.model.boss;

import java.util.List;

/**
 * 峰会报表数据
 **/
public class ReportResult {


    private String name;

    private Widget widget;

    /**
     * Returns the cell at position in the first row of the first data set, or null when any level
     * is missing or position is not below the row size. With the sample's first row data
     * ["8","129.0"], position 1 gives "129.0" and position 2 gives null, because 2 is not below
     * the size 2.
     */
    public String getDataByPosition(int position) {
        String data = null;

        List<String> rows = getRowsFirst();

        // position must be zero or more: a negative value passes the size check, and List.get then
        // throws IndexOutOfBoundsException.
        if (rows != null && rows.size() > position) {
            data = getRowsFirst().get(position);
        }
        return data;
    }

    private List<Filters> filters;
    private List<DataSets> dataSets;

    public List<DataSets> getDataSets() {
        return dataSets;
    }

    public List<Filters> getFilters() {
        return filters;
    }

    public String getName() {
        return name;
    }

    /**
     * Only the first data set is read; the others in the list and the widget table's dataSetId
     * play no part in the choice.
     */
    public List<DataSets.RowsBean> getRows() {
        List<DataSets> dataSets = getDataSets();
        // A null or empty list and a null first element all yield null, so callers see one signal
        // for every missing-data case.
        if (dataSets == null || dataSets.size() < 1) {
            return null;
        }

        DataSets dataSet = dataSets.get(0);
        if (dataSet == null) {
            return null;
        }

        return dataSet.getRows();
    }

    /**
     * Narrows getRows to the data list of its first row; in the sample that row is named Cloud and
     * its list is ["8","129.0"].
     */
    public List<String> getRowsFirst() {
        List<DataSets.RowsBean> dataSets = getRows();

        if (dataSets == null || dataSets.size() < 1) {
            return null;
        }

        DataSets.RowsBean rowsBean = dataSets.get(0);
        if (rowsBean == null) {
            return null;
        }

        // May still be null when the first row has no data list.
        return rowsBean.getData();
    }

    public Widget getWidget() {
        return widget;
    }

    public void setDataSets(List<DataSets> dataSets) {
        this.dataSets = dataSets;
    }

    public void setFilters(List<Filters> filters) {
        this.filters = filters;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWidget(Widget widget) {
        this.widget = widget;
    }

    /**
     * One data set with an id, column definitions and named rows whose values are all Strings.
     */
    public static class DataSets {


        /**
         * name : pieDataSet
         * id : pieDataSet
         * columns : [{"type":"STRING","name":"Driver","displayName":"Driver"},{"type":"NUMBER","name":"Count","displayName":"Count"}]
         * rows : [{"name":"Cloud","data":["8","129.0"]},{"name":"Virsto","data":["1","7.0"]},{"name":"MFS","data":["1","10.0"]},{"name":"LocalFS","data":["2","5.0"]},{"name":"VMStore","data":["3","270.0"]},{"name":"IO","data":["1","10.0"]},{"name":"Flash-X","data":["3","665.0"]}]
         */

        private String name;
        private String id;
        private List<ColumnsBeanX> columns;
        private List<RowsBean> rows;

        public List<ColumnsBeanX> getColumns() {
            return columns;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setColumns(List<ColumnsBeanX> columns) {
            this.columns = columns;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * A row's data holds every value as text, so numeric entries such as "129.0" must be
         * parsed by the caller.
         */
        public static class RowsBean {
            /**
             * name : Cloud
             * data : ["8","129.0"]
             */

            private String name;
            private List<String> data;

            public List<String> getData() {
                return data;
            }

            public String getName() {
                return name;
            }

            public void setData(List<String> data) {
                this.data = data;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Column metadata; type is free text such as STRING or NUMBER in the sample, with no check
         * against a fixed set.
         */
        public static class ColumnsBeanX {
            /**
             * type : STRING
             * name : Driver
             * displayName : Driver
             */

            private String type;
            private String name;
            private String displayName;

            public String getDisplayName() {
                return displayName;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public void setDisplayName(String displayName) {
                this.displayName = displayName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }

    /**
     * One report filter identified by key; values, defaultValues and choices are untyped, so
     * callers must inspect their elements.
     */
    public static class Filters {
        /**
         * key : year
         * displayName : year
         * type : number
         * values : []
         * description : The year (Numeric) of the issue.
         * defaultValues : []
         * multiChoice : true
         * visible : true
         * choices : null
         */

        private String key;
        private String displayName;
        private String type;
        private List<?> values;
        private String description;
        private List<?> defaultValues;
        /**
         * multiChoice, visible and required are primitives that read false until set; required
         * does not appear in the sample above.
         */
        private boolean multiChoice;
        private boolean visible;

        /**
         * choices is an Object and is null in the sample, so this class does not fix its form when
         * present.
         */
        private Object choices;
        private boolean required;

        public Object getChoices() {
            return choices;
        }

        public List<?> getDefaultValues() {
            return defaultValues;
        }

        public String getDescription() {
            return description;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getKey() {
            return key;
        }

        public String getType() {
            return type;
        }

        public List<?> getValues() {
            return values;
        }

        public boolean isMultiChoice() {
            return multiChoice;
        }

        public boolean isRequired() {
            return required;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setChoices(Object choices) {
            this.choices = choices;
        }

        public void setDefaultValues(List<?> defaultValues) {
            this.defaultValues = defaultValues;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setMultiChoice(boolean multiChoice) {
            this.multiChoice = multiChoice;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValues(List<?> values) {
            this.values = values;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }

    /**
     * Describes the report's display; only table has a concrete type, while KPI, count, pie and
     * kpi are left as Object.
     */
    public static class Widget {
        /**
         * widgetType : kpi
         * KPI : null
         * count : null
         * pie : null
         * kpi : null
         */

        private String widgetType;
        /**
         * KPI and kpi are independent fields with their own getters and setters; setting one
         * leaves the other unchanged.
         */
        private Object KPI;
        private Object count;
        private Object pie;
        private Object kpi;
        private Table table;

        public Object getCount() {
            return count;
        }

        public Object getKPI() {
            return KPI;
        }

        public Object getKpi() {
            return kpi;
        }

        public Object getPie() {
            return pie;
        }

        public Table getTable() {
            return table;
        }

        public String getWidgetType() {
            return widgetType;
        }

        public void setCount(Object count) {
            this.count = count;
        }

        public void setKPI(Object KPI) {
            this.KPI = KPI;
        }

        public void setKpi(Object kpi) {
            this.kpi = kpi;
        }

        public void setPie(Object pie) {
            this.pie = pie;
        }

        public void setTable(Table table) {
            this.table = table;
        }

        public void setWidgetType(String widgetType) {
            this.widgetType = widgetType;
        }

        /**
         * Names the data set the table shows and the columns it lists; getRows in the outer class
         * does not look at dataSetId.
         */
        public static class Table {


            /**
             * columns : [{"displayName":"Month","type":null,"name":"Month"}]
             * dataSetId : pieDataSet
             */

            private String dataSetId;
            private List<ColumnsBean> columns;

            public List<ColumnsBean> getColumns() {
                return columns;
            }

            public String getDataSetId() {
                return dataSetId;
            }

            public void setColumns(List<ColumnsBean> columns) {
                this.columns = columns;
            }

            public void setDataSetId(String dataSetId) {
                this.dataSetId = dataSetId;
            }

            public static class ColumnsBean {
                /**
                 * displayName : Month
                 * type : null
                 * name : Month
                 */

                private String displayName;
                /**
                 * type is an Object and is null in the sample, unlike the String type of the
                 * data-set columns.
                 */
                private Object type;
                private String name;

                public String getDisplayName() {
                    return displayName;
                }

                public String getName() {
                    return name;
                }

                public Object getType() {
                    return type;
                }

                public void setDisplayName(String displayName) {
                    this.displayName = displayName;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setType(Object type) {
                    this.type = type;
                }
            }
        }
    }
}
