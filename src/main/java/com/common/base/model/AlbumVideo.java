/*
 * Holds a nested object graph that describes an album, a video and a type string, with no behavior
 * beyond reading and writing fields. AlbumVideo is the root. Its AlbumBean carries album-level
 * data plus a list of AlbumVideosBean entries. Its VideoBean carries video-level data plus three
 * nested person records: CreateUserInfoBean, OwnerDetailBean and DoctorDetailBean. Every getter
 * returns its field's current reference and every setter stores its argument as given, so no call
 * order is required and no value is checked, copied or defaulted beyond Java's own field defaults
 * (null, 0, 0.0, false).
 */
package com.common.base.model;

import java.util.List;

/**
 * Root holder in which album, type and video are independent fields; nothing here requires any of
 * them to be set or relates the value of type to which of the other two is present.
 */
public class AlbumVideo {

    /**
     * Null until setAlbum is called, so callers reading nested album data must check for null
     * first.
     */
    private AlbumBean album;

    /**
     * Free-form string with no enforced set of allowed values, so any comparison against it
     * depends on what the supplier of the data stored.
     */
    private String type;

    /**
     * Null until setVideo is called, like album.
     */
    private VideoBean video;

    /**
     * Returns the stored reference itself, so changes made through the returned bean are seen by
     * every other holder of this AlbumVideo.
     */
    public AlbumBean getAlbum() {
        return album;

    }

    public String getType() {
        return type;
    }

    public VideoBean getVideo() {
        return video;
    }

    /**
     * Stores the argument without a null check, so passing null clears the album.
     */
    public void setAlbum(AlbumBean album) {
        this.album = album;

    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    /**
     * Album-level data nested inside AlbumVideo; every field is plain storage and nothing is
     * derived, so for example albumTotalVideos is not recomputed from the size of albumVideos.
     */
    public static class AlbumBean {

        private String albumDescription;
        /**
         * Primitive int, so an album whose id was never set reads as 0 rather than null, and that
         * 0 cannot be told apart from a real id of 0.
         */
        private int albumId;
        private String albumImg;
        private String albumName;
        private String albumOwnerId;
        private String albumOwnerName;
        /**
         * Stored independently of albumVideos: a bean holding 12 here and a three-element list
         * keeps both values exactly as given.
         */
        private int albumTotalVideos;
        /**
         * Timestamps are kept as raw strings with no format parsed or checked, so any comparison
         * between createdTime and updatedTime is a text comparison unless the caller parses them.
         */
        private String createdTime;
        /**
         * Public as well as reachable through its getter and setter, so a direct write and
         * setFuzzyVoteCount change the same field; it is kept as a String, separate from the
         * numeric voteCount.
         */
        public String fuzzyVoteCount;
        public String fuzzyWatchTimes;
        private String updatedTime;
        /**
         * Boxed Long, so it stays null when unset; unboxing it into a long without a null check
         * throws NullPointerException, unlike the int fields, which read as 0.
         */
        private Long voteCount;
        /**
         * Same null rule as voteCount; nothing links it to fuzzyWatchTimes.
         */
        private Long watchTimes;
        /**
         * Null until set; an empty list and a null list are distinct states here, and callers
         * iterating must handle both.
         */
        private List<String> albumTypeTags;
        /**
         * Holds the album's entries in whatever order they were supplied; the class neither sorts
         * them by videoRank nor checks that each entry's albumId matches this album's albumId.
         */
        private List<AlbumVideosBean> albumVideos;

        public String getAlbumDescription() {
            return albumDescription;
        }

        public int getAlbumId() {
            return albumId;
        }

        public String getAlbumImg() {
            return albumImg;
        }

        public String getAlbumName() {
            return albumName;
        }

        public String getAlbumOwnerId() {
            return albumOwnerId;
        }

        public String getAlbumOwnerName() {
            return albumOwnerName;
        }

        public int getAlbumTotalVideos() {
            return albumTotalVideos;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getFuzzyVoteCount() {
            return fuzzyVoteCount;
        }

        public String getFuzzyWatchTimes() {
            return fuzzyWatchTimes;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        /**
         * Returns null rather than 0 when unset.
         */
        public Long getVoteCount() {
            return voteCount;
        }

        public Long getWatchTimes() {
            return watchTimes;
        }

        /**
         * Returns the live list, not a copy, so adding or removing elements through it alters this
         * bean's state.
         */
        public List<String> getAlbumTypeTags() {
            return albumTypeTags;
        }

        public List<AlbumVideosBean> getAlbumVideos() {
            return albumVideos;
        }

        public void setAlbumDescription(String albumDescription) {
            this.albumDescription = albumDescription;
        }

        /**
         * No range check, so negative or zero ids are stored as given.
         */
        public void setAlbumId(int albumId) {
            this.albumId = albumId;
        }

        public void setAlbumImg(String albumImg) {
            this.albumImg = albumImg;
        }

        public void setAlbumName(String albumName) {
            this.albumName = albumName;
        }

        public void setAlbumOwnerId(String albumOwnerId) {
            this.albumOwnerId = albumOwnerId;
        }

        public void setAlbumOwnerName(String albumOwnerName) {
            this.albumOwnerName = albumOwnerName;
        }

        public void setAlbumTotalVideos(int albumTotalVideos) {
            this.albumTotalVideos = albumTotalVideos;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        /**
         * Writes the same public field that other code may also assign directly.
         */
        public void setFuzzyVoteCount(String fuzzyVoteCount) {
            this.fuzzyVoteCount = fuzzyVoteCount;
        }

        public void setFuzzyWatchTimes(String fuzzyWatchTimes) {
            this.fuzzyWatchTimes = fuzzyWatchTimes;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        /**
         * Accepts null, which the getter then returns unchanged.
         */
        public void setVoteCount(Long voteCount) {
            this.voteCount = voteCount;
        }

        public void setWatchTimes(Long watchTimes) {
            this.watchTimes = watchTimes;
        }

        /**
         * Keeps a reference to the caller's list, so later edits to that list show up here.
         */
        public void setAlbumTypeTags(List<String> albumTypeTags) {
            this.albumTypeTags = albumTypeTags;
        }

        public void setAlbumVideos(List<AlbumVideosBean> albumVideos) {
            this.albumVideos = albumVideos;
        }

        /**
         * One entry in an album's list; it carries its own albumId, but that copy is not kept in
         * step with the parent AlbumBean's albumId.
         */
        public static class AlbumVideosBean {

            private int albumId;
            private String createdTime;
            /**
             * Primitive int, so an entry never given a video id reads as 0.
             */
            private int videoId;
            private String videoImg;
            private String videoName;
            /**
             * Ordering key as stored; this class never sorts by it, and an unset rank reads as 0.
             */
            private int videoRank;

            public int getAlbumId() {
                return albumId;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public int getVideoId() {
                return videoId;
            }

            public String getVideoImg() {
                return videoImg;
            }

            public String getVideoName() {
                return videoName;
            }

            /**
             * Returns the raw rank, so callers who want ordered output must sort the list
             * themselves; entries with ranks 3, 1, 2 come back in list order, not 1, 2, 3.
             */
            public int getVideoRank() {
                return videoRank;
            }

            public void setAlbumId(int albumId) {
                this.albumId = albumId;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public void setVideoId(int videoId) {
                this.videoId = videoId;
            }

            public void setVideoImg(String videoImg) {
                this.videoImg = videoImg;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public void setVideoRank(int videoRank) {
                this.videoRank = videoRank;
            }
        }
    }

    /**
     * Video-level data nested inside AlbumVideo, carrying three nested person records; as with
     * AlbumBean, every member is plain storage with no derived values.
     */
    public static class VideoBean {

        /**
         * Typed Object, so any value can be stored and readers must check its runtime type before
         * use; the same applies to every other Object field in this class and its nested classes.
         */
        private Object aliVideoId;
        private Object branchCenterId;
        /**
         * Primitive int that defaults to 0; nothing here keeps it in step with any comment data.
         */
        private int commentTimes;
        private String createTime;
        /**
         * Separate from ownerDetail and doctorDetail; all three may be set, absent or in
         * disagreement, and the class prefers none over another.
         */
        private CreateUserInfoBean createUserInfo;
        private Object description;
        private Object descriptionHtml;
        /**
         * Primitive int that reads as 0 when unset; no range is enforced.
         */
        private int descriptionShowLine;
        private DoctorDetailBean doctorDetail;
        /**
         * Double with no unit fixed by this class; it reads as 0.0 when unset.
         */
        private double duration;
        /**
         * Public and also reachable through its getter and setter, like the matching field in
         * AlbumBean; the two classes keep separate copies.
         */
        public String fuzzyVoteCount;
        public String fuzzyWatchTimes;
        private Object haveGetPoint;
        /**
         * Primitive int id that reads as 0 when unset; AlbumVideosBean's videoId is a separate
         * field, and nothing ties the two together.
         */
        private int id;
        /**
         * img and imgAddress are independent strings, and neither is derived from the other.
         */
        private String img;
        private String imgAddress;
        private Object liveVideoId;
        private String name;
        /**
         * Primitive boolean, so it is false when never set; the class itself never reads it.
         */
        private boolean needLogin;
        private OwnerDetailBean ownerDetail;
        private Object playAuth;
        /**
         * Primitive int with no unit fixed here; it reads as 0 when unset.
         */
        private int previewTime;
        private Object rejectReason;
        private Object size;
        private Object snapshots;
        /**
         * Free-form string with no enforced set of values, like videoType.
         */
        private String status;
        private String updateTime;
        private Object url;
        private String videoType;
        private Object videoUrls;
        /**
         * Boxed like its AlbumBean counterpart: null when unset, and unboxing null throws
         * NullPointerException.
         */
        private Long voteCount;
        private Long watchTimes;
        /**
         * Wildcard element type, so elements can be read only as Object and each must be cast
         * after its type is checked.
         */
        private List<?> labels;
        /**
         * Unlike labels, its elements are typed as String.
         */
        private List<String> typeTags;

        public Object getAliVideoId() {
            return aliVideoId;
        }

        public Object getBranchCenterId() {
            return branchCenterId;
        }

        public int getCommentTimes() {
            return commentTimes;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Returns the nested bean itself, so edits made through it change this VideoBean.
         */
        public CreateUserInfoBean getCreateUserInfo() {
            return createUserInfo;
        }

        public Object getDescription() {
            return description;
        }

        public Object getDescriptionHtml() {
            return descriptionHtml;
        }

        public int getDescriptionShowLine() {
            return descriptionShowLine;
        }

        public DoctorDetailBean getDoctorDetail() {
            return doctorDetail;
        }

        /**
         * Returns 0.0 when never set.
         */
        public double getDuration() {
            return duration;
        }

        public String getFuzzyVoteCount() {
            return fuzzyVoteCount;
        }

        public String getFuzzyWatchTimes() {
            return fuzzyWatchTimes;
        }

        public Object getHaveGetPoint() {
            return haveGetPoint;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getImgAddress() {
            return imgAddress;
        }

        public Object getLiveVideoId() {
            return liveVideoId;
        }

        public String getName() {
            return name;
        }

        /**
         * May return null, and reading nested fields without a check throws NullPointerException.
         */
        public OwnerDetailBean getOwnerDetail() {
            return ownerDetail;
        }

        public Object getPlayAuth() {
            return playAuth;
        }

        public int getPreviewTime() {
            return previewTime;
        }

        public Object getRejectReason() {
            return rejectReason;
        }

        public Object getSize() {
            return size;
        }

        public Object getSnapshots() {
            return snapshots;
        }

        public String getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public Object getUrl() {
            return url;
        }

        public String getVideoType() {
            return videoType;
        }

        public Object getVideoUrls() {
            return videoUrls;
        }

        public Long getVoteCount() {
            return voteCount;
        }

        /**
         * Null when unset, as with voteCount.
         */
        public Long getWatchTimes() {
            return watchTimes;
        }

        /**
         * Boolean property read through an is-prefixed getter, as are isClinical and
         * isCountryDoctor in the nested beans.
         */
        public boolean isNeedLogin() {
            return needLogin;
        }

        public List<?> getLabels() {
            return labels;
        }

        public List<String> getTypeTags() {
            return typeTags;
        }

        public void setAliVideoId(Object aliVideoId) {
            this.aliVideoId = aliVideoId;
        }

        public void setBranchCenterId(Object branchCenterId) {
            this.branchCenterId = branchCenterId;
        }

        public void setCommentTimes(int commentTimes) {
            this.commentTimes = commentTimes;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserInfo(CreateUserInfoBean createUserInfo) {
            this.createUserInfo = createUserInfo;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setDescriptionHtml(Object descriptionHtml) {
            this.descriptionHtml = descriptionHtml;
        }

        public void setDescriptionShowLine(int descriptionShowLine) {
            this.descriptionShowLine = descriptionShowLine;
        }

        public void setDoctorDetail(DoctorDetailBean doctorDetail) {
            this.doctorDetail = doctorDetail;
        }

        /**
         * Stores any double, including negative values or NaN, without checks.
         */
        public void setDuration(double duration) {
            this.duration = duration;
        }

        public void setFuzzyVoteCount(String fuzzyVoteCount) {
            this.fuzzyVoteCount = fuzzyVoteCount;
        }

        public void setFuzzyWatchTimes(String fuzzyWatchTimes) {
            this.fuzzyWatchTimes = fuzzyWatchTimes;
        }

        public void setHaveGetPoint(Object haveGetPoint) {
            this.haveGetPoint = haveGetPoint;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImgAddress(String imgAddress) {
            this.imgAddress = imgAddress;
        }

        public void setLiveVideoId(Object liveVideoId) {
            this.liveVideoId = liveVideoId;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Stores the flag as given; no other field changes with it.
         */
        public void setNeedLogin(boolean needLogin) {
            this.needLogin = needLogin;
        }

        public void setOwnerDetail(OwnerDetailBean ownerDetail) {
            this.ownerDetail = ownerDetail;
        }

        public void setPlayAuth(Object playAuth) {
            this.playAuth = playAuth;
        }

        /**
         * No range check, so negative values are stored as given.
         */
        public void setPreviewTime(int previewTime) {
            this.previewTime = previewTime;
        }

        public void setRejectReason(Object rejectReason) {
            this.rejectReason = rejectReason;
        }

        public void setSize(Object size) {
            this.size = size;
        }

        public void setSnapshots(Object snapshots) {
            this.snapshots = snapshots;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUrl(Object url) {
            this.url = url;
        }

        public void setVideoType(String videoType) {
            this.videoType = videoType;
        }

        public void setVideoUrls(Object videoUrls) {
            this.videoUrls = videoUrls;
        }

        public void setVoteCount(Long voteCount) {
            this.voteCount = voteCount;
        }

        public void setWatchTimes(Long watchTimes) {
            this.watchTimes = watchTimes;
        }

        /**
         * Keeps a reference to the caller's list, which may hold elements of any type.
         */
        public void setLabels(List<?> labels) {
            this.labels = labels;
        }

        public void setTypeTags(List<String> typeTags) {
            this.typeTags = typeTags;
        }

        /**
         * Person record nested in VideoBean. Most descriptive fields are typed Object, so their
         * content is not constrained here, while the flags and level are primitives that default
         * to false and 0.
         */
        public static class CreateUserInfoBean {

            private Object achievement;
            private Object achievementSummary;
            private Object brief;
            /**
             * Primitive boolean that reads as false when unset, so an absent value looks the same
             * as an explicit false.
             */
            private boolean clinical;
            private boolean countryDoctor;
            private Object doctorSource;
            private Object doctorSourceId;
            private Object experience;
            /**
             * String here, as in DoctorDetailBean.
             */
            private String gender;
            private Object honor;
            private Object hospitalId;
            private Object hospitalName;
            private Object imTargetId;
            private Object jobTitle;
            /**
             * Stored as an int here, whereas OwnerDetailBean stores level as a String, so
             * converting between the two needs parsing.
             */
            private int level;
            private Object medicalBranchName;
            private Object medicalSkillFields;
            private Object medicalSubjectName;
            /**
             * Plain String, kept separately from the names held in ownerDetail and doctorDetail.
             */
            private String name;
            private String profileImage;
            private String skill;
            /**
             * String user id; OwnerDetailBean keeps its identifier in a field named id, and this
             * class does not link the two.
             */
            private String userId;
            private String userType;
            /**
             * Typed Object here but List<String> in DoctorDetailBean, so code that moves data
             * between the two types cannot assign it directly.
             */
            private Object visitPatientTime;
            private Object workUnit;
            /**
             * Wildcard lists like VideoBean's labels, so elements come back as Object.
             */
            private List<?> medicalSubjectNames;
            private List<?> skilledDiseases;
            private List<?> tags;

            public Object getAchievement() {
                return achievement;
            }

            public Object getAchievementSummary() {
                return achievementSummary;
            }

            public Object getBrief() {
                return brief;
            }

            public Object getDoctorSource() {
                return doctorSource;
            }

            public Object getDoctorSourceId() {
                return doctorSourceId;
            }

            public Object getExperience() {
                return experience;
            }

            public String getGender() {
                return gender;
            }

            public Object getHonor() {
                return honor;
            }

            public Object getHospitalId() {
                return hospitalId;
            }

            public Object getHospitalName() {
                return hospitalName;
            }

            public Object getImTargetId() {
                return imTargetId;
            }

            public Object getJobTitle() {
                return jobTitle;
            }

            /**
             * Returns 0 when never set.
             */
            public int getLevel() {
                return level;
            }

            public Object getMedicalBranchName() {
                return medicalBranchName;
            }

            public Object getMedicalSkillFields() {
                return medicalSkillFields;
            }

            public Object getMedicalSubjectName() {
                return medicalSubjectName;
            }

            public String getName() {
                return name;
            }

            public String getProfileImage() {
                return profileImage;
            }

            public String getSkill() {
                return skill;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserType() {
                return userType;
            }

            public Object getVisitPatientTime() {
                return visitPatientTime;
            }

            public Object getWorkUnit() {
                return workUnit;
            }

            public List<?> getMedicalSubjectNames() {
                return medicalSubjectNames;
            }

            public List<?> getSkilledDiseases() {
                return skilledDiseases;
            }

            public List<?> getTags() {
                return tags;
            }

            /**
             * Returns false when never set.
             */
            public boolean isClinical() {
                return clinical;
            }

            public boolean isCountryDoctor() {
                return countryDoctor;
            }

            public void setAchievement(Object achievement) {
                this.achievement = achievement;
            }

            public void setAchievementSummary(Object achievementSummary) {
                this.achievementSummary = achievementSummary;
            }

            public void setBrief(Object brief) {
                this.brief = brief;
            }

            public void setClinical(boolean clinical) {
                this.clinical = clinical;
            }

            public void setCountryDoctor(boolean countryDoctor) {
                this.countryDoctor = countryDoctor;
            }

            public void setDoctorSource(Object doctorSource) {
                this.doctorSource = doctorSource;
            }

            public void setDoctorSourceId(Object doctorSourceId) {
                this.doctorSourceId = doctorSourceId;
            }

            public void setExperience(Object experience) {
                this.experience = experience;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setHonor(Object honor) {
                this.honor = honor;
            }

            public void setHospitalId(Object hospitalId) {
                this.hospitalId = hospitalId;
            }

            public void setHospitalName(Object hospitalName) {
                this.hospitalName = hospitalName;
            }

            public void setImTargetId(Object imTargetId) {
                this.imTargetId = imTargetId;
            }

            public void setJobTitle(Object jobTitle) {
                this.jobTitle = jobTitle;
            }

            /**
             * No range check.
             */
            public void setLevel(int level) {
                this.level = level;
            }

            public void setMedicalBranchName(Object medicalBranchName) {
                this.medicalBranchName = medicalBranchName;
            }

            public void setMedicalSkillFields(Object medicalSkillFields) {
                this.medicalSkillFields = medicalSkillFields;
            }

            public void setMedicalSubjectName(Object medicalSubjectName) {
                this.medicalSubjectName = medicalSubjectName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProfileImage(String profileImage) {
                this.profileImage = profileImage;
            }

            public void setSkill(String skill) {
                this.skill = skill;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public void setVisitPatientTime(Object visitPatientTime) {
                this.visitPatientTime = visitPatientTime;
            }

            public void setWorkUnit(Object workUnit) {
                this.workUnit = workUnit;
            }

            public void setMedicalSubjectNames(List<?> medicalSubjectNames) {
                this.medicalSubjectNames = medicalSubjectNames;
            }

            public void setSkilledDiseases(List<?> skilledDiseases) {
                this.skilledDiseases = skilledDiseases;
            }

            public void setTags(List<?> tags) {
                this.tags = tags;
            }
        }

        /**
         * Smaller person record in which every scalar is a String, including id and level, so any
         * numeric use needs parsing; a level of "3" must be turned into 3 by the caller.
         */
        public static class OwnerDetailBean {

            /**
             * All nine fields stay null until set.
             */
            private String description;
            private String hospitalName;
            private String id;
            private String jobTitle;
            private String level;
            private String name;
            private String profileImage;
            private String userType;
            /**
             * Typed as List<String>, unlike the wildcard tags list in CreateUserInfoBean.
             */
            private List<String> tags;

            public String getDescription() {
                return description;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public String getId() {
                return id;
            }

            public String getJobTitle() {
                return jobTitle;
            }

            /**
             * Returns the level as text, which may be null.
             */
            public String getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public String getProfileImage() {
                return profileImage;
            }

            public String getUserType() {
                return userType;
            }

            public List<String> getTags() {
                return tags;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setJobTitle(String jobTitle) {
                this.jobTitle = jobTitle;
            }

            /**
             * Stores any string; numeric content is not checked.
             */
            public void setLevel(String level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProfileImage(String profileImage) {
                this.profileImage = profileImage;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }
        }

        /**
         * Person record close to CreateUserInfoBean but with more fields typed concretely: brief,
         * jobTitle, medicalBranchName and medicalSubjectName are Strings, and its four lists hold
         * Strings.
         */
        public static class DoctorDetailBean {

            /**
             * The Object-typed fields come first; as elsewhere, readers must check the runtime
             * type.
             */
            private Object achievement;
            private Object achievementSummary;
            private Object doctorSource;
            private Object doctorSourceId;
            private Object experience;
            private Object honor;
            private Object hospitalId;
            private Object hospitalName;
            private Object imTargetId;
            private Object medicalSkillFields;
            private Object workUnit;
            /**
             * A String here but an Object in CreateUserInfoBean.
             */
            private String brief;
            private boolean clinical;
            private boolean countryDoctor;
            private String gender;
            private String jobTitle;
            /**
             * Same int default of 0 as CreateUserInfoBean.level.
             */
            private int level;
            private String medicalBranchName;
            private String medicalSubjectName;
            private String name;
            private String profileImage;
            private String skill;
            private String userId;
            private String userType;
            /**
             * The four lists here are independent, and each is null until set.
             */
            private List<String> medicalSubjectNames;
            private List<String> skilledDiseases;
            private List<String> tags;
            /**
             * Declared as a list of strings, unlike the Object field of the same name in
             * CreateUserInfoBean.
             */
            private List<String> visitPatientTime;

            public Object getAchievement() {
                return achievement;
            }

            public Object getAchievementSummary() {
                return achievementSummary;
            }

            public String getBrief() {
                return brief;
            }

            public Object getDoctorSource() {
                return doctorSource;
            }

            public Object getDoctorSourceId() {
                return doctorSourceId;
            }

            public Object getExperience() {
                return experience;
            }

            public String getGender() {
                return gender;
            }

            public Object getHonor() {
                return honor;
            }

            public Object getHospitalId() {
                return hospitalId;
            }

            public Object getHospitalName() {
                return hospitalName;
            }

            public Object getImTargetId() {
                return imTargetId;
            }

            public String getJobTitle() {
                return jobTitle;
            }

            public int getLevel() {
                return level;
            }

            public String getMedicalBranchName() {
                return medicalBranchName;
            }

            public Object getMedicalSkillFields() {
                return medicalSkillFields;
            }

            public String getMedicalSubjectName() {
                return medicalSubjectName;
            }

            public String getName() {
                return name;
            }

            public String getProfileImage() {
                return profileImage;
            }

            public String getSkill() {
                return skill;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserType() {
                return userType;
            }

            public Object getWorkUnit() {
                return workUnit;
            }

            public List<String> getMedicalSubjectNames() {
                return medicalSubjectNames;
            }

            public List<String> getSkilledDiseases() {
                return skilledDiseases;
            }

            public List<String> getTags() {
                return tags;
            }

            /**
             * Returns the stored list reference, which is null if never set.
             */
            public List<String> getVisitPatientTime() {
                return visitPatientTime;
            }

            /**
             * Returns false when never set.
             */
            public boolean isClinical() {
                return clinical;
            }

            public boolean isCountryDoctor() {
                return countryDoctor;
            }

            public void setAchievement(Object achievement) {
                this.achievement = achievement;
            }

            public void setAchievementSummary(Object achievementSummary) {
                this.achievementSummary = achievementSummary;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public void setClinical(boolean clinical) {
                this.clinical = clinical;
            }

            public void setCountryDoctor(boolean countryDoctor) {
                this.countryDoctor = countryDoctor;
            }

            public void setDoctorSource(Object doctorSource) {
                this.doctorSource = doctorSource;
            }

            public void setDoctorSourceId(Object doctorSourceId) {
                this.doctorSourceId = doctorSourceId;
            }

            public void setExperience(Object experience) {
                this.experience = experience;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setHonor(Object honor) {
                this.honor = honor;
            }

            public void setHospitalId(Object hospitalId) {
                this.hospitalId = hospitalId;
            }

            public void setHospitalName(Object hospitalName) {
                this.hospitalName = hospitalName;
            }

            public void setImTargetId(Object imTargetId) {
                this.imTargetId = imTargetId;
            }

            public void setJobTitle(String jobTitle) {
                this.jobTitle = jobTitle;
            }

            /**
             * No range check, so the value is stored as given.
             */
            public void setLevel(int level) {
                this.level = level;
            }

            public void setMedicalBranchName(String medicalBranchName) {
                this.medicalBranchName = medicalBranchName;
            }

            public void setMedicalSkillFields(Object medicalSkillFields) {
                this.medicalSkillFields = medicalSkillFields;
            }

            public void setMedicalSubjectName(String medicalSubjectName) {
                this.medicalSubjectName = medicalSubjectName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProfileImage(String profileImage) {
                this.profileImage = profileImage;
            }

            public void setSkill(String skill) {
                this.skill = skill;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public void setWorkUnit(Object workUnit) {
                this.workUnit = workUnit;
            }

            /**
             * Stores the caller's list reference, so later edits to it are visible here.
             */
            public void setMedicalSubjectNames(List<String> medicalSubjectNames) {
                this.medicalSubjectNames = medicalSubjectNames;
            }

            public void setSkilledDiseases(List<String> skilledDiseases) {
                this.skilledDiseases = skilledDiseases;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            /**
             * Stores the caller's list as it is.
             */
            public void setVisitPatientTime(List<String> visitPatientTime) {
                this.visitPatientTime = visitPatientTime;
            }
        }
    }
}
