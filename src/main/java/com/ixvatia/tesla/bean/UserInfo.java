/*
 * Holds the signed-in user's profile: user type, token, avatar, phone, plate, car type, push ID
 * and a coupon list. userType is a string code, not an int. toString prints the token in full, and
 * it prints the coupon list through ArrayList's toString, which calls each Coupon's toString.
 */
package com.ixvatia.tesla.bean;

import java.util.ArrayList;

/**
 * 应用用户信息
 */

public class UserInfo {
    /** 用户类型，1为司机，2为车主 */
    public String userType;
    /** 用户标识 */
    public String userToken;
    /** 用户头像URI */
    public String userImg;
    /** 用户手机号 */
    public String userPhone;
    /** 车牌号 */
    public String carCode;
    /** 车型 */
    public int carType;
    /** JPush ID */
    public String jPushId;
    /** 车主优惠列表 */
    public ArrayList<Coupon> couponList;

    @Override
    public String toString() {
        return "UserInfo{" +
                "userType='" + userType + '\'' +
                ", userToken='" + userToken + '\'' +
                ", userImg='" + userImg + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", carCode='" + carCode + '\'' +
                ", carType=" + carType +
                ", jPushId='" + jPushId + '\'' +
                ", couponList=" + couponList +
                '}';
    }
}
