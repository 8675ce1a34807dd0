/*
 * Opens the link carried in a push payload. openFromPush parses the JSON into a PushBean and takes
 * its link. An empty payload, a parse failure or a null bean gives an empty link. openLink picks a
 * target from AppPreferences.isPendingSync(). When it is true, the link is routed by prefix to the
 * meeting router or to a web view. When it is false, the app's launch screen opens with the link
 * as an extra. When no intent results, nothing is started.
 */
package com.lorvario.meeting.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.common.base.app.AppPreferences;
import com.common.base.model.PushBean;
import com.lorvario.router.certify.AppRouter;
import com.lorvario.router.certify.MeetingRouter;
import com.lorvario.router.certify.WebRouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class PushLinkOpener {
    public static void openFromPush(Context context, String pushBeanJson) {
        PushBean pushBean = null;
        String linkUrl;
        // Null or empty JSON skips parsing, and the link becomes the empty string.
        if(!TextUtils.isEmpty(pushBeanJson)) {
            Gson gson = new Gson();
            try {
                pushBean = gson.fromJson(pushBeanJson, new TypeToken<PushBean>() {
                }.getType());
                // A bean whose link field is null passes that null on to openLink.
                linkUrl = pushBean != null ? pushBean.link : "";
            } catch (Exception e) {
                linkUrl = "";
                e.printStackTrace();
            }
        }
        else {
            linkUrl = "";
        }
        openLink(context, linkUrl);

    }

    public static void openLink(Context context, String link) {
        Intent intent = null;
        if (AppPreferences.getInstance().isPendingSync()) {
            // An empty link, or one matching neither prefix, leaves intent null, so no activity
            // opens.
            if (!TextUtils.isEmpty(link)) {
                if(link.startsWith("dmmeeting://com.galbetra")) {
                    link = link.replace("dmmeeting://com.galbetra", "dmmeeting://com.galbetra");
                }
                if(link.startsWith("dmmeeting://com.galbetra")) {
                    // Links with the app scheme are turned into a meeting intent by MeetingRouter.
                    intent = MeetingRouter.buildIntentFromUri(context, Uri.parse(link));
                } else if(link.startsWith("http")) {
                    // Any link starting with "http", including https, opens in the web view.
                    intent = WebRouter.buildWebViewIntent(context, link);
                }
            }
        }
        else {
            // The launch route is resolved with the empty link too; only the extra carries it.
            intent = AppRouter.resolveIntent(context, "launch");
            intent.putExtra("link", link);
        }

        if (intent != null) {
            if(!(context instanceof Activity)) {
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK, which setFlags sets and which replaces any flags set
                // earlier.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
