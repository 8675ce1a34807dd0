/*
 * Wraps one payment order id, passed in through its only constructor.
 */
package com.common.base.model.healthRecord;

public class IntegralPayBody {
    public String paymentOrderId;

    public IntegralPayBody(String paymentOrderId) {
        this.paymentOrderId = paymentOrderId;
    }
}
