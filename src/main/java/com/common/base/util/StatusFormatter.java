/*
 * Maps a status code string to a display label taken from string resources through AppPreferences.
 * A Java string switch compares with equals, so matching is exact and case-sensitive.
 */
package com.common.base.util;

import android.text.TextUtils;

import com.common.base.R;
import com.common.base.app.AppPreferences;

public class StatusFormatter {
    public static String formatStatus(String result) {
        // Null or empty input returns the unknow label before the switch, since a switch on a null
        // string throws NullPointerException.
        if (TextUtils.isEmpty(result)) return AppPreferences.getInstance().getStringById(R.string.unknow);
        String str = "";
        switch (result) {
            case "UNPUBLISH":
                str=AppPreferences.getInstance().getStringById(R.string.un_release);
                break;
            case "DRAFT":
                str=AppPreferences.getInstance().getStringById(R.string.already_pay);
                break;
            case "APPROVED":
                str=AppPreferences.getInstance().getStringById(R.string.already_approve);
                break;
            case "WAIT_TO_APPROVE":
                str=AppPreferences.getInstance().getStringById(R.string.wait_audit);
                break;
            case "REJECTED":
                str=AppPreferences.getInstance().getStringById(R.string.already_reject);
                break;
            case "ARBITRATION":
                str=AppPreferences.getInstance().getStringById(R.string.reviewing);
                break;
            case "IN_DISTRIBUTION":
                str=AppPreferences.getInstance().getStringById(R.string.already_diagnose);
                break;
            case "ANSWER_WAIT_TO_ASSESSMENT":
                str=AppPreferences.getInstance().getStringById(R.string.wait_confirm);
                break;
            case "ANSWER_ACCEPTED":
                str=AppPreferences.getInstance().getStringById(R.string.already_confirm);
                break;
            case "FOLLOW_UP":
                // FOLLOW_UP yields a single space rather than a resource label.
                str= " ";
                break;
            default:
                // Any other code, including other casings such as "draft", gets the common_un_know
                // label. This is a different resource from the one returned for empty input.
                str=AppPreferences.getInstance().getStringById(R.string.common_un_know);
                break;
        }
        return str;
    }
}
