/*
 * Holds four strings for a video upload (video id, request id, upload address and upload auth) and
 * implements Android's Parcelable so an instance can travel inside a Parcel. writeToParcel and the
 * protected Parcel constructor must handle the fields in the same order. CREATOR is how Android
 * reaches that constructor when it rebuilds an instance.
 */
package com.common.base.model.medicalScience;

import android.os.Parcel;
import android.os.Parcelable;

public class VodUploadAuthAddress implements Parcelable {
    private String videoId;
    private String requestId;

    private String uploadAddress;
    private String uploadAuth;

    public VodUploadAuthAddress() {
    }

    public String getRequestId() {
        return requestId;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setUploadAddress(String uploadAddress) {
        this.uploadAddress = uploadAddress;
    }

    public void setUploadAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is requestId, videoId, uploadAddress, uploadAuth, which is not the order
        // the fields are declared in. The Parcel constructor reads in this exact sequence, so if
        // one side is reordered without the other, the values land in the wrong fields.
        dest.writeString(this.requestId);
        dest.writeString(this.videoId);
        dest.writeString(this.uploadAddress);
        dest.writeString(this.uploadAuth);
    }

    /**
     * Reads each value in the order writeToParcel wrote it. A field that was null when written
     * comes back as null.
     */
    protected VodUploadAuthAddress(Parcel in) {
        this.requestId = in.readString();
        this.videoId = in.readString();
        this.uploadAddress = in.readString();
        this.uploadAuth = in.readString();
    }

    /**
     * Android looks up this static field to unparcel the type. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<VodUploadAuthAddress> CREATOR = new Parcelable.Creator<VodUploadAuthAddress>() {
        @Override
        public VodUploadAuthAddress createFromParcel(Parcel source) {
            return new VodUploadAuthAddress(source);
        }

        @Override
        public VodUploadAuthAddress[] newArray(int size) {
            return new VodUploadAuthAddress[size];
        }
    };
}
