/*
 * Describes one inspection table so it can be passed between Android components as a Parcelable: a
 * code, name, status and sort key, a Layout holding an ordered list of strings, the element codes,
 * and the Element entries with their constraints, unit and UI hints. Each Parcelable type writes
 * its fields in a fixed order in writeToParcel and reads them back in exactly that order in its
 * Parcel constructor, which its CREATOR calls. The table also implements CommonHint by offering
 * its name as the hint text.
 */
package com.common.base.model.healthRecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.base.model.I18nData;
import com.common.base.model.doctorShow.InspectionNormalElement;
import com.common.base.model.search.CommonHint;

import java.util.ArrayList;
import java.util.List;

public class InspectionTable implements Parcelable, CommonHint {
    public String code;
    public String name;
    public String status;
    public long sort;
    public Layout layout;
    public List<String> elementCodes;
    public List<Element> elements;

    public InspectionTable() {
    }


    /**
     * Supplies the table name as the text CommonHint callers show; a null name is passed through
     * unchanged.
     */
    @Override
    public String getHintName() {
        return name;
    }

    /**
     * Wraps only the orders list; a null list is written as absent and comes back null from
     * createStringArrayList.
     */
    public static class Layout implements Parcelable {
        public List<String> orders;

        public Layout() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(this.orders);
        }

        protected Layout(Parcel in) {
            this.orders = in.createStringArrayList();
        }

        public static final Creator<Layout> CREATOR = new Creator<Layout>() {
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

    /**
     * constraintType and constraintValue stay as raw strings, while the allowed values sit in
     * constraintValueItems as I18nData items.
     */
    public static class Element implements Parcelable {
        public String code;
        public String name;
        public String nameDesc;
        public String type;
        public String constraintType;// 约束值类型（比如：number）
        public String constraintValue;// 约束值
        public I18nData unit;
        public UiMetaData uiMetaData;
        public String status;
        public List<I18nData> constraintValueItems;
        public String draft;

        public InspectionNormalElement normalValue;

        public Element() {
        }

        /**
         * Three nullable UI strings, parcelled in the order widget, placeholder, tips.
         */
        public static class UiMetaData implements Parcelable {
            public String widget;
            public String placeholder;
            public String tips;

            public UiMetaData() {
            }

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

            protected UiMetaData(Parcel in) {
                this.widget = in.readString();
                this.placeholder = in.readString();
                this.tips = in.readString();
            }

            public static final Creator<UiMetaData> CREATOR = new Creator<UiMetaData>() {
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.name);
            dest.writeString(this.nameDesc);
            dest.writeString(this.type);
            dest.writeString(this.constraintType);
            dest.writeString(this.constraintValue);
            // writeParcelable stores the class name before the object, which is why the
            // constructor reads unit and uiMetaData back with a class loader; a null is written as
            // a null marker and reads back as null.
            dest.writeParcelable(this.unit, flags);
            dest.writeParcelable(this.uiMetaData, flags);
            dest.writeString(this.status);
            // writeTypedList writes no class names, so the reader must name I18nData.CREATOR to
            // rebuild the items.
            dest.writeTypedList(this.constraintValueItems);
            dest.writeString(this.draft);
        }

        /**
         * Must read in the exact order writeToParcel wrote; reordering or adding a field on one
         * side only shifts every later read onto the wrong data.
         */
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
            this.constraintValueItems = in.createTypedArrayList(I18nData.CREATOR);
            this.draft = in.readString();
        }

        public static final Creator<Element> CREATOR = new Creator<Element>() {
            @Override
            public Element createFromParcel(Parcel source) {
                return new Element(source);
            }

            @Override
            public Element[] newArray(int size) {
                return new Element[size];
            }
        };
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
        dest.writeParcelable(this.layout, flags);
        dest.writeStringList(this.elementCodes);
        // writeList goes through writeValue for each item, tagging every Element with its type so
        // readList can rebuild it with Element's class loader.
        dest.writeList(this.elements);
    }

    protected InspectionTable(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.status = in.readString();
        this.sort = in.readLong();
        this.layout = in.readParcelable(Layout.class.getClassLoader());
        this.elementCodes = in.createStringArrayList();
        // readList appends into an existing list, so one is created first; because of that, a null
        // elements list on the writing side arrives here as an empty list.
        this.elements = new ArrayList<Element>();
        in.readList(this.elements, Element.class.getClassLoader());
    }

    /**
     * Lets Android rebuild tables, and arrays of them, from a Parcel; the two methods only
     * delegate to the Parcel constructor or allocate an empty array.
     */
    public static final Creator<InspectionTable> CREATOR = new Creator<InspectionTable>() {
        @Override
        public InspectionTable createFromParcel(Parcel source) {
            return new InspectionTable(source);
        }

        @Override
        public InspectionTable[] newArray(int size) {
            return new InspectionTable[size];
        }


    };
}
