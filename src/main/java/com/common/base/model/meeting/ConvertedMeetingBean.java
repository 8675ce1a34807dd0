/*
 * Turns a MeetingItemBean into a flat row for a multi-type list: either a meeting row (itemType
 * NORMAL) or a date header row (itemType DATE). convert builds a meeting row from the start and
 * end times, and convertHistory builds one from the join and leave times. convertWithDate builds a
 * header that holds only a date label and a year. All three parse time strings with
 * DateUtils.parseIsoCalendar, then format them with the private helpers getPeriod, getWeekDay,
 * getDateString and isSameDay. Any String field a factory does not set stays null. The bean is
 * Parcelable, and writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.common.base.model.meeting;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.common.base.util.StringFormatUtils;
import com.galbetra.android.lib.util.DateUtils;

import java.util.Calendar;

import javax.annotation.Nullable;

public class ConvertedMeetingBean implements MultiItemEntity, Parcelable {
    public static final String STATUS_ENDED = "END";
    /**
     * 普通item
     */
    public static final int NORMAL = 0x162;
    /**
     * 日期item
     */
    public static final int DATE = 0x8b;
    public String id;
    public String img;
    public String title;
    /**
     * Holds the raw joinTime for rows from convert, but a formatted label such as 今天 or 3月5日（周二）
     * for header rows, so its meaning depends on itemType.
     */
    public String date;
    public String year;
    /**
     * Time range text built by getPeriod, such as 09:05-14:30; history rows hold only the join
     * time, such as 09:05.
     */
    public String period;
    public String zhumuConferenceId;
    public String password;
    public String status;
    public String sponsor;
    public String startTime;
    public String endTime;
    public String joinTime;
    /**
     * startWeekday and endWeekday are set only by convert, and only when the matching time string
     * was not blank.
     */
    public String startWeekday;
    public String endWeekday;
    /**
     * Holds NORMAL or DATE; getItemType returns it so a multi-item adapter can pick the row
     * layout.
     */
    public int itemType;
    public static final String STATUS_NOT_ENDED = "NOT_END";

    /**
     * 将一个 {@link MeetingItemBean} 转换成 {@link ConvertedMeetingBean}，单一一个
     *
     * @param meeting 会议列表中的一项
     * @return 一个转换后的对象，只含有必需的会议信息
     */
    public static ConvertedMeetingBean convert(MeetingItemBean meeting) {
        // Blank strings become null, so getPeriod and the weekday steps below skip that side
        // instead of parsing empty text.
        Calendar startTime = StringFormatUtils.isBlank(meeting.startTime) ? null : DateUtils.parseIsoCalendar(meeting.startTime);
        Calendar endTime = StringFormatUtils.isBlank(meeting.endTime) ? null : DateUtils.parseIsoCalendar(meeting.endTime);
        ConvertedMeetingBean result = new ConvertedMeetingBean();
        result.id = meeting.id;
        result.img = meeting.img;
        result.title = meeting.name;
        // For example, a start of 9:05 and an end of 14:30 give 09:05-14:30, while a blank end
        // gives just 09:05.
        result.period = getPeriod(startTime, endTime);
        result.zhumuConferenceId = meeting.zhumuConferenceId;
        result.password = meeting.password;
        result.startTime = meeting.startTime;
        result.endTime = meeting.endTime;
        if (startTime != null) {
            result.startWeekday = getWeekDay(startTime.get(Calendar.DAY_OF_WEEK));
        }
        if (endTime != null) {
            result.endWeekday = getWeekDay(endTime.get(Calendar.DAY_OF_WEEK));
        }
        result.status = meeting.conferenceStatus;
        result.sponsor = meeting.originatorName;
        // Here date takes the unformatted joinTime string, unlike header rows, whose date is a
        // display label.
        result.date = meeting.joinTime;
        result.itemType = NORMAL;
        return result;
    }

    /**
     * 展示历史记录
     *
     * @param meeting 历史记录中的一项
     * @return 一个转换后的对象
     */
    public static ConvertedMeetingBean convertHistory(MeetingItemBean meeting) {
        // History rows use the join time as their only clock time; because end is passed as null,
        // period shows a single time such as 09:05.
        Calendar joinTime = StringFormatUtils.isBlank(meeting.joinTime) ? null : DateUtils.parseIsoCalendar(meeting.joinTime);
        ConvertedMeetingBean result = new ConvertedMeetingBean();
        result.id = meeting.id;
        result.img = meeting.img;
        result.title = meeting.name;
        result.period = getPeriod(joinTime, null);
        result.zhumuConferenceId = meeting.zhumuConferenceId;
        result.startTime = meeting.startTime;
        result.joinTime = meeting.joinTime;
        // The leave time is stored in endTime, so endTime on a history row is not the scheduled
        // end.
        result.endTime = meeting.leaveTime;
        result.sponsor = meeting.originatorName;
        result.itemType = NORMAL;
        return result;
    }

    public static ConvertedMeetingBean convertWithDate(MeetingItemBean meeting) {
        // startTime is parsed here without the blank check used in convert, and the result is used
        // at once, so callers pass items that have a start time.
        Calendar time = DateUtils.parseIsoCalendar(meeting.startTime);
        ConvertedMeetingBean result = new ConvertedMeetingBean();
        result.date = getDateString(time);
        // The year as plain decimal text, with no padding.
        result.year = Integer.toString(time.get(Calendar.YEAR));
        result.itemType = DATE;
        return result;
    }

    private static String getDateString(Calendar time) {
        StringBuilder result = new StringBuilder();
        // Compares against the current moment from Calendar.getInstance(), so the same item reads
        // 今天 on one day and a month-day label on another.
        if (isSameDay(time, Calendar.getInstance())) {
            result.append("今天");
        } else {
            // Calendar.MONTH counts from 0, hence the +1: a March time yields 3月.
            result.append(time.get(Calendar.MONTH) + 1);
            result.append("月");
            result.append(time.get(Calendar.DAY_OF_MONTH));
            result.append("日");
            // For example, Tuesday the 5th of March becomes 3月5日（周二）; the default branch adds no
            // weekday text.
            switch (time.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    result.append("（周日）");
                    break;
                case Calendar.MONDAY:
                    result.append("（周一）");
                    break;
                case Calendar.TUESDAY:
                    result.append("（周二）");
                    break;
                case Calendar.WEDNESDAY:
                    result.append("（周三）");
                    break;
                case Calendar.THURSDAY:
                    result.append("（周四）");
                    break;
                case Calendar.FRIDAY:
                    result.append("（周五）");
                    break;
                case Calendar.SATURDAY:
                    result.append("（周六）");
                    break;
                default:
                    break;
            }
        }
        return result.toString();
    }

    /**
     * Either bound may be null. The start is written as HH:mm and the end as -HH:mm, so both null
     * give an empty string and an end alone gives a leading dash, such as -14:30.
     */
    private static String getPeriod(@Nullable Calendar startTime, @Nullable Calendar endTime) {
        StringBuilder result = new StringBuilder();
        if (startTime != null) {
            int hour = startTime.get(Calendar.HOUR_OF_DAY);
            int minute = startTime.get(Calendar.MINUTE);
            // Pads to two digits, so hour 9 and minute 5 become 09:05; HOUR_OF_DAY keeps the
            // 24-hour clock, so 14 stays 14.
            if (hour < 10) {
                result.append("0");
            }
            result.append(hour);
            result.append(":");
            if (minute < 10) {
                result.append("0");
            }
            result.append(minute);
        }
        if (endTime != null) {
            result.append("-");
            int hour = endTime.get(Calendar.HOUR_OF_DAY);
            int minute = endTime.get(Calendar.MINUTE);
            if (hour < 10) {
                result.append("0");
            }
            result.append(hour);
            result.append(":");
            if (minute < 10) {
                result.append("0");
            }
            result.append(minute);
        }
        return result.toString();
    }

    /**
     * Maps Calendar's SUNDAY through SATURDAY constants to short weekday names; any other value
     * yields 未知.
     */
    private static String getWeekDay(int dayOfWeek) {
        String weekDay;
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                weekDay = "周日";
                break;
            case Calendar.MONDAY:
                weekDay = "周一";
                break;
            case Calendar.TUESDAY:
                weekDay = "周二";
                break;
            case Calendar.WEDNESDAY:
                weekDay = "周三";
                break;
            case Calendar.THURSDAY:
                weekDay = "周四";
                break;
            case Calendar.FRIDAY:
                weekDay = "周五";
                break;
            case Calendar.SATURDAY:
                weekDay = "周六";
                break;
            default:
                weekDay = "未知";
                break;
        }
        return weekDay;
    }

    /**
     * Days match when YEAR and DAY_OF_YEAR are equal in each Calendar's own time zone, so a time
     * just before midnight and one just after count as different days.
     */
    private static boolean isSameDay(Calendar d1, Calendar d2) {
        return d1.get(Calendar.YEAR) == d2.get(Calendar.YEAR) && d1.get(Calendar.DAY_OF_YEAR) == d2.get(Calendar.DAY_OF_YEAR);
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back by position;
     * joinTime comes after the weekdays, not beside the other times, so both sides must change
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.img);
        dest.writeString(this.title);
        dest.writeString(this.date);
        dest.writeString(this.year);
        dest.writeString(this.period);
        dest.writeString(this.zhumuConferenceId);
        dest.writeString(this.password);
        dest.writeString(this.status);
        dest.writeString(this.sponsor);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.startWeekday);
        dest.writeString(this.endWeekday);
        dest.writeString(this.joinTime);
        dest.writeInt(this.itemType);
    }

    public ConvertedMeetingBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; any mismatch shifts values into the wrong
     * fields without an error.
     */
    protected ConvertedMeetingBean(Parcel in) {
        this.id = in.readString();
        this.img = in.readString();
        this.title = in.readString();
        this.date = in.readString();
        this.year = in.readString();
        this.period = in.readString();
        this.zhumuConferenceId = in.readString();
        this.password = in.readString();
        this.status = in.readString();
        this.sponsor = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.startWeekday = in.readString();
        this.endWeekday = in.readString();
        this.joinTime = in.readString();
        this.itemType = in.readInt();
    }

    /**
     * Android's Parcelable mechanism uses this static CREATOR to rebuild instances and to allocate
     * typed arrays.
     */
    public static final Creator<ConvertedMeetingBean> CREATOR = new Creator<ConvertedMeetingBean>() {
        @Override
        public ConvertedMeetingBean createFromParcel(Parcel source) {
            return new ConvertedMeetingBean(source);
        }

        @Override
        public ConvertedMeetingBean[] newArray(int size) {
            return new ConvertedMeetingBean[size];
        }
    };
}
