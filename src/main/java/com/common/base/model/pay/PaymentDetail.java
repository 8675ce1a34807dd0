/*
 * Holds one paid bill: bill and order identifiers, status, times as strings, a double total, and a
 * list of LinesBean entries recording how it was paid. Fields are public and set directly; nothing
 * here derives the total from the lines.
 */
package com.common.base.model.pay;

import java.util.List;

public class PaymentDetail {

    /**
     * billId : 2000044
     * lines : [{"createTime":"2018-11-08 17:51:43","exchangeRate":0,"externalPaymentOrderId":"BETA_20181108175141987448","jinpinCardId":0,"paidAmount":1,"paidPoint":1499,"paymentOrderId":"2000044","paymentType":"MANUAL","userId":"3"}]
     * createTime : 2018-11-08 17:51:41
     * status : PAID
     * userId : 3
     * updateTime : 2018-11-08 17:51:44
     * paymentOrderId : 2000046
     * totalAmount : 1014
     * salesOrderType : MONTHLY_PLAY_DEMAND
     * salesOrderId : 2000151
     */

    public String billId;
    public String createTime;
    public String status;
    public String userId;
    public String updateTime;
    public String paymentOrderId;
    /**
     * Held as a double, as are the line amounts, so any sums over them are floating-point.
     */
    public double totalAmount;
    public String paymentOrderSubject;
    public String billDescription;
    public String salesOrderType;
    public String billSubject;
    public String salesOrderId;
    /**
     * May hold several payment lines; the sample shows one.
     */
    public List<LinesBean> lines;

    /**
     * Each line records one payment against an order: time, amount, points, exchange rate, card id
     * and payment type, with every numeric value held as a double.
     */
    public static class LinesBean {
        /**
         * createTime : 2018-11-08 17:51:43
         * exchangeRate : 0
         * externalPaymentOrderId : BETA_20181108175141987448
         * jinpinCardId : 0
         * paidAmount : 1
         * paidPoint : 1499
         * paymentOrderId : 2000044
         * paymentType : MANUAL
         * userId : 3
         */

        public String createTime;
        public double exchangeRate;
        public String externalPaymentOrderId;
        public double jinpinCardId;
        public double paidAmount;
        public double paidPoint;
        public String paymentOrderId;
        public String paymentType;
        public String userId;
    }

}
