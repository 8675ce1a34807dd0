/*
 * Stand-in for ActivityRouter's Routers (com.github.mzule.activityrouter, not served), with the
 * members the app calls. A link "scheme://route/path?k=v" names the route "route/path"; its query
 * parameters become String extras. A route maps to an activity or to a MethodInvoker.
 */
package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class Routers {

    /** The link that opened a screen, as an extra of its intent. */
    public static final String KEY_RAW_URL = "com.github.mzule.activityrouter.router.KeyRawUrl";

    private static final Map<String, Mapping> MAPPINGS = new HashMap<>();
    private static boolean initialized;

    private static final class Mapping {
        final Class<? extends Activity> activity;
        final MethodInvoker method;
        final ExtraTypes extraTypes;

        Mapping(Class<? extends Activity> activity, MethodInvoker method, ExtraTypes extraTypes) {
            this.activity = activity;
            this.method = method;
            this.extraTypes = extraTypes;
        }
    }

    static void map(String format, Class<? extends Activity> activity, MethodInvoker method, ExtraTypes extraTypes) {
        MAPPINGS.put(format, new Mapping(activity, method, extraTypes));
    }

    private static synchronized void initIfNeed() {
        if (!initialized) {
            RouterInit.init();
            initialized = true;
        }
    }

    /**
     * The intent of an activity route, or null when the link names no activity route.
     */
    public static Intent resolve(Context context, String url) {
        initIfNeed();
        Uri uri = Uri.parse(url);
        // Routes match by exact string here, whereas ActivityRouter also matches formats with
        // :name path segments and passes those segments as extras.
        Mapping mapping = MAPPINGS.get(routeOf(uri));
        if (mapping == null || mapping.activity == null) {
            return null;
        }
        Intent intent = new Intent(context, mapping.activity);
        intent.putExtras(extrasOf(uri, mapping));
        intent.putExtra(KEY_RAW_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static boolean open(Context context, String url) {
        return open(context, url, -1);
    }

    public static boolean openForResult(Activity activity, String url, int requestCode) {
        return open(activity, url, requestCode);
    }

    /**
     * Unlike ActivityRouter, no RouterCallback is asked before opening or told afterwards, and a
     * link with no route just gives false.
     */
    private static boolean open(Context context, String url, int requestCode) {
        initIfNeed();
        Uri uri = Uri.parse(url);
        Mapping mapping = MAPPINGS.get(routeOf(uri));
        if (mapping == null) {
            return false;
        }
        if (mapping.method != null) {
            Bundle bundle = extrasOf(uri, mapping);
            bundle.putString(KEY_RAW_URL, url);
            mapping.method.invoke(context, bundle);
            return true;
        }
        Intent intent = resolve(context, url);
        if (requestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
        return true;
    }

    private static String routeOf(Uri uri) {
        String host = uri.getHost() == null ? "" : uri.getHost();
        String path = uri.getPath() == null ? "" : uri.getPath();
        String route = host + path;
        while (route.endsWith("/")) {
            route = route.substring(0, route.length() - 1);
        }
        return route;
    }

    private static Bundle extrasOf(Uri uri, Mapping mapping) {
        Bundle bundle = new Bundle();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                bundle.putString(mapping.extraTypes.transfer(name), uri.getQueryParameter(name));
            }
        }
        return bundle;
    }
}
