/*
 * Holds five long counters for a user's content and reports whether all of them are zero. getTest
 * builds a fixed sample instance through the setters.
 */
package com.common.base.model.doctorShow;

public class UserInfoDataCount {
    //文章
    private long articleCount;
    //病例
    private long caseCount;
    //学术
    private long medicalCount;
    //动态
    private long newsCount;
    //视频
    private long videoCount;

    public long getArticleCount() {
        return this.articleCount;
    }

    public long getCaseCount() {
        return this.caseCount;
    }

    public long getMedicalCount() {
        return this.medicalCount;
    }

    public long getNewsCount() {
        return this.newsCount;
    }

    public long getVideoCount() {
        return this.videoCount;
    }


    /**
     * Returns a new instance filled with constant sample numbers. Because medicalCount is 2 while
     * caseCount is 0, isEmpty returns false on it.
     */
    public static UserInfoDataCount getTest() {
        UserInfoDataCount userInfoDataCount = new UserInfoDataCount();
        userInfoDataCount.setArticleCount(10);
        userInfoDataCount.setCaseCount(0);
        userInfoDataCount.setNewsCount(120);
        userInfoDataCount.setVideoCount(9);
        userInfoDataCount.setMedicalCount(2);
        return userInfoDataCount;
    }

    /**
     * True only when all five counters are 0. For example, news 0, case 0, video 0, article 0 and
     * medical 1 gives false. A negative count is not zero, so it also gives false.
     */
    public boolean isEmpty() {
        if (newsCount == 0 && caseCount == 0 && videoCount == 0 && articleCount == 0 && medicalCount == 0)
            return true;
        return false;
    }

    public void setArticleCount(long articleCount) {
        this.articleCount = articleCount;
    }

    public void setCaseCount(long caseCount) {
        this.caseCount = caseCount;
    }

    public void setMedicalCount(long medicalCount) {
        this.medicalCount = medicalCount;
    }

    public void setNewsCount(long newsCount) {
        this.newsCount = newsCount;
    }

    public void setVideoCount(long videoCount) {
        this.videoCount = videoCount;
    }
}
