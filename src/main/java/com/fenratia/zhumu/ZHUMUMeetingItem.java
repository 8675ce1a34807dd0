/*
 * Holds a meeting's descriptive fields (topic, numbers, ID, start time, duration, time zone,
 * password) and its option flags as plain state. Every setter stores its argument unchanged and
 * every getter returns the field, with no validation or conversion. The class is Serializable so
 * instances can be passed or stored as a whole, and toString dumps every field for logging.
 */
package com.fenratia.zhumu;

import java.io.Serializable;

/**
 * <p>
 * 会议
 */
@Deprecated
public class ZHUMUMeetingItem implements Serializable {

	/**
	 * A fixed value stops Java serialization from deriving the version from the class shape, so
	 * adding or reordering members does not by itself break reading older serialized items.
	 */
	private static final long serialVersionUID = 1L;
	private String mTopic;
	/**
	 * Kept separate from mOriginalMeetingNo, and the two are set and read independently.
	 */
	private long mMeetingNo;
	private long mOriginalMeetingNo;
	private String mMeetingId;
	private long mStartTime;
	private int mDuration;
	private String mTimeZoneId;
	private boolean mIsRecurring;
	private String mPassword;
	private boolean mCanJoinBeforeHost;
	private boolean mUsePmiAsMeetingID;
	private boolean mHostVideoOff;
	private boolean mAttendeeVideoOff;
	private boolean isPersonalMeeting;
	private boolean isWebinarMeeting;
	public boolean getCanJoinBeforeHost() {
		return mCanJoinBeforeHost;
	}

	public void setPersonalMeeting(boolean isPersonalMeeting) {
		this.isPersonalMeeting = isPersonalMeeting;
	}

	public void setWebinarMeeting(boolean webinarMeeting) {
		isWebinarMeeting = webinarMeeting;
	}

	/**
	 * Returns the stored int unchanged. Callers must supply minutes, since setDurationInMinutes
	 * does no conversion.
	 */
	public int getDurationInMinutes() {
		return mDuration;
	}

	public String getMeetingId() {
		return mMeetingId;
	}

	public long getMeetingNo() {
		return mMeetingNo;
	}

	public String getMeetingTopic() {
		return mTopic;
	}

	public long getOriginalMeetingNo() {
		return mOriginalMeetingNo;
	}

	public String getPassword() {
		return mPassword;
	}

	public long getStartTime() {
		return mStartTime;
	}

	public String getTimeZoneId() {
		return mTimeZoneId;
	}

	public boolean isAttendeeVideoOff() {
		return mAttendeeVideoOff;
	}

	public boolean isHostVideoOff() {
		return mHostVideoOff;
	}

	public boolean isPersonalMeeting() {
		return isPersonalMeeting;
	}

	public boolean isRecurringMeeting() {
		return mIsRecurring;
	}

	public boolean isUsePmiAsMeetingID() {
		return mUsePmiAsMeetingID;
	}

	public boolean isWebinarMeeting() {
		return isWebinarMeeting;
	}

	/**
	 * Returns the value just stored, so the result always equals the argument.
	 */
	public boolean setAsRecurringMeeting(boolean recurring) {
		this.mIsRecurring = recurring;
		return mIsRecurring;
	}

	public void setAttendeeVideoOff(boolean videoOff) {
		this.mAttendeeVideoOff = videoOff;
	}

	public void setCanJoinBeforeHost(boolean isCanJoinBeforeHost) {
		this.mCanJoinBeforeHost = isCanJoinBeforeHost;
	}

	public void setDurationInMinutes(int duration) {
		this.mDuration = duration;
	}

	public void setHostVideoOff(boolean mHostVideoOff) {
		this.mHostVideoOff = mHostVideoOff;
	}

	public void setMeetingId(String meetingId) {
		this.mMeetingId = meetingId;
	}

	public void setMeetingNo(long meetingNo) {
		this.mMeetingNo = meetingNo;
	}

	public void setMeetingTopic(String topic) {
		this.mTopic = topic;
	}

	public void setOriginalMeetingNo(long mOriginalMeetingNo) {
		this.mOriginalMeetingNo = mOriginalMeetingNo;
	}

	public void setPassword(String password) {
		this.mPassword = password;
	}

	public void setStartTime(long startTime) {
		this.mStartTime = startTime;
	}

	/**
	 * The argument is stored as the time zone ID exactly as given.
	 */
	public void setTimeZoneId(String wallTime) {
		this.mTimeZoneId = wallTime;
	}

	public void setUsePmiAsMeetingID(boolean bUsePmiAsMeetingID) {
		this.mUsePmiAsMeetingID = bUsePmiAsMeetingID;
	}

	@Override
	public String toString() {
		// Concatenation prints null object fields as the text "null" instead of failing.
		return "mTopic:" + mTopic + " mMeetingNo:" + mMeetingNo + " mOriginalMeetingNo:" + mOriginalMeetingNo +
				" mMeetingId:" + mMeetingId + " mStartTime:" + mStartTime + " mDuration:" + mDuration +
				" mTimeZoneId:" + mTimeZoneId + " mIsRecurring:" + mIsRecurring + " mPassword:" + mPassword +
				" mCanJoinBeforeHost:" + mCanJoinBeforeHost + " mUsePmiAsMeetingID:" + mUsePmiAsMeetingID +
				" mHostVideoOff:" + mHostVideoOff + " mAttendeeVideoOff:" + mAttendeeVideoOff + " isPersonalMeeting:" + isPersonalMeeting + " isWebinarMeeting:" + isWebinarMeeting;
	}
}
