/*
 * Holds a doctor record that exposes some of its fields through the ICommonDoctor getters and can
 * be passed between Android components as a Parcelable. Parcel keeps no field names, so
 * writeToParcel and the Parcel constructor must handle fields in exactly the same order and with
 * matching types. The framework calls CREATOR to rebuild instances. The nested Information object
 * is written inline as its own Parcelable.
 */
package com.common.base.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.base.model.ICommonDoctor;

import java.util.List;

public class HomeDoctor implements ICommonDoctor, Parcelable {
  public String userId;
  public String consultantId;
  public String name;
  public String hospitalId;
  public String hospitalName;
  public String createdTime;
  public String updatedTime;
  public String profileImage;
  public String relationStatus;
  public boolean custom;

  public String imTargetId;
  public String jobTitle;
  public String gender;
  public List<String> tags;
  /**
   * A primitive long, so it defaults to 0 and is never null, unlike the list and string fields.
   */
  public long influenceTotal;
  public List<String> medicalSubjectNames;
  public List<String> medicalSkillFields;
  public List<String> skilledDiseases;
  public Information information;

  @Override
  public String getCommonId() {
    return userId;
  }

  @Override
  public String getCommonName() {
    return name;
  }

  @Override
  public String getCommonAbsProfileImage() {
    return profileImage;
  }

  @Override
  public String getCommonHospitalName() {
    return hospitalName;
  }

  @Override
  public List<String> getCommonMedicalSubjectNames() {
    return medicalSubjectNames;
  }

  @Override
  public List<String> getCommonSkilledDiseases() {
    return skilledDiseases;
  }

  @Override
  public String getJobTitle() {
    return null;
  }

  @Override
  public Integer getInfluenceTotal() {
    return null;
  }

  @Override
  public boolean showChief() {
    return false;
  }

  @Override
  public List<String> getCommonTags() {
    return tags;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order is userId, consultantId, name, hospitalId, hospitalName, createdTime,
    // updatedTime, profileImage, relationStatus, imTargetId, jobTitle, gender, influenceTotal,
    // tags, medicalSubjectNames, skilledDiseases, medicalSkillFields, information, custom. This
    // differs from declaration order, so a new field must go at the same position here and in the
    // Parcel constructor.
    dest.writeString(this.userId);
    dest.writeString(this.consultantId);
    dest.writeString(this.name);
    dest.writeString(this.hospitalId);
    dest.writeString(this.hospitalName);
    dest.writeString(this.createdTime);
    dest.writeString(this.updatedTime);
    dest.writeString(this.profileImage);
    dest.writeString(this.relationStatus);
    dest.writeString(this.imTargetId);
    dest.writeString(this.jobTitle);
    dest.writeString(this.gender);
    dest.writeLong(this.influenceTotal);
    // A null list is written as a marker, and createStringArrayList turns it back into null, while
    // an empty list comes back as an empty ArrayList.
    dest.writeStringList(this.tags);
    dest.writeStringList(this.medicalSubjectNames);
    dest.writeStringList(this.skilledDiseases);
    dest.writeStringList(this.medicalSkillFields);
    // writeParcelable records the class name before the content, so a null information reads back
    // as null; the reader needs a class loader that can see Information.
    dest.writeParcelable(this.information, flags);
    // custom is encoded as a single byte, 1 for true and 0 for false.
    dest.writeByte(this.custom ? (byte) 1 : (byte) 0);
  }

  public HomeDoctor() {
  }

  /**
   * Reads fields in the same sequence writeToParcel wrote them; one mismatch shifts every later
   * value into the wrong field.
   */
  protected HomeDoctor(Parcel in) {
    this.userId = in.readString();
    this.consultantId = in.readString();
    this.name = in.readString();
    this.hospitalId = in.readString();
    this.hospitalName = in.readString();
    this.createdTime = in.readString();
    this.updatedTime = in.readString();
    this.profileImage = in.readString();
    this.relationStatus = in.readString();
    this.imTargetId = in.readString();
    this.jobTitle = in.readString();
    this.gender = in.readString();
    this.influenceTotal = in.readLong();
    this.tags = in.createStringArrayList();
    this.medicalSubjectNames = in.createStringArrayList();
    this.skilledDiseases = in.createStringArrayList();
    this.medicalSkillFields = in.createStringArrayList();
    this.information = in.readParcelable(Information.class.getClassLoader());
    // Any nonzero byte reads back as true.
    this.custom = in.readByte() != 0;
  }

  /**
   * newArray only allocates an array of nulls; createFromParcel does the actual reading.
   */
  public static final Creator<HomeDoctor> CREATOR = new Creator<HomeDoctor>() {
    @Override
    public HomeDoctor createFromParcel(Parcel source) {
      return new HomeDoctor(source);
    }

    @Override
    public HomeDoctor[] newArray(int size) {
      return new HomeDoctor[size];
    }
  };

  /**
   * Six strings, written and read in the order name, gender, hospitalName, profileImage, doctorId,
   * jobTitle; both methods must keep that order.
   */
  public static class Information implements Parcelable {
    public String name;
    public String gender;
    public String hospitalName;
    public String profileImage;
    public String doctorId;
    public String jobTitle;

    public Information() {
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.name);
      dest.writeString(this.gender);
      dest.writeString(this.hospitalName);
      dest.writeString(this.profileImage);
      dest.writeString(this.doctorId);
      dest.writeString(this.jobTitle);
    }

    protected Information(Parcel in) {
      this.name = in.readString();
      this.gender = in.readString();
      this.hospitalName = in.readString();
      this.profileImage = in.readString();
      this.doctorId = in.readString();
      this.jobTitle = in.readString();
    }

    public static final Creator<Information> CREATOR = new Creator<Information>() {
      @Override
      public Information createFromParcel(Parcel source) {
        return new Information(source);
      }

      @Override
      public Information[] newArray(int size) {
        return new Information[size];
      }
    };
  }
}
