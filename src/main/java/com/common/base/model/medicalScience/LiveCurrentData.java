package com.common.base.model.medicalScience;

/**
 * watchTimes is a primitive long here, so it is 0 unless set.
 */
public class LiveCurrentData {
    /**
     * status : ONLINE
     * watchTimes : 0
     * pauseDescription : 暂停讲座了嘿嘿嘿
     */
    public String status;
    public String pauseDescription;
    public long watchTimes;

}
