/*
 * Carries just a name and an ID card number, each a private string behind a plain getter and
 * setter.
 */
package com.common.base.model.healthRecord;

public class RealNameInfoBody {
    private String idCardNo;
    private String name;

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getName() {
        return name;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setName(String name) {
        this.name = name;
    }
}
