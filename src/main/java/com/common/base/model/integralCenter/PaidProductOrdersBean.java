/*
 * Describes one paid product order with public fields and passes it between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must handle the eight fields in the same
 * order (disease, articleTitle, amount, then the five remaining strings); a new field has to go in
 * at the same position in both.
 */
package com.common.base.model.integralCenter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 已订阅栏目
 */

public class PaidProductOrdersBean implements Parcelable {

    public String disease; //疾病
    public String articleTitle; //文章标题
    public double amount; //金额
    public String productCategory; //页签类型
    public String productCategoryDesc; //页签描述
    public String resourceId; //ID
    public String productId; //产品ID
    public String createTime; //时间

    public PaidProductOrdersBean() {

    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.disease);
        dest.writeString(this.articleTitle);
        dest.writeDouble(this.amount);
        dest.writeString(this.productCategory);
        dest.writeString(this.productCategoryDesc);
        dest.writeString(this.resourceId);
        dest.writeString(this.productId);
        dest.writeString(this.createTime);
    }

    /**
     * Protected so instances are rebuilt from a Parcel through CREATOR or subclasses; amount uses
     * readDouble to match the writeDouble above.
     */
    protected PaidProductOrdersBean(Parcel in) {
        this.disease = in.readString();
        this.articleTitle = in.readString();
        this.amount = in.readDouble();
        this.productCategory = in.readString();
        this.productCategoryDesc = in.readString();
        this.resourceId = in.readString();
        this.productId = in.readString();
        this.createTime = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR by reflection to unparcel the class,
     * so its name and modifiers must stay.
     */
    public static final Parcelable.Creator<PaidProductOrdersBean> CREATOR = new Parcelable.Creator<PaidProductOrdersBean>() {
        @Override
        public PaidProductOrdersBean createFromParcel(Parcel source) {
            return new PaidProductOrdersBean(source);
        }

        @Override
        public PaidProductOrdersBean[] newArray(int size) {
            return new PaidProductOrdersBean[size];
        }
    };
}
