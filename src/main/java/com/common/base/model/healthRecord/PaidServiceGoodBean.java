/*
 * Holds one paid service item, with name, price, id, type, service level and type description, and
 * passes it through an Android Parcel. writeToParcel and the Parcel constructor handle the six
 * fields in the same order, which must stay in step.
 */
package com.common.base.model.healthRecord;

import android.os.Parcel;
import android.os.Parcelable;

public class PaidServiceGoodBean implements Parcelable {
  public String name;
  /**
   * A double, so amounts such as 0.1 are held in binary floating point and may not be exact.
   */
  public double price;
  public long id;
  public String type;
  public String serviceLevel;
  public String typeDesc;

  public PaidServiceGoodBean() {
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.name);
    dest.writeDouble(this.price);
    dest.writeLong(this.id);
    dest.writeString(this.type);
    dest.writeString(this.serviceLevel);
    dest.writeString(this.typeDesc);
  }

  protected PaidServiceGoodBean(Parcel in) {
    this.name = in.readString();
    this.price = in.readDouble();
    this.id = in.readLong();
    this.type = in.readString();
    this.serviceLevel = in.readString();
    this.typeDesc = in.readString();
  }

  public static final Creator<PaidServiceGoodBean> CREATOR =
      new Creator<PaidServiceGoodBean>() {
        @Override public PaidServiceGoodBean createFromParcel(Parcel source) {
          return new PaidServiceGoodBean(source);
        }

        @Override public PaidServiceGoodBean[] newArray(int size) {
          return new PaidServiceGoodBean[size];
        }
      };
}
