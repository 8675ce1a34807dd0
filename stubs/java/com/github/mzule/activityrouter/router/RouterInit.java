/*
 * What ActivityRouter's compiler generates from the app's modules: the call of every committed
 * route table. Routers runs it before the first route is resolved.
 */
package com.github.mzule.activityrouter.router;

public final class RouterInit {

    public static final void init() {
        RouterMapping_app_meeting.map();
        RouterMapping_login.map();
        RouterMapping_meeting.map();
    }
}
