/*
 * Pairs a userId with a phoneNumber as two public string fields.
 */
package com.common.base.model.im;

public class PhoneNo {
   public String userId;
   public String phoneNumber;
}
