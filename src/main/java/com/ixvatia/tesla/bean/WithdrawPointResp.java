/*
 * Response body holding a single total-points count.
 */
package com.ixvatia.tesla.bean;

/**
 * 提现积分响应返回
 */

public class WithdrawPointResp {
    public int totalIntegral; // 总共积分
}
