/*
 * Maps order status codes to display text from string resources and answers open and closed
 * checks; the four known codes are matched exactly and case-sensitively.
 */
package com.common.base.util.lookup;

import android.text.TextUtils;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.util.StatusFormatter;

public class OrderStatus {

    public static final String STATUS_OPEN = "OPEN";
    public static final String STATUS_PAID = "PAID";
    public static final String STATUS_REFUSED = "REFUSED";
    public static final String STATUS_CLOSED = "CLOSED";

    public static String getStatusText(String status) {
        // A null or empty status shows the unknown-status text instead of reaching the switch,
        // where a null would throw.
        if (TextUtils.isEmpty(status)) {
            return AppPreferences.getInstance().getStringById(R.string.unknow);
        }

        switch (status) {
            case STATUS_OPEN:
                return AppPreferences.getInstance().getStringById(R.string.wait_pay);
            case STATUS_PAID:
                return AppPreferences.getInstance().getStringById(R.string.wait_audit);
            case STATUS_REFUSED:
                return AppPreferences.getInstance().getStringById(R.string.already_complete);
            case STATUS_CLOSED:
                return AppPreferences.getInstance().getStringById(R.string.already_cancel);
            // Any other code, including a known one in different case such as "open", is passed to
            // StatusFormatter.formatStatus.
            default:
                return StatusFormatter.formatStatus(status);
        }
    }


    /**
     * Exact match; a null status gives false.
     */
    public static boolean isClosed(String status){
        return TextUtils.equals(status,STATUS_CLOSED);
    }

    /**
     * @return  待支付
     */
    public static boolean isOpen(String status){
        return TextUtils.equals(status,STATUS_OPEN);
    }
}
