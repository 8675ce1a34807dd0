/*
 * Holds one paid health inquiry order as a Parcelable: sales order, payment order and bill
 * identifiers with their subjects, the total amount, timestamps and payment status. Fields are
 * public and are also reachable through plain getters and setters. writeToParcel flattens the
 * eleven fields in one fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so the two must always change together.
 */
package com.common.base.model.cases;

import android.os.Parcel;
import android.os.Parcelable;

public class PaidHealthInquireOrder implements Parcelable {
    //    销售单ID
    public String salesOrderId;
    //    用户id
    public String userId;

    //支付单ID
    public String paymentOrderId;

    //    支付单主题
    public String paymentOrderSubject;
    //付费问诊id
    public String billId;
    //    付费问诊主题
    public String billSubject;
    //    付费问诊描述
    public String billDescription;
    //   总支付金额
    public double totalAmount;
    //    创建时间
    public String createTime;
    //    更新时间
    public String updateTime;

    //    支付状态
    public String status;

    /**
     * Leaves every field at its default (null strings, 0.0 amount) so the object can be filled
     * through setters or direct field access.
     */
    public PaidHealthInquireOrder() {
    }

    public String getBillDescription() {
        return billDescription;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillSubject() {
        return billSubject;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPaymentOrderId() {
        return paymentOrderId;
    }

    public String getPaymentOrderSubject() {
        return paymentOrderSubject;
    }

    public String getSalesOrderId() {
        return salesOrderId;
    }

    public String getStatus() {
        return status;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setBillDescription(String billDescription) {
        this.billDescription = billDescription;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillSubject(String billSubject) {
        this.billSubject = billSubject;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPaymentOrderId(String paymentOrderId) {
        this.paymentOrderId = paymentOrderId;
    }

    public void setPaymentOrderSubject(String paymentOrderSubject) {
        this.paymentOrderSubject = paymentOrderSubject;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // 0 reports no file descriptors among the flattened contents, which fits because every
        // field is a string or a double.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: salesOrderId, userId, paymentOrderId,
        // paymentOrderSubject, billId, billSubject, billDescription, totalAmount, createTime,
        // updateTime, status. Adding or moving a field here without the same change in the Parcel
        // constructor shifts every later read onto the wrong value.
        dest.writeString(this.salesOrderId);
        dest.writeString(this.userId);
        dest.writeString(this.paymentOrderId);
        dest.writeString(this.paymentOrderSubject);
        dest.writeString(this.billId);
        dest.writeString(this.billSubject);
        dest.writeString(this.billDescription);
        // totalAmount is the only non-string field and sits between string fields, so its position
        // must match the readDouble call in the Parcel constructor.
        dest.writeDouble(this.totalAmount);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.status);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a null string written there
     * comes back as null here.
     */
    protected PaidHealthInquireOrder(Parcel in) {
        this.salesOrderId = in.readString();
        this.userId = in.readString();
        this.paymentOrderId = in.readString();
        this.paymentOrderSubject = in.readString();
        this.billId = in.readString();
        this.billSubject = in.readString();
        this.billDescription = in.readString();
        this.totalAmount = in.readDouble();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.status = in.readString();
    }

    /**
     * Android looks up this static field, which must be named CREATOR, to rebuild instances from a
     * Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<PaidHealthInquireOrder> CREATOR = new Parcelable.Creator<PaidHealthInquireOrder>() {
        @Override
        public PaidHealthInquireOrder createFromParcel(Parcel source) {
            return new PaidHealthInquireOrder(source);
        }

        @Override
        public PaidHealthInquireOrder[] newArray(int size) {
            return new PaidHealthInquireOrder[size];
        }
    };
}
