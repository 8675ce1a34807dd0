/*
 * Wraps the submit reports of AnalyseReporter with a toast. Each method first shows the message
 * with an icon when one is present, then forwards the same arguments to the matching
 * AnalyseReporter method, so the event is sent whether or not a toast appears.
 */
package com.common.base.util.analyse;

import android.content.Context;

import com.common.base.util.analyse.event.AnalyseParams;
import com.common.base.util.analyse.event.EventRecord;
import com.galbetra.android.lib.util.ToastUtils;

public class AnalyseHelper extends ToastUtils {
    /**
     * The toast text is eventRecord.value, the same field AnalyseReporter sends under the key
     * reason.
     */
    public static void reportSubmit(Context context, String eventCode, String resourceType, EventRecord eventRecord) {
        if (eventRecord != null) {
            String message = eventRecord.value;
            if (message != null) {
                ToastUtils.showToastWithIcon(context, message, null);
            }
        }
        AnalyseReporter.getInstance().reportSubmit(eventCode, resourceType, eventRecord);
    }

    public static void reportSubmitWithReport(Context context, String eventCode, String resourceType, AnalyseParams params) {
        if (params != null) {
            String message = params.reason;
            if (message != null) {
                ToastUtils.showToastWithIcon(context, message, null);
            }
        }
        // Routed through AnalyseReporter.reportSubmitWithReport, so code and message are sent.
        AnalyseReporter.getInstance().reportSubmitWithReport(eventCode, resourceType, params);
    }

    /**
     * Shows params.reason, then reports with the classifier, a path that does not send code or
     * message.
     */
    public static void reportClassifiedSubmit(Context context, String eventCode, String resourceType, String classifier, AnalyseParams params) {
        if (params != null) {
            String message = params.reason;
            if (message != null) {
                ToastUtils.showToastWithIcon(context, message, null);
            }
        }
        AnalyseReporter.getInstance().reportClassifiedSubmit(eventCode, resourceType, classifier, params);
    }
}
