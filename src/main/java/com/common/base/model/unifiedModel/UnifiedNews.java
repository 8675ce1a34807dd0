/*
 * News row with title, image, time, pusher fields and boxed counts; the three show flags default
 * to true.
 */
package com.common.base.model.unifiedModel;

public class UnifiedNews {

    public String title;
    public String imgUrl;
    public String time;
    public String pusherName;
    public String pusherType;
    public Long watchTimes;
    public Long likeCount;
    public boolean showDate = true;
    public boolean showViewCount = true;
    public boolean showVoteCount = true;
}
