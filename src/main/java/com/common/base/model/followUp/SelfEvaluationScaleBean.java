/*
 * Carries a self-evaluation scale preview between Android components as a Parcelable: an id,
 * descriptive strings and a list of PointRuleBean score bands. Unlike the typed lists in
 * RecoveryCalendar, the rule list goes through the generic writeList and readList calls. The
 * reading side therefore passes PointRuleBean's class loader to find the element type.
 */
package com.common.base.model.followUp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 康复评估预览Bean
 */
public class SelfEvaluationScaleBean implements Parcelable {
    /**
     * One scoring band made of an int range plus summary and interpretation strings. Nothing here
     * checks that rangeStart is not above rangeEnd, or how the bounds are compared with a score.
     */
    public static class PointRuleBean implements Parcelable {

        public int rangeStart;
        public int rangeEnd;
        public String evaluationSummary;
        public String evaluationInterpretation;

        public PointRuleBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the two bounds before the two strings, and the Parcel constructor reads them back
         * in that same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.rangeStart);
            dest.writeInt(this.rangeEnd);
            dest.writeString(this.evaluationSummary);
            dest.writeString(this.evaluationInterpretation);
        }

        protected PointRuleBean(Parcel in) {
            this.rangeStart = in.readInt();
            this.rangeEnd = in.readInt();
            this.evaluationSummary = in.readString();
            this.evaluationInterpretation = in.readString();
        }

        public static final Creator<PointRuleBean> CREATOR = new Creator<PointRuleBean>() {
            @Override
            public PointRuleBean createFromParcel(Parcel source) {
                return new PointRuleBean(source);
            }

            @Override
            public PointRuleBean[] newArray(int size) {
                return new PointRuleBean[size];
            }
        };
    }

    public long id;
    public String name;
    public String disease;
    public String remark;
    public String companyId;
    public String applicableStage;
    public String createBy;
    public String createTime;
    public List<PointRuleBean> pointRule;

    public SelfEvaluationScaleBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.disease);
        dest.writeString(this.remark);
        dest.writeString(this.companyId);
        dest.writeString(this.applicableStage);
        dest.writeString(this.createBy);
        dest.writeString(this.createTime);
        // writeList writes each element as a generic value, which for a Parcelable includes its
        // class name. Elements can be read back only when that class can be loaded.
        dest.writeList(this.pointRule);
    }

    protected SelfEvaluationScaleBean(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.disease = in.readString();
        this.remark = in.readString();
        this.companyId = in.readString();
        this.applicableStage = in.readString();
        this.createBy = in.readString();
        this.createTime = in.readString();
        // The field gets a fresh list before readList fills it, so after unparceling pointRule is
        // a list object even when the written list was empty.
        this.pointRule = new ArrayList<PointRuleBean>();
        in.readList(this.pointRule, PointRuleBean.class.getClassLoader());
    }

    /**
     * Rebuilds a whole scale from a parcel through the protected constructor; newArray only
     * allocates an empty array.
     */
    public static final Creator<SelfEvaluationScaleBean> CREATOR = new Creator<SelfEvaluationScaleBean>() {
        @Override
        public SelfEvaluationScaleBean createFromParcel(Parcel source) {
            return new SelfEvaluationScaleBean(source);
        }

        @Override
        public SelfEvaluationScaleBean[] newArray(int size) {
            return new SelfEvaluationScaleBean[size];
        }
    };
}
