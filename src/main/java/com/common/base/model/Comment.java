/*
 * A comment with content, time and author details, linked to the comment it answers through
 * lastLevelComment, so a reply chain can be walked back toward its start until that field is null.
 * Every field is read through a getter only, with no setters.
 */
package com.common.base.model;

import java.util.List;

public class Comment {

    private String content;
    private String createTime;
    private DoctorDetailBean doctorDetail;
    private Comment lastLevelComment;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public DoctorDetailBean getDoctorDetail() {
        return doctorDetail;
    }

    public Comment getLastLevelComment() {
        return lastLevelComment;
    }

    /**
     * Author details kept with each comment: name, gender, profile image and tags, all
     * getter-only.
     */
    public static class DoctorDetailBean {
        private String name;
        private String gender;
        private String profileImage;
        private List<String> tags;

        public String getName() {
            return name;
        }

        public String getGender() {
            return gender;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public List<String> getTags() {
            return tags;
        }
    }
}
