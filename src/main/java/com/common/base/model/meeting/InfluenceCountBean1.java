/*
 * Models a widget description: its filters, column layout, roles and a map of data sets keyed by
 * string. getRows reaches into the data set stored under key "1" and returns its rows only when
 * every step is present: the map, the key, a non-null value and a non-empty rows list. A missing
 * step at any point yields null, so callers get null rather than an empty list and must check for
 * it. The nested beans hold data only.
 */
package com.common.base.model.meeting;

import com.galbetra.android.lib.util.CollectionUtils;

import java.util.List;
import java.util.Map;

public class InfluenceCountBean1 {

    public String category;
    public String description;
    public List<FiltersBean> filters;
    public String title;
    public String sourceType;
    public String sourceGid;
    public String widgetName;
    public String widgetType;
    public String privacyLevel;
    public boolean numberAbbr;
    public int height;
    public int width;
    public WidgetModelBean widgetModel;
    public List<String> roles;
    /**
     * getRows reads only the entry under key "1"; other entries are kept but ignored there.
     */
    public Map<String, AdditionalPropBean> dataSets;

    /**
     * With dataSets holding "1" mapped to a bean whose rows list is empty, this returns null; with
     * two rows, it returns that same list object.
     */
    public List<AdditionalPropBean.RowsBean> getRows() {
        if (null == dataSets) {
            return null;
        }
        // The key check and the null-value check are separate because a map may hold the key with
        // a null value.
        if (!dataSets.containsKey("1")) {
            return null;
        }
        if (null == dataSets.get("1")) {
            return null;
        }
        if (CollectionUtils.isEmpty(dataSets.get("1").rows)) {
            return null;
        }
        return dataSets.get("1").rows;
    }

    public static class FiltersBean {
        public String filterBindingGid;
        public String description;
        public Object valueChoices;
        public boolean valueNotSetSelected;
        public boolean multiChoice;
        public boolean mandatory;
        public List<?> states;
        public List<String> defaultValues;
    }

    public static class WidgetModelBean {

        public DeclareBindingBean declareBinding;
        public List<ColumnsBeanX> columns;

        public static class DeclareBindingBean {
            public String dataSetId;
        }

        public static class ColumnsBeanX {
            public String label;
            public Object isVisible;
            public Object visible;
            public String dataSetColumnName;
        }
    }

    public static class AdditionalPropBean {
        public GidBean gid;
        public String label;
        public List<ColumnsBean> columns;
        public List<RowsBean> rows;
        public int totalCount;

        public static class GidBean {
            public String name;
            public String namespace;
        }

        public static class ColumnsBean {
            public String textAssociateColumn;
            public String label;
            public String columnName;
        }

        public static class RowsBean {
            public List<String> columns;
        }
    }
}
