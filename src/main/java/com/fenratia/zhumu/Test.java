package com.fenratia.zhumu;

import us.zoom.sdk.ZoomSDK;

public class Test {
    /**
     * Return values are discarded; only the call that enables original mic input changes any
     * setting.
     */
    public void test(){
        ZoomSDK.getInstance().getPreMeetingService().isDisabledPMI();//or more other services
        ZoomSDK.getInstance().getMeetingSettingsHelper().enableMicOriginalInput(true);//or more other services
        ZoomSDK.getInstance().getInMeetingService().getInMeetingQAController();//or more other services
        ZHUMUSdk.getInstance().getAccountService();
    }
}
