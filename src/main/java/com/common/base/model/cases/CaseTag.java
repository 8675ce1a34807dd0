/*
 * Represents a text tag: a value with optional fragment id, detail, type, image URL and a cursor
 * range from..to, plus selection and display flags. The range helpers compare the tag's span with
 * another span, and compareTo sorts tags by start index. equals and hashCode treat tags with the
 * same value, ignoring case, as one. It travels as a Parcelable, can be shallow-copied with clone,
 * and gives its value as its search name.
 */
package com.common.base.model.cases;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * 诊疗 标签
 */
public class CaseTag implements Comparable, Parcelable, Cloneable,ISearchList {

    /**
     * Not written to the parcel, so it is false on any tag rebuilt from one.
     */
    public boolean canDelete;

    public boolean isSelected;

    public String value;

    public String writedTime;

    public String fragmentId;

    /**
     * 标签里的图片url
     */
    public String ImageUrl;

    /**
     * 标签 内容（非标签内摘要）
     */
    public String detail;

    /**
     * 标签类型
     */
    public String type;

    /**
     * 标签的展示类型
     * {@link ShowCategory#SELECTED}
     * {@link ShowCategory#UN_SELECTED}
     * {@link ShowCategory#UN_CANCEL}
     */
    public int showCategory;

    /**
     * 起始光标 下标
     */
    public int from;
    /**
     * 终止光标 下标
     */
    public int to;

    /**
     * 标签展示类型
     */
    public interface ShowCategory {
        /** 已点选标签 */
        int SELECTED = 1;
        /** 未点选标签 */
        int UN_SELECTED = 2;
        /** 未取消标签 */
        int UN_CANCEL=3;
    }

    public CaseTag() {
    }

    public CaseTag(String value, boolean isSelected) {
        this.value = value;
        this.isSelected = isSelected;
    }

    public CaseTag(String fragmentId, String value) {
        this.value = value;
        this.fragmentId = fragmentId;
    }

    public CaseTag(String fragmentID, String value, boolean isSelected, int from, int to) {
        this.value = value;
        this.fragmentId = fragmentID;
        this.isSelected = isSelected;
        this.from = from;
        this.to = to;
    }

    public CaseTag(String writedTime) {
        this.writedTime = writedTime;
    }

    public CaseTag(String fragmentId, String value, String detail, String type) {
        this.fragmentId = fragmentId;
        this.value = value;
        this.detail = detail;
        this.type = type;
    }

    /**
     * Unlike the other constructors, this one stores empty strings in place of null arguments.
     */
    public CaseTag(String fragmentId, String value, String detail) {
        this.value = value == null ? "" : value;
        this.detail = detail == null ? "" : detail;
        this.fragmentId = fragmentId == null ? "" : fragmentId;
    }

    /**
     * 根据起始位置排序
     */
    @Override
    public int compareTo(@NonNull Object o) {
        // Orders by start index only: a tag at from 3 against one at from 7 gives -4. Passing
        // anything other than a CaseTag throws ClassCastException.
        CaseTag object = (CaseTag) o;
        return from - object.from;
    }

    /**
     * 判断传入的位置是否在此范围内
     */
    public boolean contains(int from, int to) {
        // Both ends are inclusive: with this range 2..10, (3, 8) and (2, 10) are inside, while (1,
        // 8) is not.
        return this.from <= from && this.to >= to;
    }

    /**
     * 是否与传入的范围相等（起止可互换）
     */
    public boolean isEqual(int from, int to) {
        return (this.from == from && this.to == to) || (this.from == to && this.to == from);
    }

    /**
     * 传入的起始或结束位置是否落在此范围内部
     *
     * @param from 起始位置
     * @param to   结束位置
     */
    public boolean isWrappedBy(int from, int to) {
        // True when either given end lies strictly inside this range, and ends equal to a bound do
        // not count. With 2..10, (2, 10) gives false and (5, 12) gives true.
        return (from > this.from && from < this.to) || (to > this.from && to < this.to);
    }

    /**
     * 获取锚点：左侧长度不小于右侧时返回 to - 1，否则返回 from
     */
    public int getAnchorPosition(int pointPosition) {
        // With from 2, to 10 and point 6, both sides are 4, so the result is 9. Point 5 gives 3
        // against 5, so the result is 2.
        int leftLength = pointPosition - from;
        int rightLength = to - pointPosition;
        return leftLength - rightLength >= 0 ? to - 1 : from;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares value only, ignoring case. All other fields, the range included, are ignored,
        // so this can disagree with compareTo.
        if (!(obj instanceof CaseTag)) return false;
        CaseTag temp = (CaseTag) obj;
        if (value == null) return temp.value == null;
        if (value.equalsIgnoreCase(temp.value)) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equalsIgnoreCase by folding each char through upper case and then lower case, so
        // equal values hash alike: "Ab" and "aB" both give 31 * 97 + 98 = 3105.
        if (value == null) return 0;
        int h = 0;
        for (int i = 0; i < value.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(value.charAt(i)));
        }
        return h;
    }

    @Override
    public String toString() {
        return "CaseTag{" +
                "isSelected=" + isSelected +
                ", value='" + value + '\'' +
                ", fragmentId='" + fragmentId + '\'' +
                ", ImageUrl='" + ImageUrl + '\'' +
                ", detail='" + detail + '\'' +
                ", from=" + from +
                ", to=" + to +
                '}';
    }

    @Override
    public CaseTag clone() {
        CaseTag caseTag = null;
        try {
            // Field-by-field shallow copy. The class implements Cloneable, so Object.clone does
            // not throw here, and the copy shares the original's immutable strings.
            caseTag = (CaseTag) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return caseTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The boolean goes out as one byte, and the parcel constructor below must read the fields
        // in this same order.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.value);
        dest.writeString(this.writedTime);
        dest.writeString(this.fragmentId);
        dest.writeString(this.ImageUrl);
        dest.writeString(this.detail);
        dest.writeString(this.type);
        dest.writeInt(this.showCategory);
        dest.writeInt(this.from);
        dest.writeInt(this.to);
    }

    protected CaseTag(android.os.Parcel in) {
        this.isSelected = in.readByte() != 0;
        this.value = in.readString();
        this.writedTime = in.readString();
        this.fragmentId = in.readString();
        this.ImageUrl = in.readString();
        this.detail = in.readString();
        this.type = in.readString();
        this.showCategory = in.readInt();
        this.from = in.readInt();
        this.to = in.readInt();
    }

    public static final Creator<CaseTag> CREATOR = new Creator<CaseTag>() {
        @Override
        public CaseTag createFromParcel(android.os.Parcel source) {
            return new CaseTag(source);
        }

        @Override
        public CaseTag[] newArray(int size) {
            return new CaseTag[size];
        }
    };


    @Override
    public String getSearchName() {
        return value;
    }

}
