/*
 * Carries one live session's data: stream addresses, images, schedule, status, counts,
 * participants and an attached album. Nested beans group stream URLs by protocol and quality, and
 * the static helpers search those groups for the entry labelled HD. getPlayStreamsBeanList gathers
 * the primary and backup stream groups so callers can try them in order.
 */
package com.common.base.model.medicalScience;

import android.text.TextUtils;

import com.common.base.model.AlbumDetail;

import java.util.ArrayList;
import java.util.List;

public class Live {
    /**
     * id : 1
     * liveVideoType : RTMP（直播回放）
     * archiveId : -1 未上传回放
     * vodId : 0
     * archiveType : NONE（直播回放）
     * externalWatchUrl : 外部观看地址
     * externalSessionCode : 外部场次号
     * appImg:
     */
    public long id;
    @Deprecated
    public String img;
    @Deprecated
    public String appImg;
    public  String smallImgUrl;//小图
    public  String bigImgUrl;//大图
    public String liveVideoType;  //直播类型:RTMP/FLV/EXTERNAL
    public String pauseDescription;//暂停描述
    public long archiveId;
    public long vodId;
    public String archiveType;
    public String externalWatchUrl;
    public String externalSessionCode;
    public String descriptionHtml;

    /**
     * id : 7
     * title : 午宴推送测试
     * branchCenterId : 3
     * branchCenterName : 北京支中心
     * startTime : 2020-08-20 19:00
     * endTime : 2020-08-20 20:00
     * description :
     * img :
     * status : ONLINE
     * voteCount : 0
     * contentCategory: insulin
     */

    public String title;
    public String applicant;
    public String branchCenterId;
    public String branchCenterName;
    public String startTime;
    public String endTime;
    public String description;
    public String contactName;
    public String contactPhone;
    public String endImg;
    public String status;
    public long voteCount;
    public String fuzzyVoteCount;
    public boolean needLogin;
    /**
     * Boxed, so it stays null when no value was set, unlike the primitive voteCount, which
     * defaults to 0.
     */
    public Long watchTimes;
    public String fuzzyWatchTimes;
    public long groupDiscussionId;
    public boolean showInPiazza;
    public PlayStreamsBean playStreamInfo;
    public AlbumDetail albumDTO;
    public String contentCategory;
    /**
     * Second stream group; getPlayStreamsBeanList places it after playStreamInfo.
     */
    public PlayStreamsBean backupPlayStreamInfo;
    public String pushStream;
    public String streamNameBindUserId;
    public List<ParticipantsBean> participants;

    /**
     * Groups the stream list for each protocol; any of the three lists may be null.
     */
    public static class PlayStreamsBean {
        /**
         * rtmpStreams : [{"standard":"HD","url":"rtmp://localhost/live/stream1"},{"standard":"SUD","url":"rtmp://localhost/live/stream2"}]
         * flvStreams : [{"standard":"HD","url":"http://localhost/live/stream1"},{"standard":"SUD","url":"http://localhost/live/stream2"}]
         * m3u8Streams : [{"standard":"HD","url":"http://localhost/live/stream1"},{"standard":"SUD","url":"http://localhost/live/stream2"}]
         */
        public List<StreamsBean> rtmpStreams;
        public List<StreamsBean> flvStreams;
        public List<StreamsBean> m3u8Streams;
    }

    /**
     * One stream address tagged with a quality label; getHDStream compares that label against HD
     * exactly.
     */
    public static class StreamsBean {
        /**
         * standard : HD
         * url : rtmp://localhost/live/stream1 rtmpStreams
         * url : http://localhost/live/stream1 flvStreams
         */
        public String standard;
        public String url;
    }

    public static class ParticipantsBean {
        /**
         * userId : 8
         * tags : ["主任医生"]
         */
        public String userId;
        public String name;
        public List<String> tags;
    }

    /**
     * Returns a new list of up to two groups, primary first, with null groups skipped. With only a
     * backup set, the list has one element, the backup, at index 0.
     */
    public List<PlayStreamsBean> getPlayStreamsBeanList() {
        List<PlayStreamsBean> list = new ArrayList<>();
        if (playStreamInfo != null) list.add(playStreamInfo);
        if (backupPlayStreamInfo != null) list.add(backupPlayStreamInfo);
        return list;
    }

    /**
     * Returns null when the group, its RTMP list, or an HD entry in it is missing; the FLV and
     * m3u8 lists are never consulted.
     */
    public static String getHDRtmpStream(PlayStreamsBean rtmpStreamsBean) {
        if ((rtmpStreamsBean != null) && (rtmpStreamsBean.rtmpStreams != null)) {
            return getHDStream(rtmpStreamsBean.rtmpStreams);
        }
        return null;
    }

    /**
     * Scans in list order and returns the URL of the first entry labelled HD, which may itself be
     * null; for entries HD then SUD it returns the HD URL, and with no HD entry it returns null.
     */
    public static String getHDStream(List<StreamsBean> streamsBeanList) {
        if (streamsBeanList != null) {
            for (StreamsBean streamsBean : streamsBeanList) {
                // TextUtils.equals accepts null and is case-sensitive, so a null label or "hd"
                // never matches.
                if (TextUtils.equals(streamsBean.standard, "HD")) {
                    return streamsBean.url;
                }
            }
        }
        return null;
    }
}
