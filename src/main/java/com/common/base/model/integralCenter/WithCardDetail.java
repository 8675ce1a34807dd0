/*
 * Describes one withdrawal request: the applicant and application date, the approver and approval
 * date, the target bank card (bank type, branch, card number), a status and comment, and the money
 * figures. It is a Serializable bean of getters and setters with no logic, so amounts are stored
 * as supplied and never reconciled. With no declared serialVersionUID, changing any field changes
 * the version of the serialized form.
 */
package com.common.base.model.integralCenter;

import java.io.Serializable;

/**
 * 提现详情
 */

public class WithCardDetail implements Serializable{

    private String applicant;
    private String applicationDate;
    /**
     * Primitive long, so an unset id reads 0 rather than null.
     */
    private long applicationId;
    private String approveDate;
    private String approver;
    private String bankType;
    private String branchName;
    /**
     * The card number is kept as a string, which preserves leading zeros that a numeric type would
     * drop.
     */
    private String cardNumber;
    private String comment;
    /**
     * paymentMoneyAmount and taxMoneyAmout are doubles while totalMoneyAmount and withdrawAmount
     * are longs, so the whole-number fields hold no fraction: a caller casting 99.5 to long stores
     * 99.
     */
    private double paymentMoneyAmount;
    private String status;
    private double taxMoneyAmout;
    /**
     * No method here checks that totalMoneyAmount equals paymentMoneyAmount plus taxMoneyAmout or
     * relates it to withdrawAmount; each is set on its own.
     */
    private long totalMoneyAmount;
    private long withdrawAmount;

    public String getApplicant() {
        return applicant;
    }

    public String getApplicationDate() {
        return applicationDate;
    }

    public long getApplicationId() {
        return applicationId;
    }

    public String getApproveDate() {
        return approveDate;
    }

    public String getApprover() {
        return approver;
    }

    public String getBankType() {
        return bankType;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getComment() {
        return comment;
    }

    public double getPaymentMoneyAmount() {
        return paymentMoneyAmount;
    }

    public String getStatus() {
        return status;
    }

    public double getTaxMoneyAmout() {
        return taxMoneyAmout;
    }

    public long getTotalMoneyAmount() {
        return totalMoneyAmount;
    }

    public long getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public void setApplicationDate(String applicationDate) {
        this.applicationDate = applicationDate;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    public void setApproveDate(String approveDate) {
        this.approveDate = approveDate;
    }

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setPaymentMoneyAmount(double paymentMoneyAmount) {
        this.paymentMoneyAmount = paymentMoneyAmount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaxMoneyAmout(double taxMoneyAmout) {
        this.taxMoneyAmout = taxMoneyAmout;
    }

    public void setTotalMoneyAmount(long totalMoneyAmount) {
        this.totalMoneyAmount = totalMoneyAmount;
    }

    public void setWithdrawAmount(long withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }
}
