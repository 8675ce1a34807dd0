/*
 * Holds one album and its video entries. The outer class keeps album-level text, counts and tags
 * along with a list of AlbumVideosBean, and each entry keeps one video's id, rank, name, image,
 * time and duration. Every method is a direct field accessor with no calculation.
 */
package com.common.base.model;

import java.util.List;

public class AlbumDetail {

    private String albumDescription;
    private String albumImg;
    private String albumName;
    private String createdTime;
    private String updatedTime;
    private int albumId;
    /**
     * albumTotalVideos is stored on its own and is not computed from albumVideos, so the two can
     * differ; for example, a count of 10 can sit beside a list of 3 entries.
     */
    private int albumTotalVideos;
    /**
     * voteCount and watchTimes are plain ints with no bounds check; any value a setter receives,
     * negative values included, is kept.
     */
    private int voteCount;
    private int watchTimes;
    private List<String> albumTypeTags;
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

    public int getAlbumTotalVideos() {
        return albumTotalVideos;
    }

    public List<String> getAlbumTypeTags() {
        return albumTypeTags;
    }

    /**
     * Returns the stored list reference, or null if setAlbumVideos never ran; entries stay in the
     * order the given list had.
     */
    public List<AlbumVideosBean> getAlbumVideos() {
        return albumVideos;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public int getWatchTimes() {
        return watchTimes;
    }

    public void setAlbumDescription(String albumDescription) {
        this.albumDescription = albumDescription;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public void setAlbumImg(String albumImg) {
        this.albumImg = albumImg;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setAlbumTotalVideos(int albumTotalVideos) {
        this.albumTotalVideos = albumTotalVideos;
    }

    public void setAlbumTypeTags(List<String> albumTypeTags) {
        this.albumTypeTags = albumTypeTags;
    }

    public void setAlbumVideos(List<AlbumVideosBean> albumVideos) {
        this.albumVideos = albumVideos;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public void setWatchTimes(int watchTimes) {
        this.watchTimes = watchTimes;
    }

    public static class AlbumVideosBean {
        /**
         * This albumId is per entry and is never checked against the outer album's albumId.
         */
        private int albumId;
        private int videoId;
        /**
         * videoRank is only stored; nothing in this class sorts or renumbers entries by it.
         */
        private int videoRank;
        private String createdTime;
        private String videoImg;
        private String videoName;
        /**
         * duration is a double, unlike the int fields around it, so fractional values pass through
         * unchanged.
         */
        private double duration;

        public int getAlbumId() {
            return albumId;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public double getDuration() {
            return duration;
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

        public int getVideoRank() {
            return videoRank;
        }

        public void setAlbumId(int albumId) {
            this.albumId = albumId;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        /**
         * Stores the value as given, with no unit conversion or rounding.
         */
        public void setDuration(double duration) {
            this.duration = duration;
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
