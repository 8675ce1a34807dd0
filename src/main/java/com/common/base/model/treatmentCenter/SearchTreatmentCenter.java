/*
 * Plain data holder for one treatment-center search hit, with private fields behind getters and
 * setters plus a list of the nested Operator type. Nothing here validates or derives values; each
 * accessor reads or replaces one field as it is, list references included. centerNameHighLight
 * sits beside centerName as a separate string, and Operator mirrors that with name and
 * nameHighLight.
 */
package com.common.base.model.treatmentCenter;

import java.util.List;

public class SearchTreatmentCenter {

    private String id;
    private String centerName;
    private String centerImg;
    private int level;
    private String description;
    private String profileImage;
    private String chiefName;
    private String role;
    /**
     * The three counts are long, so they can hold values beyond the int range used by level.
     */
    private long countCurrentMember;
    private long countHim3;
    private long countDzj;
    /**
     * The field is spelled globleFlag while its accessors are isGlobalFlag and setGlobalFlag, so
     * anything that matches by field name sees globleFlag and anything that matches by accessor
     * name sees globalFlag; keep both in mind before renaming either side.
     */
    private boolean globleFlag;
    private String centerNameHighLight;
    private String applyStatus;
    private List<Operator> operators;
    private List<String> tags;

    public String getApplyStatus() {
        return applyStatus;
    }

    public String getCenterImg() {
        return centerImg;
    }

    public String getCenterName() {
        return centerName;
    }

    public String getCenterNameHighLight() {
        return centerNameHighLight;
    }

    public String getChiefName() {
        return chiefName;
    }

    public long getCountCurrentMember() {
        return countCurrentMember;
    }

    public long getCountDzj() {
        return countDzj;
    }

    public long getCountHim3() {
        return countHim3;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public List<Operator> getOperators() {
        return operators;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getRole() {
        return role;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Returns the primitive, so a flag that was never set reads as false rather than null.
     */
    public boolean isGlobalFlag() {
        return globleFlag;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setCenterImg(String centerImg) {
        this.centerImg = centerImg;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public void setCenterNameHighLight(String centerNameHighLight) {
        this.centerNameHighLight = centerNameHighLight;
    }

    public void setChiefName(String chiefName) {
        this.chiefName = chiefName;
    }

    public void setCountCurrentMember(long countCurrentMember) {
        this.countCurrentMember = countCurrentMember;
    }

    public void setCountDzj(long countDzj) {
        this.countDzj = countDzj;
    }

    public void setCountHim3(long countHim3) {
        this.countHim3 = countHim3;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGlobalFlag(boolean globleFlag) {
        this.globleFlag = globleFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOperators(List<Operator> operators) {
        this.operators = operators;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Operator exposes public fields with no accessors. profileImage is typed Object, so readers
     * must check its runtime type before treating it as text. Its level is a long, unlike the int
     * level of the enclosing class.
     */
    public static class Operator {

        public String userId;
        public Object profileImage;
        public String name;
        public String nameHighLight;
        public String hospitalId;
        public String hospitalName;
        public long level;
        public String role;
        public boolean chief;
        public List<String> tags;

    }

}
