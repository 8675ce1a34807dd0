/*
 * Carries one drug search result: an id, names, type, function, category and nature/flavour text,
 * with a highlight version beside several text fields for the matched part. Equality and hashing
 * use the id alone, so two results with the same id but different text count as the same drug in
 * sets and maps. It can travel between Android components through Java serialization or as a
 * Parcelable. When sent as a Parcelable, writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order.
 */
package com.common.base.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 药品
 */
public class Medicinal implements Serializable,Parcelable {
    /**
     * 药品id
     */
    private long id;
    /**
     * 命中
     */
    private String searchHit;
    /**
     * 药品名称(英文)
     */
    private String englishName;
    /**
     * 药品名称
     */
    private String name;
    //名称命中高亮
    private String nameHighLight;
    /**
     * 药品类别
     */
    private String medicineType;
    /**
     * 功能主治
     */
    private String function;
    //功能主治命中高亮
    private String functionHighLight;
    /**
     * 药品分类
     */
    private String category;
    //类别命中高亮
    private String categoryHighLight;
    /**
     * 药性 味
     */
    private String natureAndFlavour;
    //药性 味命中高亮
    private String natureAndFlavourHighLight;

    /**
     * Sets only id and name; every other field stays null.
     */
    public Medicinal(long id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Sets the hit text, type and name; id keeps its default 0, which is the value equals and
     * hashCode then compare.
     */
    public Medicinal(String searchHit,String type ,String name) {
        this.searchHit =searchHit;
        this.medicineType =type;
        this.name =name;
    }

    /**
     * Compares ids only; none of the text fields take part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null ) return false;

        Medicinal that = (Medicinal) o;

        return id == that.id;
    }

    /**
     * Folds the 64-bit id into an int by XORing its high and low halves, which keeps it consistent
     * with equals; for example id 5 gives 5, and id 4294967296 (2^32) gives 1.
     */
    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryHighLight() {
        return categoryHighLight;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getFunction() {
        return function;
    }

    public String getFunctionHighLight() {
        return functionHighLight;
    }

    public long getId() {
        return id;
    }

    public String getMedicineType() {
        return medicineType;
    }

    public String getName() {
        return name;
    }

    public String getNameHighLight() {
        return nameHighLight;
    }

    public String getNatureAndFlavour() {
        return natureAndFlavour;
    }

    public String getNatureAndFlavourHighLight() {
        return natureAndFlavourHighLight;
    }

    public String getSearchHit() {
        return searchHit;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryHighLight(String categoryHighLight) {
        this.categoryHighLight = categoryHighLight;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setFunctionHighLight(String functionHighLight) {
        this.functionHighLight = functionHighLight;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMedicineType(String medicineType) {
        this.medicineType = medicineType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameHighLight(String nameHighLight) {
        this.nameHighLight = nameHighLight;
    }

    public void setNatureAndFlavour(String natureAndFlavour) {
        this.natureAndFlavour = natureAndFlavour;
    }

    public void setNatureAndFlavourHighLight(String natureAndFlavourHighLight) {
        this.natureAndFlavourHighLight = natureAndFlavourHighLight;
    }

    public void setSearchHit(String searchHit) {
        this.searchHit = searchHit;
    }


    /**
     * Recreates instances from a Parcel through the protected constructor, and gives typed arrays
     * of the requested size.
     */
    public static final Parcelable.Creator<Medicinal> CREATOR = new Parcelable.Creator<Medicinal>() {
        @Override
        public Medicinal createFromParcel(Parcel source) {
            return new Medicinal(source);
        }

        @Override
        public Medicinal[] newArray(int size) {
            return new Medicinal[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twelve fields in a fixed order: function and its highlight, searchHit, id, then
     * category, nature/flavour and name each followed by its highlight, then englishName and
     * medicineType. A new field has to be added both here and in the Parcel constructor, at the
     * same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.function);
        dest.writeString(this.functionHighLight);
        dest.writeString(this.searchHit);
        dest.writeLong(this.id);
        dest.writeString(this.category);
        dest.writeString(this.categoryHighLight);
        dest.writeString(this.natureAndFlavour);
        dest.writeString(this.natureAndFlavourHighLight);
        dest.writeString(this.name);
        dest.writeString(this.nameHighLight);
        dest.writeString(this.englishName);
        dest.writeString(this.medicineType);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them; if the two orders differ,
     * values land in the wrong fields.
     */
    protected Medicinal(Parcel in) {
        this.function = in.readString();
        this.functionHighLight = in.readString();
        this.searchHit = in.readString();
        this.id = in.readLong();
        this.category = in.readString();
        this.categoryHighLight = in.readString();
        this.natureAndFlavour = in.readString();
        this.natureAndFlavourHighLight = in.readString();
        this.name = in.readString();
        this.nameHighLight = in.readString();
        this.englishName = in.readString();
        this.medicineType = in.readString();
    }

}
