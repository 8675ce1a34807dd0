/*
 * Holds one meeting record as plain mutable state: private fields, each with one getter and one
 * setter, plus two nested static types for the people lists and the materials list. No method
 * computes, checks or converts anything. Each accessor reads or writes its field directly, so
 * values stay exactly as the last setter left them and no call order is required. Unset fields
 * keep Java defaults: null for strings and lists, zero or false for primitives.
 */
package com.common.base.model;

import java.util.List;

public class AMeetingBean {
    /**
     * Public and read or written directly, unlike every other field in this class, which is
     * private; no accessor exists for it, so callers touch the field itself.
     */
    public int itemType;

    private String address;
    /**
     * Every List field is null until its setter runs, so callers iterating a getter's result must
     * check for null first.
     */
    private List<String> advertisements;
    private boolean attended;
    private String cover;
    private String createdBy;
    private String createdTime;
    private String description;
    private String endTime;
    /**
     * Identifiers here use mixed types: id and liveVideoId are long, while managerId and
     * invitationCode are strings, so each must be compared using its own type.
     */
    private long id;
    private double fee;
    private String img;
    private String invitationCode;
    private long liveVideoId;
    private String managerId;
    private String managerName;
    private String name;
    private String password;
    private boolean publiced;
    private boolean needSignIn;
    private String status;
    /**
     * managerIds, managers and the single managerId and managerName are independent fields;
     * nothing here keeps the list and the single values consistent.
     */
    private List<String> managerIds;
    private List<MainSpeaker> mainSpeakers;
    /**
     * Manager entries reuse the MainSpeaker type, so they carry the same fields as speakers,
     * including the check flag.
     */
    private List<MainSpeaker> managers;
    private List<MaterialsBean> materials;
    private int remindCount;
    private String startTime;

    public String getAddress() {
        return address;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result are visible
     * in later calls.
     */
    public List<String> getAdvertisements() {
        return advertisements;
    }

    public String getCover() {
        return cover;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getFee() {
        return fee;
    }

    public long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public long getLiveVideoId() {
        return liveVideoId;
    }

    public List<MainSpeaker> getMainSpeakers() {
        return mainSpeakers;
    }

    public String getManagerId() {
        return managerId;
    }

    public List<String> getManagerIds() {
        return managerIds;
    }

    public String getManagerName() {
        return managerName;
    }

    public List<MainSpeaker> getManagers() {
        return managers;
    }

    public List<MaterialsBean> getMaterials() {
        return materials;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public int getRemindCount() {
        return remindCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Primitive booleans such as attended default to false when never set, so false cannot tell an
     * unset flag from an explicit false.
     */
    public boolean isAttended() {
        return attended;
    }

    public boolean isNeedSignIn() {
        return needSignIn;
    }

    public boolean isPubliced() {
        return publiced;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdvertisements(List<String> advertisements) {
        // Stores the caller's list reference without copying; later changes the caller makes to
        // that list show up through getAdvertisements.
        this.advertisements = advertisements;
    }

    public void setAttended(boolean attended) {
        this.attended = attended;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setLiveVideoId(long liveVideoId) {
        this.liveVideoId = liveVideoId;
    }

    /**
     * The parameter named MainSpeaker is a plain variable that shadows the nested class name
     * inside this method; it is assigned to mainSpeakers unchanged.
     */
    public void setMainSpeakers(List<MainSpeaker> MainSpeaker) {
        this.mainSpeakers = MainSpeaker;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public void setManagerIds(List<String> managerIds) {
        this.managerIds = managerIds;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public void setManagers(List<MainSpeaker> managers) {
        this.managers = managers;
    }

    public void setMaterials(List<MaterialsBean> materials) {
        this.materials = materials;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedSignIn(boolean needSignIn) {
        this.needSignIn = needSignIn;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPubliced(boolean publiced) {
        this.publiced = publiced;
    }

    public void setRemindCount(int remindCount) {
        this.remindCount = remindCount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Describes one person attached to a meeting and serves both mainSpeakers and managers. Like
     * the outer class it only stores values, and it keeps the int identifiers uid and
     * shareScreenUid apart from the string userId.
     */
    public static class MainSpeaker {
        private int level;
        private String content;
        private String gender;
        private String jobTitle;
        private String name;
        private String userId;
        private String phoneNumber;
        private String profileImage;
        private String workUnit;
        private int uid;
        private List<String> tags;
        /**
         * Boolean field named isChecked, read with isChecked() and written with setChecked(); the
         * field name already carries the is prefix, so the accessors do not add another.
         */
        private boolean isChecked;
        private int shareScreenUid;

        public String getContent() {
            return content;
        }

        public String getGender() {
            return gender;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public int getShareScreenUid() {
            return shareScreenUid;
        }

        /**
         * Returns the stored tags list reference, or null when setTags was never called.
         */
        public List<String> getTags() {
            return tags;
        }

        public int getUid() {
            return uid;
        }

        public String getUserId() {
            return userId;
        }

        public String getWorkUnit() {
            return workUnit;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setProfileImage(String profileImage) {
            this.profileImage = profileImage;
        }

        public void setShareScreenUid(int shareScreenUid) {
            this.shareScreenUid = shareScreenUid;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWorkUnit(String workUnit) {
            this.workUnit = workUnit;
        }
    }

    /**
     * One material entry; all four fields, including id and the creation time, are plain strings
     * with no parsing or format checks.
     */
    public static class MaterialsBean {
        private String id;
        private String name;
        private String strCreatedTime;
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStrCreatedTime() {
            return strCreatedTime;
        }

        public String getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStrCreatedTime(String strCreatedTime) {
            this.strCreatedTime = strCreatedTime;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
