/*
 * Holds one bank card's branch, card number, bank type, card id and state as plain strings,
 * reached only through the getters and setters below. It implements Serializable without declaring
 * a serialVersionUID, so the JVM derives one from the class shape and any field change alters it.
 */
package com.common.base.model.integralCenter;

import java.io.Serializable;

/**
 * 银行卡基本信息
 */

public class BankCardinfo implements Serializable {
    private String bankBranch;
    private String bankCardNo;
    private String bankType;
    private String cardId;
    /**
     * State is kept as free text; nothing here checks or limits its values.
     */
    private String state;

    public String getBankBranch() {
        return bankBranch;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankType() {
        return bankType;
    }

    public String getCardId() {
        return cardId;
    }

    public String getState() {
        return state;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setState(String state) {
        this.state = state;
    }
}
