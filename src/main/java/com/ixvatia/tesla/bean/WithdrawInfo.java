/*
 * Records one withdrawal application: amount, card number, apply time and approval state.
 */
package com.ixvatia.tesla.bean;

/**
 * 提现信息
 */

public class WithdrawInfo {
    /**
     * approveResult holds one of these three codes; because an int field starts at 0, a newly
     * built object reads as awaiting approval.
     */
    public static final int TO_APPROVE = 0;
    public static final int APPROVE_PASS = 1;
    public static final int APPROVE_DENIED = 2;

    public long id;
    public double withdrawMoney;
    public String cardNo;
    public long applyTime;
    public int approveResult;

    @Override
    public String toString() {
        return "WithdrawInfo{" +
                "id=" + id +
                ", withdrawMoney=" + withdrawMoney +
                ", cardNo='" + cardNo + '\'' +
                ", applyTime=" + applyTime +
                ", approveResult=" + approveResult +
                '}';
    }
}
