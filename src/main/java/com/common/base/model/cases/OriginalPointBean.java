/*
 * Holds one record with a name, disease name, diagnosis text, type, ids, creation time, reference
 * counters, an owner description and a list of treatment entries. Getters and setters expose every
 * field, while the Parcelable side carries only ten scalar fields in a fixed order. The owner and
 * the treatment list use the nested OwnerInfoBean and TreatmentContentBean classes, which are
 * plain holders without Parcelable, so they are only filled through setters or a deserializer.
 */
package com.common.base.model.cases;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * name : 124213
 * diseaseName : 12312
 * diagnoseContent : 12321
 * ownerInfo : {"headImg":"...","userId":"...","name":"...","hospitalName":"medical","tags":["消化系统"],"level":3}
 * treatmentContent : [{"method":"212","content":"1231231"}]
 * type : PRACTICAL
 * id : 13
 * no : OG28370473372
 * createdTime : 1557209220
 * copyrightId : 109403287305728
 * referenceCount : 0
 * referenceVisitCount : 0
 */
public class OriginalPointBean implements Parcelable {
    private String name;
    private String diseaseName;
    private String diagnoseContent;
    private OwnerInfoBean ownerInfo;
    private String type;
    private int id;
    private String no;
    /**
     * Kept as a String; nothing here parses or converts it.
     */
    private String createdTime;
    private long copyrightId;
    private int referenceCount;
    private int referenceVisitCount;
    /**
     * Not part of the parcel, and neither is ownerInfo, so an object rebuilt by CREATOR has both
     * null.
     */
    private List<TreatmentContentBean> treatmentContent;

    /**
     * Reads in writeToParcel order: the id and the copyright id, then six strings, then the two
     * counts. This differs from the field declaration order, so always follow writeToParcel, not
     * the field list.
     */
    protected OriginalPointBean(Parcel in) {
        id = in.readInt();
        copyrightId = in.readLong();
        no = in.readString();
        name = in.readString();
        diseaseName = in.readString();
        type = in.readString();
        diagnoseContent = in.readString();
        createdTime = in.readString();
        referenceCount = in.readInt();
        referenceVisitCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes ten values and skips ownerInfo and treatmentContent; the nested bean classes have
        // no parcel support to write them with.
        dest.writeInt(id);
        dest.writeLong(copyrightId);
        dest.writeString(no);
        dest.writeString(name);
        dest.writeString(diseaseName);
        dest.writeString(type);
        dest.writeString(diagnoseContent);
        dest.writeString(createdTime);
        dest.writeInt(referenceCount);
        dest.writeInt(referenceVisitCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; createFromParcel hands off to the protected parcel constructor.
     */
    public static final Creator<OriginalPointBean> CREATOR = new Creator<OriginalPointBean>() {
        @Override
        public OriginalPointBean createFromParcel(Parcel in) {
            return new OriginalPointBean(in);
        }

        @Override
        public OriginalPointBean[] newArray(int size) {
            return new OriginalPointBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getDiagnoseContent() {
        return diagnoseContent;
    }

    public void setDiagnoseContent(String diagnoseContent) {
        this.diagnoseContent = diagnoseContent;
    }

    /**
     * Returns the stored object itself, which is null after unparceling until set again.
     */
    public OwnerInfoBean getOwnerInfo() {
        return ownerInfo;
    }

    public void setOwnerInfo(OwnerInfoBean ownerInfo) {
        this.ownerInfo = ownerInfo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public long getCopyrightId() {
        return copyrightId;
    }

    public void setCopyrightId(long copyrightId) {
        this.copyrightId = copyrightId;
    }

    /**
     * The counters are plain ints, 0 when never set, and nothing here increments them.
     */
    public int getReferenceCount() {
        return referenceCount;
    }

    public void setReferenceCount(int referenceCount) {
        this.referenceCount = referenceCount;
    }

    public int getReferenceVisitCount() {
        return referenceVisitCount;
    }

    public void setReferenceVisitCount(int referenceVisitCount) {
        this.referenceVisitCount = referenceVisitCount;
    }

    /**
     * Returns the stored list itself, so edits through it change this object. It is null after
     * unparceling until set again.
     */
    public List<TreatmentContentBean> getTreatmentContent() {
        return treatmentContent;
    }

    public void setTreatmentContent(List<TreatmentContentBean> treatmentContent) {
        this.treatmentContent = treatmentContent;
    }

    /**
     * Owner details held as plain fields with accessors: image, user id, name, hospital name,
     * level and a tag list.
     */
    public static class OwnerInfoBean {
        /**
         * hospitalName : medical
         * tags : ["消化系统"]
         * level : 3
         */

        private String headImg;
        private String userId;
        private String name;
        private String hospitalName;
        private int level;
        private List<String> tags;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        /**
         * Returns the stored list without copying it.
         */
        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }

    /**
     * One treatment entry, made of a method string and a content string.
     */
    public static class TreatmentContentBean {
        /**
         * method : 212
         * content : 1231231
         */

        private String method;
        private String content;

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
