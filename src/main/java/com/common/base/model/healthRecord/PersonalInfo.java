/*
 * Holds a user's profile: identity, contact, body and marital details sit in private fields with
 * getters and setters, while address, family character and history lists are public fields with no
 * accessors. Nothing here validates, formats or derives one field from another, so callers get
 * back exactly what was set or deserialized.
 */
package com.common.base.model.healthRecord;

import com.common.base.model.cases.LiveAddress;

import java.util.List;

public class PersonalInfo {
    /**
     * Primitive, so an unset age reads as 0, indistinguishable from a real 0; ageUnit is kept
     * apart and never combined with it here.
     */
    private int age;
    private String ageUnit;
    /**
     * A plain string; no date parsing happens in this class, and age is not computed from it.
     */
    private String birthday;
    private String brief;
    private String gender;
    /**
     * Defaults to 0.0 when never set.
     */
    private double height;
    private String idCardNo;
    /**
     * Stored and returned independently of idCardNo; no masking or unmasking happens in this
     * class.
     */
    private String idCardNoUnMask;
    private String mailBox;
    private String marriageState;
    private String name;
    private String nickname;
    private String phoneNumber;
    private String realNameStatus;
    private String userId;
    /**
     * These public fields skip the getter and setter pattern used above, so callers read and
     * assign them directly, and lists are kept by reference.
     */
    public List<String> familyCharacter;
    public LiveAddress liveAddress;
    public String extendsInfoUpdatedTime;
    public List<String> historyDisease;
    public List<String> historyMedication;

    public int getAge() {
        return age;
    }

    public String getAgeUnit() {
        return ageUnit;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBrief() {
        return brief;
    }

    public String getGender() {
        return gender;
    }

    public double getHeight() {
        return height;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIdCardNoUnMask() {
        return idCardNoUnMask;
    }

    public String getMailBox() {
        return mailBox;
    }

    public String getMarriageState() {
        return marriageState;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRealNameStatus() {
        return realNameStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAgeUnit(String ageUnit) {
        this.ageUnit = ageUnit;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIdCardNoUnMask(String idCardNoUnMask) {
        this.idCardNoUnMask = idCardNoUnMask;
    }

    public void setMailBox(String mailBox) {
        this.mailBox = mailBox;
    }

    public void setMarriageState(String marriageState) {
        this.marriageState = marriageState;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRealNameStatus(String realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
