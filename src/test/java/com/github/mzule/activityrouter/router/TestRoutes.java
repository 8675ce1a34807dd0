/*
 * For each route, asks Routers to resolve it with the scheme prefix and, only when that gives
 * null, maps the bare route to Activity with no extra and empty ExtraTypes.
 */
package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.content.Context;

/**
 * Routes whose screens are not in the build yet (or not in the tree) are opened as a plain
 * activity, so a run can read the intent the app started. A route the app maps is left alone.
 */
public final class TestRoutes {

    private TestRoutes() {
    }

    public static void ensure(Context context, String... routes) {
        for (String route : routes) {
            if (Routers.resolve(context, "dzj://" + route) == null) {
                Routers.map(route, Activity.class, null, new ExtraTypes());
            }
        }
    }
}
