/*
 * Plain data holder for one vehicle in a parking lot: order number, plate, start time, parked
 * length in minutes and the owner's phone; toString prints startTime before parkedLength.
 */
package com.ixvatia.tesla.bean;

/**
 * 在停车场的车辆
 */

public class ParkingBill {
    /** 订单号 */
    public String orderNo;
    /** 车牌号 */
    public String carCode;
    /** 时长，单位分钟 */
    public long parkedLength;
    /** 起始时间 */
    public long startTime;
    /** 车主手机号 */
    public String userPhone;

    @Override
    public String toString() {
        return "ParkingBill{" +
                "orderNo='" + orderNo + '\'' +
                ", carCode='" + carCode + '\'' +
                ", startTime=" + startTime +
                ", parkedLength=" + parkedLength +
                ", userPhone='" + userPhone + '\'' +
                '}';
    }
}
