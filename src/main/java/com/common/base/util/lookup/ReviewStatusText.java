/*
 * Singleton that turns review and participation status codes into display text. Each map is filled
 * on its first lookup with strings read from resources at that moment, then reused, so the strings
 * are resolved only once. Unknown codes give the empty string.
 */
package com.common.base.util.lookup;

import com.common.base.R;
import com.common.base.app.AppPreferences;

import java.util.HashMap;
import java.util.Map;

public class ReviewStatusText {

    public static final String STATUS_CREATED = "CREATED";
    public static final String STATUS_APPROVED = "APPROVED";
    public static final String STATUS_REJECTED = "REJECTED";
    // 驳回重试
    public static final String STATUS_REJECTED_RETRY = "REJECTED_RETRY";

    private Map<String, String> reviewTexts;
    private Map<String, String> participationTexts;

    public static ReviewStatusText getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder class defers creating the instance until getInstance is first called.
     */
    private static class InstanceHolder {
        private static ReviewStatusText INSTANCE = new ReviewStatusText();
    }

    private ReviewStatusText() {
    }

    public String getParticipationText(String status) {
        if (participationTexts == null) {
            participationTexts = new HashMap<>(16);
            // HashMap accepts a null key, so a null status returns the not-participated text
            // rather than "".
            participationTexts.put(null, AppPreferences.getInstance().getStringById(R.string.not_participate));
            participationTexts.put("APPLIED", AppPreferences.getInstance().getStringById(R.string.doctor_work_participating));
            participationTexts.put("FINISHED", AppPreferences.getInstance().getStringById(R.string.doctor_work_finished));
        }

        return nullToEmpty(participationTexts.get(status));
    }

    public String getReviewText(String status) {
        if (reviewTexts == null) {
            reviewTexts = new HashMap<>();
            reviewTexts.put(STATUS_CREATED, AppPreferences.getInstance().getStringById(R.string.in_the_review));
            reviewTexts.put(STATUS_APPROVED, AppPreferences.getInstance().getStringById(R.string.already_review));
            reviewTexts.put(STATUS_REJECTED, "已退回");
        }

        // Codes absent from the map, including REJECTED_RETRY, fall through to the empty string.
        return nullToEmpty(reviewTexts.get(status));
    }

    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
