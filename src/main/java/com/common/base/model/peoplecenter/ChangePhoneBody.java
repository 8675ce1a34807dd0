/*
 * Carries the new cellphone, its validation code and password.
 */
package com.common.base.model.peoplecenter;

public class ChangePhoneBody  {

    public String cellphone;
    public String validCode;
    public String password;
}
