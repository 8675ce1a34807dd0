/*
 * Groups the three entry images of the home page's core area: health inquiry, home doctor and
 * disease surveillance. Each is a nested bean holding a background image, hint text and two target
 * addresses, h5Url and nativeUrl. The outer class only stores these three references plus one
 * view-state flag. Choosing between h5Url and nativeUrl, or between the home doctor's extra
 * background images, happens in the code that reads these beans.
 */
package com.common.base.model;

/**
 * @description 首页核心图片
 */

public class HomeCoreImgBean {

    private HealthInquiry healthInquiry;
    private HomeDoctorBean homeDoctor;
    private DiseaseSurveillanceBean diseaseSurveillance;
    /**
     * Has no getter or setter, so callers read and write it directly; it starts false on every new
     * instance.
     */
    public boolean healthInquiryShowAll = false;//用于标记显示更多和收起

    /**
     * Each of these getters returns null until the matching setter has been called.
     */
    public DiseaseSurveillanceBean getDiseaseSurveillance() {
        return diseaseSurveillance;
    }

    public HealthInquiry getHealthInquiry() {
        return healthInquiry;
    }

    public HomeDoctorBean getHomeDoctor() {
        return homeDoctor;
    }

    public void setDiseaseSurveillance(DiseaseSurveillanceBean diseaseSurveillance) {
        this.diseaseSurveillance = diseaseSurveillance;
    }

    public void setHealthInquiry(HealthInquiry healthInquiry) {
        this.healthInquiry = healthInquiry;
    }

    public void setHomeDoctor(HomeDoctorBean homeDoctor) {
        this.homeDoctor = homeDoctor;
    }

    /**
     * Health inquiry entry. Its fields match DiseaseSurveillanceBean one for one, but the types
     * are distinct, so neither can be assigned to the other.
     */
    public static class HealthInquiry {

        private String backgroundImg;
        private String h5Url;
        private String hintWord;
        private String nativeUrl;

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public String getH5Url() {
            return h5Url;
        }

        public String getHintWord() {
            return hintWord;
        }

        public String getNativeUrl() {
            return nativeUrl;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public void setHintWord(String hintWord) {
            this.hintWord = hintWord;
        }

        public void setNativeUrl(String nativeUrl) {
            this.nativeUrl = nativeUrl;
        }
    }

    /**
     * Home doctor entry. Besides the four shared fields it keeps hasHomeDoctorBackgroundImg and
     * noHomeDoctorBackgroundImg; nothing here picks between those two or the plain backgroundImg.
     */
    public static class HomeDoctorBean {

        private String backgroundImg;
        private String h5Url;
        private String hasHomeDoctorBackgroundImg;
        private String hintWord;
        private String nativeUrl;
        private String noHomeDoctorBackgroundImg;

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public String getH5Url() {
            return h5Url;
        }

        public String getHasHomeDoctorBackgroundImg() {
            return hasHomeDoctorBackgroundImg;
        }

        public String getHintWord() {
            return hintWord;
        }

        public String getNativeUrl() {
            return nativeUrl;
        }

        public String getNoHomeDoctorBackgroundImg() {
            return noHomeDoctorBackgroundImg;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public void setHasHomeDoctorBackgroundImg(String hasHomeDoctorBackgroundImg) {
            this.hasHomeDoctorBackgroundImg = hasHomeDoctorBackgroundImg;
        }

        public void setHintWord(String hintWord) {
            this.hintWord = hintWord;
        }

        public void setNativeUrl(String nativeUrl) {
            this.nativeUrl = nativeUrl;
        }

        public void setNoHomeDoctorBackgroundImg(String noHomeDoctorBackgroundImg) {
            this.noHomeDoctorBackgroundImg = noHomeDoctorBackgroundImg;
        }
    }

    /**
     * Disease surveillance entry, with the same four string fields as HealthInquiry.
     */
    public static class DiseaseSurveillanceBean {

        private String backgroundImg;
        private String h5Url;
        private String hintWord;
        private String nativeUrl;

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public String getH5Url() {
            return h5Url;
        }

        public String getHintWord() {
            return hintWord;
        }

        public String getNativeUrl() {
            return nativeUrl;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public void setHintWord(String hintWord) {
            this.hintWord = hintWord;
        }

        public void setNativeUrl(String nativeUrl) {
            this.nativeUrl = nativeUrl;
        }
    }
}
