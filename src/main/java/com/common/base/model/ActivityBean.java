/*
 * Wraps one activity record together with its own popUp flag. The outer class holds an
 * ActivityDTOBean and a boolean, and the nested class holds the activity's text, image fields,
 * times, url and id. All methods are plain accessors with no logic.
 */
package com.common.base.model;

public class ActivityBean {
    private ActivityDTOBean activityDTO;
    /**
     * This popUp is separate from ActivityDTOBean.popUp; setting one never changes the other, so
     * callers must pick which flag they read.
     */
    private boolean popUp;

    /**
     * Returns null until setActivityDTO has run, so callers must check before reading the nested
     * fields.
     */
    public ActivityDTOBean getActivityDTO() {
        return activityDTO;
    }

    public boolean isPopUp() {
        return popUp;
    }

    public void setActivityDTO(ActivityDTOBean activityDTO) {
        this.activityDTO = activityDTO;
    }

    public void setPopUp(boolean popUp) {
        this.popUp = popUp;
    }

    public static class ActivityDTOBean {
        private String bgColor;
        private String closeImg;
        private String content;
        /**
         * startTime and endTime are kept as strings; nothing here parses or compares them, so
         * their format is whatever the setter received.
         */
        private String endTime;
        private String showArea;
        /**
         * largeScreenImg and smallScreenImg are independent fields; no method chooses between
         * them.
         */
        private String largeScreenImg;
        private String smallScreenImg;
        private String startTime;
        private String title;
        private String url;
        /**
         * id is a long and is zero when never set.
         */
        private long id;
        private boolean popUp;

        public String getBgColor() {
            return bgColor;
        }

        public String getCloseImg() {
            return closeImg;
        }

        public String getContent() {
            return content;
        }

        public String getEndTime() {
            return endTime;
        }

        public long getId() {
            return id;
        }

        public String getLargeScreenImg() {
            return largeScreenImg;
        }

        public String getShowArea() {
            return showArea;
        }

        public String getSmallScreenImg() {
            return smallScreenImg;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public boolean isPopUp() {
            return popUp;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setCloseImg(String closeImg) {
            this.closeImg = closeImg;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLargeScreenImg(String largeScreenImg) {
            this.largeScreenImg = largeScreenImg;
        }

        /**
         * Sets only the nested flag; the outer ActivityBean.popUp is unaffected.
         */
        public void setPopUp(boolean popUp) {
            this.popUp = popUp;
        }

        public void setShowArea(String showArea) {
            this.showArea = showArea;
        }

        public void setSmallScreenImg(String smallScreenImg) {
            this.smallScreenImg = smallScreenImg;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
