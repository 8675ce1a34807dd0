/*
 * Value object describing one camera: its id, display name, type code and whether it is the
 * selected device, all set once in the constructor and only read afterwards.
 */
package com.fenratia.zhumu;

public class ZHUMUCameraDevice {

	public static int CAMERA_TYPE_FRONT=0;
	public static int CAMERA_TYPE_BACK=1;
	public static int CAMERA_TYPE_UVC=2;

	private String mDeviceId;
	private String mDeviceName;
	private boolean mSelectedDevice;
	/**
	 * The -1 initializer is always replaced by the constructor's cameraType, which is meant to be
	 * one of the CAMERA_TYPE_ codes but is not checked.
	 */
	private int mCameraType=-1;


	public ZHUMUCameraDevice(String deviceID,String deviceName,int cameraType,boolean isSelected){
		this.mDeviceId =deviceID;
		this.mDeviceName =deviceName;
		this.mSelectedDevice =isSelected;
		this.mCameraType =cameraType;
	}

	public int getCameraType() {
		return mCameraType;
	}

	public String getDeviceId() {
		return mDeviceId;
	}
	
	public String getDeviceName() {
		return mDeviceName;
	}


	public boolean isSelectedDevice() {
		return mSelectedDevice;
	}
}
