/*
 * Carries a doctor's profile as public fields with matching getters and setters, and lets it pass
 * between Android components by flattening it into a Parcel. writeToParcel writes the fields in
 * one fixed sequence, and the protected Parcel constructor, reached through CREATOR, reads them
 * back in that same sequence, so the two must always change together. Booleans travel as single
 * bytes, string lists as string lists and level as a long. roles, age, ageUnit, birthday and
 * height are not part of that sequence, so a copy rebuilt from a parcel holds null, zero or 0.0
 * for them.
 */
package com.common.base.model.doctor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DoctorInfo implements Parcelable {

    public String       userId              ;//医生ID
    public String       userType            ;//医生分类
    public String       mslUserId           ;//msl发布账户id
    public String       mslUserName         ;//msl发布账户用户名
    public List<String> medicalSkillFields;// 专业领域,医学领域
    public String       phone               ;//手机号码
    public String       provinceCode        ;//省份编码
    public String       cityCode            ;//城市编码
    public String       districtCode        ;//地区编码
    public String       hospitalName        ;//医院名称
    public String       hospitalId          ;//医院id
    public String       name                ;//医生名称
    public String       headImg             ;//医生头像
    public String       area;//地区
    public String       profileImage;//头像
    public String       jobTitle;//职称
    /**
     * Has no getter or setter here and is reached only as a public field, yet it still travels
     * through the parcel.
     */
    public String       realNameIdentifyStatus;
    public String       gender;//性别
    public String       certifyStatus;//认证状态
    public String       skill;//擅长
    public String       brief;//简介
    public String       experience;//经历
    public String       honor;//荣誉
    public String       achievement;//成就
    public String       achievementSummary;//荣誉/成就/经历
    /**
     * getIschoose reads this as a boxed Boolean and isIschoose as a primitive; both see the same
     * value.
     */
    public boolean      Ischoose;//是否选择
    public String       collage;//学院
    public String       society;//所属学会
    public String       classifier;
    public String       department;//所属科室
    public String       phoneNumber;//手机号
    public String       preference;//偏好
    public String       skilledFields;//医学领域编码
    /**
     * Two branch-center fields coexist: this list, whose getter is marked deprecated, and the
     * single branchCenterId. Each is parcelled on its own, so setting one never updates the other.
     */
    public List<String> branchCenterIds;//分中心 Id
    public String       globalCenterId;//总中心 Id
    public String       branchCenterId;//分中心 Id
    public boolean      clinical;
    /**
     * The list medicalSubjectNames and the single medicalSubjectName are stored separately, and
     * neither setter touches the other.
     */
    public List<String> medicalSubjectNames;//所属学科
    public List<String> skilledDiseases ;//擅长疾病
    public boolean      doctor;
    /**
     * Written with writeLong and read with readLong, so changing its type means changing both
     * calls together.
     */
    public long level;
    public String medicalSubjectName;//所属学科
    public String medicalBranchName;//所属科室
    public String       workStatus;//工作状态
    public String       alreadyPauseTime;//在工时长字符串 例如 6:29:29
    public String       workUnit;//单位及部门
    public List<String> tags;// 标签
    /**
     * Never written to the parcel, so it is null on any copy rebuilt from one.
     */
    public List<String> roles;// 角色
    public List<String> visitPatientTime;
    /**
     * Its accessors are getNickname and setNickname. It is the last value written to and read from
     * the parcel.
     */
    public String       nickName;//昵称
    public boolean      countryDoctor;//是否是县级医生
    public boolean      test;
    public boolean      isPhsicalExaminationDoctor;//是否体检医生

    public String getAchievement() {
        return achievement;
    }

    public String getAchievementSummary() {
        return achievementSummary;
    }

    /**
     * age is declared further down with ageUnit, birthday and height, and none of the four is
     * parcelled.
     */
    public int getAge() {
        return age;
    }

    public String getAgeUnit() {
        return ageUnit;
    }

    public String getAlreadyPauseTime() {
        return alreadyPauseTime;
    }

    public String getArea() {
        return area;
    }

    public String getBranchCenterId() {
        return branchCenterId;
    }

    @Deprecated
    public List<String> getBranchCenterIds() {
        return branchCenterIds;
    }

    public String getBrief() {
        return brief;
    }

    public String getCertifyStatus() {
        return certifyStatus;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getClassifier() {
        return classifier;
    }

    public String getCollage() {
        return collage;
    }

    public String getDepartment() {
        return department;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getExperience() {
        return experience;
    }

    public String getGlobalCenterId() {
        return globalCenterId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public double getHeight() {
        return height;
    }

    public String getHonor() {
        return honor;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getIschoose() {
        return Ischoose;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public long getLevel() {
        return level;
    }

    /**
     * 单位及部门
     */
    public String getWorkUnit() {
        return workUnit;
    }

    public String getMedicalBranchName() {
        return medicalBranchName;
    }

    public String getMedicalSubjectName() {
        return medicalSubjectName;
    }

    public List<String> getMedicalSubjectNames() {
        return medicalSubjectNames;
    }

    public String getMslUserId() {
        return mslUserId;
    }

    public String getMslUserName() {
        return mslUserName;
    }

    public String getName() {
        return name;
    }
    public String getNickname() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPreference() {
        return preference;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getSkill() {
        return skill;
    }

    public List<String> getSkilledDiseases() {
        return skilledDiseases;
    }

    public String getSkilledFields() {
        return skilledFields;
    }

    public String getSociety() {
        return society;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public List<String> getVisitPatientTime() {
        return visitPatientTime;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public boolean isClinical() {
        return clinical;
    }

    public boolean isCountryDoctor() {
        return countryDoctor;
    }

    public boolean isDoctor() {
        return doctor;
    }

    public boolean isIschoose() {
        return Ischoose;
    }

    public boolean isPhsicalExaminationDoctor() {
        return isPhsicalExaminationDoctor;
    }

    public boolean isTest() {
        return test;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public void setAchievementSummary(String achievementSummary) {
        this.achievementSummary = achievementSummary;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAgeUnit(String ageUnit) {
        this.ageUnit = ageUnit;
    }

    public void setAlreadyPauseTime(String alreadyPauseTime) {
        this.alreadyPauseTime = alreadyPauseTime;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBranchCenterId(String branchCenterId) {
        this.branchCenterId = branchCenterId;
    }

    public void setBranchCenterIds(List<String> branchCenterIds) {
        this.branchCenterIds = branchCenterIds;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setCertifyStatus(String certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setClassifier(String classifier) {
        this.classifier = classifier;
    }

    public void setClinical(boolean clinical) {
        this.clinical = clinical;
    }

    public void setCollage(String collage) {
        this.collage = collage;
    }

    public void setCountryDoctor(boolean countryDoctor) {
        this.countryDoctor = countryDoctor;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDoctor(boolean doctor) {
        this.doctor = doctor;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setGlobalCenterId(String globalCenterId) {
        this.globalCenterId = globalCenterId;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setIschoose(Boolean ischoose) {
        Ischoose = ischoose;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public void setMedicalBranchName(String medicalBranchName) {
        this.medicalBranchName = medicalBranchName;
    }

    public void setMedicalSubjectName(String medicalSubjectName) {
        this.medicalSubjectName = medicalSubjectName;
    }

    public void setMedicalSubjectNames(List<String> medicalSubjectNames) {
        this.medicalSubjectNames = medicalSubjectNames;
    }

    public void setMslUserId(String mslUserId) {
        this.mslUserId = mslUserId;
    }

    public void setMslUserName(String mslUserName) {
        this.mslUserName = mslUserName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhsicalExaminationDoctor(boolean phsicalExaminationDoctor) {
        isPhsicalExaminationDoctor = phsicalExaminationDoctor;
    }

    public void setPreference(String preference) {
        this.preference = preference;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setSkilledDiseases(List<String> skilledDiseases) {
        this.skilledDiseases = skilledDiseases;
    }

    public void setSkilledFields(String skilledFields) {
        this.skilledFields = skilledFields;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVisitPatientTime(List<String> visitPatientTime) {
        this.visitPatientTime = visitPatientTime;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    /**
     * These four fields sit after the setters and are left out of both writeToParcel and the
     * Parcel constructor. For example, an age of 35 set before sending reads back as 0 on the
     * receiving copy.
     */
    public int    age;//年龄
    public String ageUnit;//年龄单位
    public String birthday;//出生日期
    public double height;//身高

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first value written is medicalSkillFields, a list with no accessors here. The
        // constructor must likewise read it first, with createStringArrayList.
        dest.writeStringList(medicalSkillFields);
        dest.writeString(userId);
        dest.writeString(userType);
        dest.writeString(mslUserId);
        dest.writeString(mslUserName);
        dest.writeString(phone);
        // medicalBranchName goes here, right after phone and before provinceCode, not where it is
        // declared. The constructor reads it at the same position. Reordering one side alone would
        // shift every later string into the wrong field.
        dest.writeString(medicalBranchName);
        dest.writeString(provinceCode);
        dest.writeString(cityCode);
        dest.writeString(districtCode);
        dest.writeString(hospitalName);
        dest.writeString(hospitalId);
        dest.writeString(name);
        dest.writeString(headImg);
        dest.writeString(area);
        dest.writeString(profileImage);
        dest.writeString(jobTitle);
        dest.writeString(realNameIdentifyStatus);
        dest.writeString(gender);
        dest.writeString(certifyStatus);
        dest.writeString(skill);
        dest.writeString(brief);
        dest.writeString(experience);
        dest.writeString(honor);
        dest.writeString(achievement);
        dest.writeString(achievementSummary);
        // Each boolean becomes one byte, 1 for true and 0 for false. The constructor restores it
        // with != 0, so any non-zero byte reads back as true.
        dest.writeByte(Ischoose ? (byte) 1 : (byte) 0);
        dest.writeString(collage);
        dest.writeString(society);
        dest.writeString(classifier);
        dest.writeString(department);
        dest.writeString(phoneNumber);
        dest.writeString(preference);
        dest.writeString(skilledFields);
        // A null list is written as a null marker, and createStringArrayList reads it back as
        // null, so null and empty lists stay distinct across the parcel.
        dest.writeStringList(branchCenterIds);
        dest.writeString(globalCenterId);
        dest.writeString(branchCenterId);
        dest.writeByte(clinical ? (byte) 1 : (byte) 0);
        dest.writeStringList(medicalSubjectNames);
        dest.writeStringList(skilledDiseases);
        dest.writeByte(doctor ? (byte) 1 : (byte) 0);
        // Written as a full 8-byte long to match readLong in the constructor; writing an int here
        // would misalign every value after it.
        dest.writeLong(level);
        dest.writeString(medicalSubjectName);
        dest.writeString(workStatus);
        dest.writeString(alreadyPauseTime);
        dest.writeString(workUnit);
        dest.writeStringList(tags);
        dest.writeStringList(visitPatientTime);
        dest.writeByte(countryDoctor ? (byte) 1 : (byte) 0);
        dest.writeByte(test ? (byte) 1 : (byte) 0);
        dest.writeByte(isPhsicalExaminationDoctor ? (byte) 1 : (byte) 0);
        // nickName is the last value written, so any field appended after it must also be read
        // after it in the constructor.
        dest.writeString(nickName);
    }

    /**
     * For code that fills the object field by field; every field starts as null, false or zero.
     */
    public DoctorInfo() {
    }

    /**
     * Parcel values carry no labels, so position alone decides which field receives which value.
     * Trace: the first list read fills medicalSkillFields. The next six strings fill userId,
     * userType, mslUserId, mslUserName, phone and then medicalBranchName.
     */
    protected DoctorInfo(Parcel in) {
        medicalSkillFields = in.createStringArrayList();
        userId = in.readString();
        userType = in.readString();
        mslUserId = in.readString();
        mslUserName = in.readString();
        phone = in.readString();
        medicalBranchName = in.readString();
        provinceCode = in.readString();
        cityCode = in.readString();
        districtCode = in.readString();
        hospitalName = in.readString();
        hospitalId = in.readString();
        name = in.readString();
        headImg = in.readString();
        area = in.readString();
        profileImage = in.readString();
        jobTitle = in.readString();
        realNameIdentifyStatus = in.readString();
        gender = in.readString();
        certifyStatus = in.readString();
        skill = in.readString();
        brief = in.readString();
        experience = in.readString();
        honor = in.readString();
        achievement = in.readString();
        achievementSummary = in.readString();
        Ischoose = in.readByte() != 0;
        collage = in.readString();
        society = in.readString();
        classifier = in.readString();
        department = in.readString();
        phoneNumber = in.readString();
        preference = in.readString();
        skilledFields = in.readString();
        branchCenterIds = in.createStringArrayList();
        globalCenterId = in.readString();
        branchCenterId = in.readString();
        clinical = in.readByte() != 0;
        medicalSubjectNames = in.createStringArrayList();
        skilledDiseases = in.createStringArrayList();
        doctor = in.readByte() != 0;
        level = in.readLong();
        medicalSubjectName = in.readString();
        workStatus = in.readString();
        alreadyPauseTime = in.readString();
        workUnit = in.readString();
        tags = in.createStringArrayList();
        visitPatientTime = in.createStringArrayList();
        countryDoctor = in.readByte() != 0;
        test = in.readByte() != 0;
        isPhsicalExaminationDoctor = in.readByte() != 0;
        nickName = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild DoctorInfo objects from a parcel and to allocate
     * typed arrays. createFromParcel only delegates to the Parcel constructor.
     */
    public static final Creator<DoctorInfo> CREATOR = new Creator<DoctorInfo>() {
        @Override
        public DoctorInfo createFromParcel(Parcel source) {
            return new DoctorInfo(source);
        }

        @Override
        public DoctorInfo[] newArray(int size) {
            return new DoctorInfo[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor, so no special contents flag is reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
