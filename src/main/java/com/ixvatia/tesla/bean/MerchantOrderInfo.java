/*
 * Describes one order as a merchant sees it, with helpers that turn the amount and the isLeft flag
 * into booleans; toString prints every field except isLeft.
 */
package com.ixvatia.tesla.bean;

public class MerchantOrderInfo {
    public static final int ESCAPED = 1;
    public static final int PARKING = 0;//订单状态，还在停车中
    public static final int STATUS_PICKED = 1; //订单状态，已完成
    public static final int STATUS_PARKED = 0; //订单状态，未出场
    public static final int STATUS_PAYED = 2; //订单状态，已支付
    public String orderNo;
    public String carCode;
    public long startTime;
    public long endTime;
    public String userPhone;
    public int orderStatus;
    public double orderTotalMoney;
    public int isLeft;//1：逃逸 0：未逃逸
    /**
     * Treats any total below 1E-6 as free instead of testing == 0, so rounding residue such as
     * 0.0000005 still counts as free while 0.01 does not.
     */
    public boolean isFree() {
        return orderTotalMoney < 1E-6;
    }

    /**
     * Only isLeft == 1 counts; any other value, including the default 0, means not escaped.
     */
    public boolean isEscaped() {
        return isLeft == ESCAPED;
    }

    @Override
    public String toString() {
        return "MerchantOrderInfo{" +
                "orderNo='" + orderNo + '\'' +
                ", carCode='" + carCode + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", userPhone='" + userPhone + '\'' +
                ", orderStatus=" + orderStatus +
                ", orderTotalMoney=" + orderTotalMoney +
                '}';
    }
}
