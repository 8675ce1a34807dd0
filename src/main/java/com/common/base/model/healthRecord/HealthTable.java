/*
 * Models a table or checklist: its code, name, status and sort key, a layout of ordered strings,
 * the codes of its elements, and the elements themselves with constraints, unit, UI hints and
 * options. Every level is Parcelable, so the whole tree can travel between components. HealthTable
 * writes its Layout and Element list, and each Element writes its I18nData unit, option list and
 * UiMetaData. The table also implements CommonHint, giving its name as the hint text.
 */
package com.common.base.model.healthRecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.base.model.I18nData;
import com.common.base.model.doctorShow.InspectionNormalElement;
import com.common.base.model.re.CommonEvaluationAnswer;
import com.common.base.model.search.CommonHint;

import java.util.ArrayList;
import java.util.List;

//表格&清单
public class HealthTable implements Parcelable, CommonHint {
    /**
     * code
     */
    public String code;

    /**
     * 名字
     */
    public String name;

    /**
     * 查询结果 used or discard
     */
    public String status;


    /**
     * 排序
     */
    public long sort;

    /**
     * 元素数据中的元素code集合
     */
    public List<String> elementCodes;


    /**
     * 排版
     */
    public Layout layout;

    /**
     * 元素数据
     */
    public List<Element> elements;

    //排版
    public static class Layout implements Parcelable {
        /**
         * The layout's only data, an ordered string list parcelled with writeStringList so that
         * null and empty stay distinct.
         */
        public List<String> orders;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(this.orders);
        }

        public Layout() {
        }

        protected Layout(Parcel in) {
            this.orders = in.createStringArrayList();
        }

        public static final Parcelable.Creator<Layout> CREATOR = new Parcelable.Creator<Layout>() {
            @Override
            public Layout createFromParcel(Parcel source) {
                return new Layout(source);
            }

            @Override
            public Layout[] newArray(int size) {
                return new Layout[size];
            }
        };
    }

    //元素数据
    public static class Element implements Parcelable {
        /**
         * code
         */
        public String code;

        /**
         * 元素数据中的名字
         */
        public String name;

        public String nameDesc;

        public String type;

        /**
         * 练习类型 哪类约束
         */
        public String constraintType;

        /**
         * 约束值
         */
        public String constraintValue;

        /**
         * 单位
         */
        public I18nData unit;

        public UiMetaData uiMetaData;

        /**
         * 查询结果 used or discard
         */
        public String status;

        /**
         * 选择类型选项列表
         */
        public List<I18nData> constraintValueItems;
        public List<CommonEvaluationAnswer> commonEvaluationAnswers;

        public String draft;

        public InspectionNormalElement normalValue;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes eleven values in a fixed sequence: six strings, the unit and UI metadata as
            // nested Parcelables, then status, the option list and draft. The Element constructor
            // reads them back in the same order.
            dest.writeString(this.code);
            dest.writeString(this.name);
            dest.writeString(this.nameDesc);
            dest.writeString(this.type);
            dest.writeString(this.constraintType);
            dest.writeString(this.constraintValue);
            // writeParcelable stores the class name with the data, and readParcelable needs a
            // class loader that can find that class, which is why the constructor passes
            // I18nData's loader.
            dest.writeParcelable(this.unit, flags);
            dest.writeParcelable(this.uiMetaData, flags);
            dest.writeString(this.status);
            // writeTypedList writes each item without its class name, so the constructor must
            // rebuild them with I18nData.CREATOR instead of a class loader.
            dest.writeTypedList(this.constraintValueItems);
            dest.writeString(this.draft);
        }

        public Element() {
        }

        protected Element(Parcel in) {
            this.code = in.readString();
            this.name = in.readString();
            this.nameDesc = in.readString();
            this.type = in.readString();
            this.constraintType = in.readString();
            this.constraintValue = in.readString();
            this.unit = in.readParcelable(I18nData.class.getClassLoader());
            this.uiMetaData = in.readParcelable(UiMetaData.class.getClassLoader());
            this.status = in.readString();
            // Pairs with writeTypedList; the CREATOR rebuilds each option entry in order.
            this.constraintValueItems = in.createTypedArrayList(I18nData.CREATOR);
            this.draft = in.readString();
        }

        public static final Parcelable.Creator<Element> CREATOR = new Parcelable.Creator<Element>() {
            @Override
            public Element createFromParcel(Parcel source) {
                return new Element(source);
            }

            @Override
            public Element[] newArray(int size) {
                return new Element[size];
            }
        };

        /**
         * UI hints for rendering one element (widget, placeholder and tips), each parcelled as a
         * plain string in that order.
         */
        public static class UiMetaData implements Parcelable {
            public String widget;
            public String placeholder;

            /**
             * 提示信息
             */
            public String tips;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.widget);
                dest.writeString(this.placeholder);
                dest.writeString(this.tips);
            }

            public UiMetaData() {
            }

            protected UiMetaData(Parcel in) {
                this.widget = in.readString();
                this.placeholder = in.readString();
                this.tips = in.readString();
            }

            public static final Parcelable.Creator<UiMetaData> CREATOR = new Parcelable.Creator<UiMetaData>() {
                @Override
                public UiMetaData createFromParcel(Parcel source) {
                    return new UiMetaData(source);
                }

                @Override
                public UiMetaData[] newArray(int size) {
                    return new UiMetaData[size];
                }
            };
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.status);
        dest.writeLong(this.sort);
        // Layout is written as a nested Parcelable, and readParcelable with Layout's loader
        // restores it on the other side.
        dest.writeParcelable(this.layout, flags);
        dest.writeStringList(this.elementCodes);
        // writeList tags each Element with its type, so readList in the constructor can rebuild
        // them with Element's class loader.
        dest.writeList(this.elements);
    }

    public HealthTable() {
    }

    protected HealthTable(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.status = in.readString();
        this.sort = in.readLong();
        this.layout = in.readParcelable(Layout.class.getClassLoader());
        this.elementCodes = in.createStringArrayList();
        // readList fills a list that already exists, so the constructor must create an empty
        // ArrayList before calling it.
        this.elements = new ArrayList<HealthTable.Element>();
        in.readList(this.elements, Element.class.getClassLoader());
    }

    public static final Parcelable.Creator<HealthTable> CREATOR = new Parcelable.Creator<HealthTable>() {
        @Override
        public HealthTable createFromParcel(Parcel source) {
            return new HealthTable(source);
        }

        @Override
        public HealthTable[] newArray(int size) {
            return new HealthTable[size];
        }
    };


    /**
     * The hint shown for a table is its name, so a null name gives a null hint.
     */
    @Override
    public String getHintName() {
        return name;
    }
}
