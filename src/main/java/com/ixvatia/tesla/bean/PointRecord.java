/*
 * Describes one points entry. behaviorType is 1 for gaining points and 2 for spending them, and
 * that choice decides whether integral counts points added or points spent.
 */
package com.ixvatia.tesla.bean;

/**
 * 积分记录
 */

public class PointRecord {
    public static final int BEHAVIOR_TYPE_GET = 1;
    public static final int BEHAVIOR_TYPE_CONSUME = 2;
    public int behaviorType; // 1：获取;2：消费
    public int actionType; // 1：拜访；2：打桩；3：打卡；4：任务；5：提现
    public int timeType; // 1：一次性；2：每月
    public int rewardType; // 1：积分奖励；2：现金奖励
    public int integral; // 1. 如果是获取积分，增加的积分； 2. 如果是消费积分，消费的积分

    // 非兑换积分类型
    public int currentIntegral;

    // 兑换积分类型
    public double exchangeMoney;

    public long createTime; // 时间
}
