/*
 * Video row whose type picks between the two kinds listed on that field, with fields for both held
 * side by side: duration, fuzzy counts and review status alongside liveStatus, start and end times
 * and liveWatchTimes. isAlbum and albumCount mark an album entry and its size. Every show flag
 * starts true, so each part appears unless a caller clears it.
 */
package com.common.base.model.unifiedModel;

public class UnifiedVideo {

    /**
     * liveVideo, teachVideo
     */
    public String type;
    public String title;
    public String titleHighLight;
    public String videoBg;
    public String createTime;
    /**
     * 视频时长（秒）
     */
    public double videoDuration;
    public String fuzzyWatchTimes;
    public String fuzzyVoteCount;
    public String ownerName;
    public String ownerNameHighLight;
    public String ownerType;
    public String ownerHospital;
    /**
     * ONLINE, CREATED, STARTED, PAUSED, ENDED, ARCHIVED
     */
    public String liveStatus;
    public String startTime;
    public String endTime;
    public Long liveWatchTimes;
    public boolean isMyVideo;
    /**
     * CREATED, REJECTED, APPROVED
     */
    public String videoStatus;
    public boolean isAlbum;
    public int albumCount;
    public boolean showVoteCount = true;
    public boolean showWatchTimes = true;
    public boolean showLiveWatchTimes = true;
    public boolean showLiveTime = true;
    public boolean showVideoTime = true;
}
