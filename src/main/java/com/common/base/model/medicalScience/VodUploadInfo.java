/*
 * Describes a video to upload: tags, file name, title, description, cover URL, video type, owner
 * and company ids, a publish-to-branch-centers flag and the list of branch center ids. Besides
 * plain getters and setters, it implements Android's Parcelable so the whole description can be
 * passed through a Parcel. The data flows from writeToParcel into a Parcel and back out through
 * CREATOR into the protected Parcel constructor, which must read the eleven values in exactly the
 * order they were written. A new field therefore needs matching lines in both methods at the same
 * position.
 */
package com.common.base.model.medicalScience;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VodUploadInfo implements Parcelable {

    private List<String> tags;
    private String fileName;
    private String title;
    private String description;
    private String coverURL;
    private String videoType;
    private String ownerId;
    private String videoOwnerType;
    private String companyId;
    /**
     * Its setter is named setPublishToBranchCenter, and the getter reuses the field's own name,
     * isPublishToBranchCenter.
     */
    private boolean isPublishToBranchCenter;
    /**
     * Nothing in this class links this list to the flag above: the list can be filled while the
     * flag is false, or left null while it is true.
     */
    private List<String> branchCenterIdList;

    public List<String> getBranchCenterIdList() {
        return branchCenterIdList;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCoverURL() {
        return coverURL;
    }

    public String getDescription() {
        return description;
    }

    public String getFileName() {
        return fileName;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoOwnerType() {
        return videoOwnerType;
    }

    public String getVideoType() {
        return videoType;
    }

    public boolean isPublishToBranchCenter() {
        return isPublishToBranchCenter;
    }

    public void setBranchCenterIdList(List<String> branchCenterIdList) {
        this.branchCenterIdList = branchCenterIdList;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCoverURL(String coverURL) {
        this.coverURL = coverURL;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPublishToBranchCenter(boolean publishToBranchCenter) {
        isPublishToBranchCenter = publishToBranchCenter;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoOwnerType(String videoOwnerType) {
        this.videoOwnerType = videoOwnerType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in declaration order: the tags list, the eight strings from fileName through
        // companyId, the flag as one byte, then branchCenterIdList. The Parcel constructor mirrors
        // this sequence value for value.
        dest.writeStringList(this.tags);
        dest.writeString(this.fileName);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.coverURL);
        dest.writeString(this.videoType);
        dest.writeString(this.ownerId);
        dest.writeString(this.videoOwnerType);
        dest.writeString(this.companyId);
        // The flag is encoded as a single byte, 1 for true and 0 for false. On reading, any
        // nonzero byte counts as true.
        dest.writeByte(this.isPublishToBranchCenter ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.branchCenterIdList);
    }

    /**
     * Leaves every reference field null and the flag false, for callers that fill the object
     * through its setters.
     */
    public VodUploadInfo() {
    }

    protected VodUploadInfo(Parcel in) {
        // createStringArrayList builds a new ArrayList, or returns null if null was written. After
        // unparceling, tags and branchCenterIdList can therefore still be null.
        this.tags = in.createStringArrayList();
        this.fileName = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.coverURL = in.readString();
        this.videoType = in.readString();
        this.ownerId = in.readString();
        this.videoOwnerType = in.readString();
        this.companyId = in.readString();
        // Turns the byte back into a boolean: a written 1 becomes true and a 0 becomes false.
        this.isPublishToBranchCenter = in.readByte() != 0;
        this.branchCenterIdList = in.createStringArrayList();
    }

    /**
     * Android finds this static field to rebuild instances. createFromParcel runs the protected
     * constructor above, and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<VodUploadInfo> CREATOR = new Parcelable.Creator<VodUploadInfo>() {
        @Override
        public VodUploadInfo createFromParcel(Parcel source) {
            return new VodUploadInfo(source);
        }

        @Override
        public VodUploadInfo[] newArray(int size) {
            return new VodUploadInfo[size];
        }
    };
}
