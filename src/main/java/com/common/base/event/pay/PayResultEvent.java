/*
 * Payment result event: result takes a string such as SUCCESS or CANCEL, and mPaymentOrderId is
 * set only by the two-argument constructor, staying null otherwise.
 */
package com.common.base.event.pay;

public class PayResultEvent {
     public static final String SUCCESS ="success";
     public static final String CANCEL ="cancel";
     public String  result;

     public  String  mPaymentOrderId;
     public  PayResultEvent(String  result){
        this.result = result;
    }

    public  PayResultEvent(String  result,String paymentOrderId){
        this.result = result;
        mPaymentOrderId = paymentOrderId;
    }
}
