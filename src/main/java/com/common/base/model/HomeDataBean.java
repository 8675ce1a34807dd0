/*
 * A flat display record for one home feed card, whose public fields are read and written directly,
 * with no methods and only the nested Tag enum. dataBeans lets a card hold child cards of the same
 * type, so the data can nest.
 */
package com.common.base.model;

import java.util.List;

public class HomeDataBean {

    public String id;
    public String title;
    /**
     * Starts as the text OTHER, taken from the enum constant's name, so a new bean has a non-null
     * tag unless a caller overwrites it.
     */
    public String tag = Tag.OTHER.name(); //标签  TOP/HOT_SPOT/ORIGINAL ,,null本期内容，不显示标签
    public String resourceType; //VIDEO,CASE ,LIVEVIDEO ,ARTICLE ,NEWS

    /**
     * 精彩病例 卡片描述
     */
    public String description;
    public HomeContentOwner owner;
    public String display;
    public String imgUrl;
    public List<HomeDataBean> dataBeans;
    /**
     * 精彩回放 时长字段
     */
    public String duration;

    /**
     * 精彩回放 主治医生
     */
    public String doctorName;
    public String doctorTag; //医生标签

    /**
     * 精彩回放  主治医院
     */
    public String hospital;
    public String liveVideoType; // 精彩回放主治专业
    public String sourceName;
    public String liveTime;
    public String fuzzyVisitCount;
    /**
     * CONFERENCE_LIVE_BROADCAST：预告
     * CONFERENCE_FINISHED：完结
     * CONFERENCE_LIVE：直播中
     */
    public String liveStatus;
    public boolean isShowCompany = true;
    public boolean isShowLookCount = true; //是否显示浏览数,默认为true
    public boolean isShowDelete = true; //是否显示绿色删除按钮,默认为true
    public boolean isShowBottomSign = false; //是否显示底部标志位
    public int position;
    public List<String> imgs;
    public long vodId;
    public long groupDiscussionId;
    public List<String> subjects;
    /**
     * Starts at -1 rather than 0, so an unset count differs from a real count of zero.
     */
    public int videoCount = -1;

    public String routerUrl;
    public boolean isLivesBig;
    public boolean isShowDoctor;

    /**
     * tag stores the name string rather than the constant, so matching elsewhere must use these
     * exact spellings.
     */
    public enum Tag {
        TOP,
        HOT_SPOT,
        OTHER,
        ORIGINAL
    }


}
