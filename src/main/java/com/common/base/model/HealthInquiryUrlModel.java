/*
 * Holds four strings: a background image, an H5 URL, a hint word and a native URL, each with a
 * plain getter and setter.
 */
package com.common.base.model;

public class HealthInquiryUrlModel {

    private String backgroundImg;
    /**
     * h5Url and nativeUrl are stored independently; neither falls back to the other when null.
     */
    private String h5Url;
    private String hintWord;
    private String nativeUrl;

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getHintWord() {
        return hintWord;
    }

    public void setHintWord(String hintWord) {
        this.hintWord = hintWord;
    }

    public String getNativeUrl() {
        return nativeUrl;
    }

    public void setNativeUrl(String nativeUrl) {
        this.nativeUrl = nativeUrl;
    }
}
