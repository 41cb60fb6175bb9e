package com.ixvatia.parkme.bean;

/**
 * 停车账单信息。
 */
public class ParkingBill {
    /**
     * Public mutable fields with no checks; callers fill and read them directly.
     */
    public long parkedLength; // 停车时长
    public long startTime; // 起停时间，用long表示
    public String orderNo; // 订单编号
    public String carCode; // 车牌号
    public String userPhone; // 用户电话
}
