/*
 * Holds the record of a drug or excipient as twelve public strings: name, maker, specifications,
 * approval number, dosing, units, category and licence. It makes them Parcelable. writeToParcel
 * and the protected constructor both go through the strings in declaration order, so a field added
 * to one must be added at the same position in the other.
 */
package com.common.base.model.healthRecord;

import android.os.Parcel;
import android.os.Parcelable;

//药品，辅料的详细信息
public class DrugInfo implements Parcelable {

    public String name;//药品名称
    public String manufacturer;// 制造厂商
    public String edsc;//规格
    public String batchNumber;//批准文号
    public String dosageCode;//服药频次
    public String preparationSpecification;//制备规格
    public String dosageUnit;//制剂单位
    public String packageUnit;//最小包装单位
    public String packingSpecification;//包装规格
    public String drugCategory;//药品/辅料分类
    public String licenseNumber;//编号
    public String licenseNumberValidity;//许可证有效期

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is a String, so each write is a writeString, which also keeps null.
        // readString in the constructor gives null back for a null written here.
        dest.writeString(this.name);
        dest.writeString(this.manufacturer);
        dest.writeString(this.edsc);
        dest.writeString(this.batchNumber);
        dest.writeString(this.dosageCode);
        dest.writeString(this.preparationSpecification);
        dest.writeString(this.dosageUnit);
        dest.writeString(this.packageUnit);
        dest.writeString(this.packingSpecification);
        dest.writeString(this.drugCategory);
        dest.writeString(this.licenseNumber);
        dest.writeString(this.licenseNumberValidity);
    }

    public DrugInfo() {
    }

    /**
     * Reads the twelve strings back by position. A mismatch with writeToParcel would not fail but
     * would shift values into the wrong fields, for example manufacturer landing in name.
     */
    protected DrugInfo(Parcel in) {
        this.name = in.readString();
        this.manufacturer = in.readString();
        this.edsc = in.readString();
        this.batchNumber = in.readString();
        this.dosageCode = in.readString();
        this.preparationSpecification = in.readString();
        this.dosageUnit = in.readString();
        this.packageUnit = in.readString();
        this.packingSpecification = in.readString();
        this.drugCategory = in.readString();
        this.licenseNumber = in.readString();
        this.licenseNumberValidity = in.readString();
    }

    /**
     * The CREATOR is the entry point Android uses to rebuild DrugInfo from a Parcel, and it
     * delegates to the protected constructor.
     */
    public static final Parcelable.Creator<DrugInfo> CREATOR = new Parcelable.Creator<DrugInfo>() {
        @Override
        public DrugInfo createFromParcel(Parcel source) {
            return new DrugInfo(source);
        }

        @Override
        public DrugInfo[] newArray(int size) {
            return new DrugInfo[size];
        }
    };
}
