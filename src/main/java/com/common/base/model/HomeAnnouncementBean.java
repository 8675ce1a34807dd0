/*
 * Holds one home-page announcement record as a plain mutable data holder. The outer class carries
 * the record's identity, ownership and audit strings, InfoBean carries the displayed text, time
 * window and attachments, and HospitalDTOSBean describes each hospital attached to the record. No
 * method computes anything: every getter returns the stored field and every setter overwrites it,
 * so objects are filled in field by field and then read. The nested types are static, so each can
 * be created and filled on its own and then linked in through setInfo, setHospitalDTOS or
 * setAttachments. Nothing is validated, so nulls and empty lists pass straight through to readers.
 */
package com.common.base.model;

import java.util.List;

/**
 * @description 首页公告
 */

public class HomeAnnouncementBean {

    /**
     * Identifier and audit values are kept as raw strings, and no format is checked when they are
     * set.
     */
    private String branchCenterId;
    private String createdBy;

    public String getBranchCenterId() {
        return branchCenterId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getCreatedUserName() {
        return createdUserName;
    }

    /**
     * Created and updated times are held as strings, not parsed dates, so any ordering or
     * comparison of them is left to whoever reads them.
     */
    private String createdTime;
    private String createdUserName;

    /**
     * Returns 0 when setId was never called, since an unset int field defaults to 0; a real id of
     * 0 cannot be told apart from a missing one here.
     */
    public int getId() {
        return id;
    }

    /**
     * Returns null until setInfo is called, so readers of title or content must guard for that.
     */
    public InfoBean getInfo() {
        return info;
    }

    public String getOwnerId() {
        return ownerId;
    }

    /**
     * Province here is an int, while HospitalDTOSBean keeps province as a String plus a separate
     * int provinceCode, so values cannot be copied between the two without conversion.
     */
    public int getProvince() {
        return province;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    private int id;
    private InfoBean info;

    /**
     * Returns the same list reference that was passed to setHospitalDTOS, not a copy, so changes
     * made through it are seen by every holder of this bean; it is null if never set.
     */
    public List<HospitalDTOSBean> getHospitalDTOS() {
        return hospitalDTOS;
    }

    private List<HospitalDTOSBean> hospitalDTOS;
    private String ownerId;
    private int province;
    private String source;
    private String status;
    private String updatedBy;
    private String updatedTime;

    public void setBranchCenterId(String branchCenterId) {
        this.branchCenterId = branchCenterId;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setCreatedUserName(String createdUserName) {
        this.createdUserName = createdUserName;
    }

    public void setHospitalDTOS(List<HospitalDTOSBean> hospitalDTOS) {
        this.hospitalDTOS = hospitalDTOS;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    /**
     * Describes one hospital: location names paired with int codes (cityCode, districtCode,
     * provinceCode), display text such as name, alias and introduction, and signing details. Its
     * id is a String, while the outer class's id is an int.
     */
    public static class HospitalDTOSBean {

        public String getAddress() {
            return address;
        }

        public String getAlias() {
            return alias;
        }

        public String getCity() {
            return city;
        }

        public int getCityCode() {
            return cityCode;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDistrict() {
            return district;
        }

        public int getDistrictCode() {
            return districtCode;
        }

        /**
         * Boolean getters use the is prefix, and unset flags read as false.
         */
        public boolean isEducationBase() {
            return educationBase;
        }

        public String getEducationBaseInstitutionId() {
            return educationBaseInstitutionId;
        }

        public String getGrade() {
            return grade;
        }

        public String getId() {
            return id;
        }

        public String getInstitutionType() {
            return institutionType;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getLevel() {
            return level;
        }

        public String getLogo() {
            return logo;
        }

        /**
         * Returns the stored list reference or null; an empty list and a missing list are distinct
         * states.
         */
        public List<String> getMslManagerNames() {
            return mslManagerNames;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }

        public String getProvince() {
            return province;
        }

        public int getProvinceCode() {
            return provinceCode;
        }

        /**
         * Reads 0 both when no doctors are signed and when the count was never set.
         */
        public int getSignedDoctorNum() {
            return signedDoctorNum;
        }

        public String getSignedMslId() {
            return signedMslId;
        }

        public String getSignedMslName() {
            return signedMslName;
        }

        public String getSignedTime() {
            return signedTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        private String address;
        private String alias;
        private String city;
        private int cityCode;
        private String contactPhone;
        private String createTime;
        private String district;
        private int districtCode;
        private boolean educationBase;
        private String educationBaseInstitutionId;
        private String grade;
        private String id;
        private String institutionType;
        private String introduction;
        private String level;
        private String logo;
        private List<String> mslManagerNames;
        private String name;
        private String position;
        private String province;
        private int provinceCode;
        private int signedDoctorNum;

        /**
         * Unset, this reads false, the same as an explicitly inactive hospital.
         */
        public boolean isActive() {
            return active;
        }

        private boolean active;
        private boolean signedHospital;
        private String signedMslId;
        private String signedMslName;
        private String signedTime;
        private String updateTime;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityCode(int cityCode) {
            this.cityCode = cityCode;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setDistrictCode(int districtCode) {
            this.districtCode = districtCode;
        }

        public void setEducationBase(boolean educationBase) {
            this.educationBase = educationBase;
        }

        public void setEducationBaseInstitutionId(String educationBaseInstitutionId) {
            this.educationBaseInstitutionId = educationBaseInstitutionId;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInstitutionType(String institutionType) {
            this.institutionType = institutionType;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setMslManagerNames(List<String> mslManagerNames) {
            this.mslManagerNames = mslManagerNames;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvinceCode(int provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setSignedDoctorNum(int signedDoctorNum) {
            this.signedDoctorNum = signedDoctorNum;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        /**
         * Kept alongside signedMslId, signedMslName and signedTime, but nothing here ties them
         * together: the flag can be true while those strings are null, or the reverse.
         */
        public boolean isSignedHospital() {
            return signedHospital;
        }

        public void setSignedHospital(boolean signedHospital) {
            this.signedHospital = signedHospital;
        }

        public void setSignedMslId(String signedMslId) {
            this.signedMslId = signedMslId;
        }

        public void setSignedMslName(String signedMslName) {
            this.signedMslName = signedMslName;
        }

        public void setSignedTime(String signedTime) {
            this.signedTime = signedTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Carries the announcement's displayed content: title, body, an optional link, start and end
     * times as strings, a top flag and the attachments. No check keeps startTime before endTime.
     */
    public static class InfoBean {

        public List<AttachmentsBean> getAttachments() {
            return attachments;
        }

        public String getContent() {
            return content;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getLink() {
            return link;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Defaults to false when the source gives no value.
         */
        public boolean isTop() {
            return top;
        }

        /**
         * Stored exactly as given; nothing here increments it on reads.
         */
        public int getVisitCount() {
            return visitCount;
        }

        private List<AttachmentsBean> attachments;
        private String content;
        private String endTime;
        private String link;
        private String startTime;
        private String title;
        private boolean top;
        private int visitCount;

        public void setAttachments(List<AttachmentsBean> attachments) {
            this.attachments = attachments;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTop(boolean top) {
            this.top = top;
        }

        public void setVisitCount(int visitCount) {
            this.visitCount = visitCount;
        }

        /**
         * One file attached to the announcement, with name, url, type and status as strings. size
         * is a String, not a number, so any arithmetic on it needs parsing first.
         */
        public static class AttachmentsBean {

            public String getName() {
                return name;
            }

            public String getSize() {
                return size;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            private String name;
            private String size;

            public void setName(String name) {
                this.name = name;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            private String status; //1 公告， 2 改版通知
            private String type;
            private String url;
        }
    }
}
