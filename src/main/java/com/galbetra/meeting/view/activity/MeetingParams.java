/*
 * Holds one meeting's display data as plain mutable properties with no logic beyond getters and
 * setters. It implements Serializable, so a filled-in instance can be written and restored with
 * Java serialization.
 */
package com.galbetra.meeting.view.activity;

import java.io.Serializable;

/**
 * With only the default constructor, every String field starts null and every int field starts 0
 * until its setter runs.
 */
public class MeetingParams implements Serializable {

	// 用户名称
	private String name;
	// 会议标题
	private String title;
	// 日期
	private String date;
	// 会议id
	private String conferenceId;
	// 数量
	private int count;
	// 持续时间
	private int duration;
	// 头像地址
	private String imagePath;
	// 状态
	private int status;
	// 会议类型
	private int meetingType;
	// 会议号
	private String meetingCode;
	// 会议模式
	private int mode;
	// 时间段
	private String period;
	// 主持人
	private String sponsor;
	/**
	 * Stored separately from imagePath: each has its own setter and getter, and neither falls back
	 * to the other when unset.
	 */
	private String avatarUrl;
	// 位置
	private int position;

	/**
	 * Setters store the value exactly as given, with no null, range or format check, so the
	 * meaning of the int codes such as status, mode and position is left to the callers.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * Returns 0 if setDuration was never called, which cannot be told apart from an explicit zero
	 * duration.
	 */
	public int getDuration() {
		return duration;
	}

	public int getMeetingType() {
		return meetingType;

	}

	public String getImagePath() {
		return imagePath;
	}

	public String getPeriod() {
		return period;
	}

	public String getSponsor() {
		return sponsor;
	}

	public String getConferenceId() {
		return conferenceId;
	}

	public String getTitle() {
		return title;
	}

	public int getMode() {
		return mode;
	}

	public String getMeetingCode() {
		return meetingCode;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public int getCount() {
		return count;
	}

	public String getName() {
		return name;
	}

	public String getDate() {
		return date;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Returns 0 when unset, which is also a valid first index.
	 */
	public int getPosition() {
		return position;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setMeetingType(int meetingType) {
		this.meetingType = meetingType;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public void setSponsor(String sponsor) {
		this.sponsor = sponsor;
	}

	public void setConferenceId(String conferenceId) {
		this.conferenceId = conferenceId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setMeetingCode(String meetingCode) {
		this.meetingCode = meetingCode;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
