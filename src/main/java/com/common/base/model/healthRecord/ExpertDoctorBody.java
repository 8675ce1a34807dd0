/*
 * Request-body holder pairing a doctor id with a sign channel name and channel id, exposed only
 * through getters and setters, with no checks.
 */
package com.common.base.model.healthRecord;

public class ExpertDoctorBody {


	/**
	 * 渠道名称
	 */
	private String signChannel ;



	/**
	 * 渠道id
	 */
	private String channelId ;
	/**
	 * 医生id
	 */
	private String doctorId;


	public String getChannelId() {
		return this.channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getDoctorId() {
		return this.doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}


	public String getSignChannel() {
		return this.signChannel;
	}

	public void setSignChannel(String signChannel) {
		this.signChannel = signChannel;
	}
}
