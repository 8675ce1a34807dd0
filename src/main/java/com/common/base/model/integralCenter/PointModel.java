/*
 * Holds a user's point balances: confirmed cashable, education and total points, their unconfirmed
 * counterparts, and an activity figure. Every value is set independently through its own setter,
 * and no method recomputes or cross-checks them.
 */
package com.common.base.model.integralCenter;

/**
 * 能获取到的积分类型 --- 已确认的积分
 */

public class PointModel {
    /**
     * Only this field is a float while the others are doubles, so widening it to double can show
     * extra digits: 0.1f becomes 0.10000000149011612.
     */
    private float activePoint; //用户活跃度
    private double cashablePoint; //能转化为现金的积分
    private double eduPoint; //能转化为用户等级的积分
    /**
     * Stored as given and not derived: with cashablePoint 30 and eduPoint 20, totalPoint still
     * reads 0.0 until setTotalPoint is called.
     */
    private double totalPoint; //总积分

    /**
     * Unset unconfirmed values read 0.0, the same as a real zero, because they are primitives.
     */
    private double unconfirmedCashablePoint; //未确认的能转化为现金的积分
    private double unconfirmedEduPoint; //未确认的能转化为用户等级的积分
    private double unconfirmedTotalPoint; //未确认的总积分

    private String userId;

    public float getActivePoint() {
        return activePoint;
    }

    public double getCashablePoint() {
        return cashablePoint;
    }

    public double getEduPoint() {
        return eduPoint;
    }

    public double getTotalPoint() {
        return totalPoint;
    }

    public double getUnconfirmedCashablePoint() {
        return unconfirmedCashablePoint;
    }

    public double getUnconfirmedEduPoint() {
        return unconfirmedEduPoint;
    }

    public double getUnconfirmedTotalPoint() {
        return unconfirmedTotalPoint;
    }

    public String getUserId() {
        return userId;
    }

    public void setActivePoint(float activePoint) {
        this.activePoint = activePoint;
    }

    public void setCashablePoint(double cashablePoint) {
        this.cashablePoint = cashablePoint;
    }

    public void setEduPoint(double eduPoint) {
        this.eduPoint = eduPoint;
    }

    public void setTotalPoint(double totalPoint) {
        this.totalPoint = totalPoint;
    }

    public void setUnconfirmedCashablePoint(double unconfirmedCashablePoint) {
        this.unconfirmedCashablePoint = unconfirmedCashablePoint;
    }

    public void setUnconfirmedEduPoint(double unconfirmedEduPoint) {
        this.unconfirmedEduPoint = unconfirmedEduPoint;
    }

    public void setUnconfirmedTotalPoint(double unconfirmedTotalPoint) {
        this.unconfirmedTotalPoint = unconfirmedTotalPoint;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
