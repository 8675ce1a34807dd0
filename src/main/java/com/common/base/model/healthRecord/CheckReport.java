/*
 * Carries one check report: creator, id, container code, inspection container, result map,
 * attachments, normal flag, date and an isCreate flag. It flattens these to a Parcel.
 * writeToParcel and the protected constructor walk the fields in the same sequence, which differs
 * from declaration order, so any added field must go in at the same position in both.
 */
package com.common.base.model.healthRecord;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

//检查报告
public class CheckReport implements Parcelable {

    //检查报告的创建者
    public String userId;


    public Long id;


    //容器code
    public String containerCode;

    //所检查的检查项目,容器
    public InspectionTable container;

    //报告所的检查结果
    public Map<String, String> reportResult;

    //附件相关
    public List<String> attachments;

    //是否是正常
    public String normal;

    //检查时间
    public String reportDate;


    //是否是新增检查报告
    public boolean isCreate;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used because id is a boxed Long that may be null, and readValue in the
        // constructor restores either null or the Long.
        dest.writeValue(this.id);
        dest.writeString(this.containerCode);
        dest.writeParcelable(this.container, flags);
        dest.writeString(this.reportDate);
        dest.writeString(this.userId);
        dest.writeString(this.normal);
        dest.writeStringList(this.attachments);
        // isCreate goes as one byte, 1 or 0, and reads back as true for any non-zero byte.
        dest.writeByte(this.isCreate ? (byte) 1 : (byte) 0);
    }

    public CheckReport() {
    }

    protected CheckReport(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.containerCode = in.readString();
        this.container = in.readParcelable(InspectionTable.class.getClassLoader());
        this.reportDate = in.readString();
        this.userId = in.readString();
        this.normal = in.readString();
        this.attachments = in.createStringArrayList();
        this.isCreate = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CheckReport> CREATOR = new Parcelable.Creator<CheckReport>() {
        @Override
        public CheckReport createFromParcel(Parcel source) {
            return new CheckReport(source);
        }

        @Override
        public CheckReport[] newArray(int size) {
            return new CheckReport[size];
        }
    };
}
