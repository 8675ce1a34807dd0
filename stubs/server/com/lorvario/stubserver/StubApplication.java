/*
 * The app as tests and runs start it: before the app's own set-up, its stored server address (the
 * setting the debug build reads) points at the stub server on this machine.
 */
package com.lorvario.stubserver;

import com.common.base.app.AppPreferences;
import com.lorvario.meeting.MeetingApplication;

public class StubApplication extends MeetingApplication {

    @Override
    public void onCreate() {
        AppPreferences.getInstance().init(this, null);
        AppPreferences.getInstance().saveIp(StubServer.shared().url());
        super.onCreate();
    }
}
