/*
 * Activity item with poster name, image and tags, time, boxed visit and vote counts, and a nested
 * video summary of name, image and duration.
 */
package com.common.base.model.user;

import java.util.List;

public class AttentionDynamicModel {

    public String userName;
    public String userImg;
    public List<String> tags;
    public String createTime;
    public Long visitCount;
    public Long voteCount;
    public VideoSummaryBean videoSummary;

    public static class VideoSummaryBean {
        public String name;
        public String img;
        public double duration;
    }
}
