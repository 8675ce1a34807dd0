/*
 * Holds one video entry with its optional doctor details and moves it between Android components
 * as a Parcel. writeToParcel and the Parcel constructor must handle fields in the same order and
 * with the same types, because Parcel data carries no field names. The CREATOR is what the
 * platform calls to rebuild an instance. The nested DoctorDetailDTOBean is written and read
 * through its own CREATOR in the same way.
 */
package com.common.base.model.doctor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HotVideo implements Parcelable{
	  
	    public long id;
	    public String videoName;
	    public String videoImg;
	    public String videoSynopsis;
	    public String videoAddr;
	    public String creatorUserId;
	    public String createTime;
	    public String videoType;
	    public DoctorDetailDTOBean doctorDetailDTO;
	    
	    /**
	     * Sets only the id and four descriptive strings, so creatorUserId, createTime, videoType
	     * and doctorDetailDTO stay null until assigned. The int id is widened to the long field,
	     * so 42 becomes 42L.
	     */
	    public HotVideo(int id, String videoName, String videoImg,
				String videoSynopsis, String videoAddr) {
			super();
			this.id = id;
			this.videoName = videoName;
			this.videoImg = videoImg;
			this.videoSynopsis = videoSynopsis;
			this.videoAddr = videoAddr;
		}

	    
	    @Override
	    public int describeContents() {
	        return 0;
	    }

	    @Override
	    public void writeToParcel(Parcel dest, int flags) {
	        // Writes nine values in a fixed order. A new field must go at the same position here
	        // and in the Parcel constructor, or every later read is shifted.
	        dest.writeLong(this.id);
	        dest.writeString(this.videoName);
	        dest.writeString(this.videoImg);
	        dest.writeString(this.videoSynopsis);
	        dest.writeString(this.videoAddr);
	        dest.writeString(this.creatorUserId);
	        dest.writeString(this.createTime);
	        dest.writeString(this.videoType);
	        // writeParcelable records the bean's class name before its contents, so a null
	        // doctorDetailDTO is written as a null marker and read back as null.
	        dest.writeParcelable(this.doctorDetailDTO, flags);
	    }

	    /**
	     * Reads back in exactly the write order: the long id, seven strings, then the nested bean.
	     */
	    protected HotVideo(Parcel in) {
	        this.id = in.readLong();
	        this.videoName = in.readString();
	        this.videoImg = in.readString();
	        this.videoSynopsis = in.readString();
	        this.videoAddr = in.readString();
	        this.creatorUserId = in.readString();
	        this.createTime = in.readString();
	        this.videoType = in.readString();
	        // The bean's class loader is passed so the platform can find the nested class when it
	        // resolves the stored class name.
	        this.doctorDetailDTO = in.readParcelable(DoctorDetailDTOBean.class.getClassLoader());
	    }

	    /**
	     * Used by the platform to rebuild HotVideo objects, and arrays of them, from a Parcel.
	     */
	    public static final Creator<HotVideo> CREATOR = new Creator<HotVideo>() {
	        @Override
	        public HotVideo createFromParcel(Parcel source) {
	            return new HotVideo(source);
	        }

	        @Override
	        public HotVideo[] newArray(int size) {
	            return new HotVideo[size];
	        }
	    };

	    /**
	     * Doctor profile attached to a video. HotVideo parcels it, and it follows the same
	     * write/read order rule over its own nineteen fields.
	     */
	    public static class DoctorDetailDTOBean implements Parcelable {
	        public String userId;
	        public String userType;
	        public String name;
	        public String gender;
	        public String profileImage;
	        public String jobTitle;
	        public String medicalBranchName;
	        public String medicalSubjectName;
	        public String hospitalName;
	        public String skill;
	        public String brief;
	        public String experience;
	        public String honor;
	        public String achievement;
	        public String achievementSummary;
	        public String classifier;
	        public int level;
	        public boolean clinical;
	        public List<String> skilledDiseases;

	        /**
	         * No-argument constructor that leaves every field at its default (null, 0 or false) so
	         * fields can be filled after construction.
	         */
	        public DoctorDetailDTOBean() {
	        }

	        @Override
	        public int describeContents() {
	            return 0;
	        }

	        @Override
	        public void writeToParcel(Parcel dest, int flags) {
	            dest.writeString(this.userId);
	            dest.writeString(this.userType);
	            dest.writeString(this.name);
	            dest.writeString(this.gender);
	            dest.writeString(this.profileImage);
	            dest.writeString(this.jobTitle);
	            dest.writeString(this.medicalBranchName);
	            dest.writeString(this.medicalSubjectName);
	            dest.writeString(this.hospitalName);
	            dest.writeString(this.skill);
	            dest.writeString(this.brief);
	            dest.writeString(this.experience);
	            dest.writeString(this.honor);
	            dest.writeString(this.achievement);
	            dest.writeString(this.achievementSummary);
	            dest.writeString(this.classifier);
	            dest.writeInt(this.level);
	            // clinical travels as a byte, with true written as 1 and false as 0.
	            dest.writeByte(this.clinical ? (byte) 1 : (byte) 0);
	            // writeStringList writes a length first, and a null list is read back as null, not
	            // as an empty list.
	            dest.writeStringList(this.skilledDiseases);
	        }

	        protected DoctorDetailDTOBean(Parcel in) {
	            this.userId = in.readString();
	            this.userType = in.readString();
	            this.name = in.readString();
	            this.gender = in.readString();
	            this.profileImage = in.readString();
	            this.jobTitle = in.readString();
	            this.medicalBranchName = in.readString();
	            this.medicalSubjectName = in.readString();
	            this.hospitalName = in.readString();
	            this.skill = in.readString();
	            this.brief = in.readString();
	            this.experience = in.readString();
	            this.honor = in.readString();
	            this.achievement = in.readString();
	            this.achievementSummary = in.readString();
	            this.classifier = in.readString();
	            this.level = in.readInt();
	            // Any non-zero byte reads as true, which matches the 1/0 encoding on the write
	            // side.
	            this.clinical = in.readByte() != 0;
	            this.skilledDiseases = in.createStringArrayList();
	        }

	        /**
	         * Lets the enclosing HotVideo's readParcelable, and any other caller, rebuild this
	         * bean.
	         */
	        public static final Parcelable.Creator<DoctorDetailDTOBean> CREATOR = new Parcelable.Creator<DoctorDetailDTOBean>() {
	            @Override
	            public DoctorDetailDTOBean createFromParcel(Parcel source) {
	                return new DoctorDetailDTOBean(source);
	            }

	            @Override
	            public DoctorDetailDTOBean[] newArray(int size) {
	                return new DoctorDetailDTOBean[size];
	            }
	        };
	    }
}
