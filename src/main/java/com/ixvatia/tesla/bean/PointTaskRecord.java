package com.ixvatia.tesla.bean;

/**
 * 积分任务
 */

public class PointTaskRecord {
    public int totalTimes; //总次数
    /**
     * Both are counts as received. Nothing here keeps leftTimes at or below totalTimes.
     */
    public int leftTimes; //剩余次数
    public long getIntegralTime; // 积分获取时间
}
