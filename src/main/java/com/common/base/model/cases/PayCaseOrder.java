/*
 * Holds a payment order for a case as a Parcelable, pairing a sales order id with a case id,
 * payment order id, bill id, money and point amounts, a description, a payment status and a point
 * operation type. The eight-argument constructor fills every field except status, which is set
 * only through the public field or when the object is rebuilt from a Parcel. writeToParcel and the
 * Parcel constructor share one field order, and CREATOR routes unparcelling through that
 * constructor.
 */
package com.common.base.model.cases;

import android.os.Parcel;
import android.os.Parcelable;

public class PayCaseOrder implements Parcelable {
    //销售单ID
    public long salesOrderId;

    //    病例ID
    public String caseId;
    //支付单ID
    public String paymentOrderId;

    //    货币
    public double moneyAmount;
    //    积分
    public double pointAmount;
    //    账本ID
    public String billId;

    //    描述
    public String content;
    //    支付状态
    public String status;
    //   积分操作类型
    public String pointOperationType;

    /**
     * The parameter order (salesOrderId, paymentOrderId, caseId, ...) differs from the parcel
     * order, which puts caseId before paymentOrderId, so callers must follow this signature rather
     * than the serialized layout.
     */
    public PayCaseOrder(long salesOrderId, String paymentOrderId,String caseId,double moneyAmount, double pointAmount,
                        String billId, String content, String pointOperationType) {
        this.salesOrderId = salesOrderId;
        this.paymentOrderId=paymentOrderId;
        this.caseId=caseId;
        this.moneyAmount = moneyAmount;
        this.pointAmount = pointAmount;
        this.billId = billId;
        this.content = content;
        this.pointOperationType = pointOperationType;
    }

    public String getBillId() {
        return billId;
    }

    public String getCaseId() {
        return caseId;
    }

    public String getContent() {
        return content;
    }

    public double getMoneyAmount() {
        return moneyAmount;
    }

    public String getPaymentOrderId() {
        return paymentOrderId;
    }

    public double getPointAmount() {
        return pointAmount;
    }

    public String getPointOperationType() {
        return pointOperationType;
    }

    public long getSalesOrderId() {
        return salesOrderId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMoneyAmount(double moneyAmount) {
        this.moneyAmount = moneyAmount;
    }

    public void setPaymentOrderId(String paymentOrderId) {
        this.paymentOrderId = paymentOrderId;
    }

    public void setPointAmount(double pointAmount) {
        this.pointAmount = pointAmount;
    }

    public void setPointOperationType(String pointOperationType) {
        this.pointOperationType = pointOperationType;
    }

    public void setSalesOrderId(long salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // salesOrderId is a long, so it is written with writeLong as the first value and must be
        // read back with readLong first.
        dest.writeLong(this.salesOrderId);
        dest.writeString(this.caseId);
        dest.writeString(this.paymentOrderId);
        dest.writeDouble(this.moneyAmount);
        dest.writeDouble(this.pointAmount);
        dest.writeString(this.billId);
        dest.writeString(this.content);
        // status is written even when it is null, which keeps its slot so that pointOperationType
        // still lands last.
        dest.writeString(this.status);
        dest.writeString(this.pointOperationType);
    }

    /**
     * Leaves the ids and strings null and both amounts at 0.0, for use by code that fills the
     * fields afterwards.
     */
    public PayCaseOrder() {
    }

    /**
     * Mirrors the writeToParcel order exactly: a long, two strings, two doubles, then four
     * strings. Any mismatch assigns every following field the wrong value.
     */
    protected PayCaseOrder(Parcel in) {
        this.salesOrderId = in.readLong();
        this.caseId = in.readString();
        this.paymentOrderId = in.readString();
        this.moneyAmount = in.readDouble();
        this.pointAmount = in.readDouble();
        this.billId = in.readString();
        this.content = in.readString();
        this.status = in.readString();
        this.pointOperationType = in.readString();
    }

    public static final Parcelable.Creator<PayCaseOrder> CREATOR = new Parcelable.Creator<PayCaseOrder>() {
        @Override
        public PayCaseOrder createFromParcel(Parcel source) {
            return new PayCaseOrder(source);
        }

        @Override
        public PayCaseOrder[] newArray(int size) {
            return new PayCaseOrder[size];
        }
    };
}
