/*
 * Case-sensitive checks of payment status codes through TextUtils.equals, so null or a differently
 * cased code gives false.
 */
package com.common.base.util.lookup;

import android.text.TextUtils;

public class PaymentStatus {

    /**
     * True for either closing path: overdue closure or cancellation.
     */
    public static boolean isCancelledOrOverdue(String status) {
        return TextUtils.equals(status, "OVERDUE_CLOSED") || TextUtils.equals(status, "CANCELLED");
    }


    public static boolean isPaid(String status) {
        if (TextUtils.equals(status, "PAID")) {
            return true;
        }
        return false;
    }

    public static boolean isRefund(String status) {
        if (TextUtils.equals(status, "REFUND")) {
            return true;
        }
        return false;
    }

    public static boolean isOpen(String status){
        if (TextUtils.equals(status, "OPEN")) {
            return true;
        }
        return false;
    }

}
