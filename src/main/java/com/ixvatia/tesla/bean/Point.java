/*
 * Holds a points result returned to the app: a message, a type code and the points gained.
 */
package com.ixvatia.tesla.bean;

/**
 * 返回的积分
 */

public class Point {
    public String message;
    public int integralType; //1 第一次连接D3获得的积分 -1 无
    public int getIntegral;
}
