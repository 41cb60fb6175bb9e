/*
 * Holds historical income and current balance as doubles and total points as an int, with a
 * logging toString.
 */
package com.ixvatia.tesla.bean;

public class MerchantAmountInfo {

    public double historyInCount;
    public double nowBalance;
    public int totalIntegral;

    @Override
    public String toString() {
        return "MerchantAmountInfo{" +
                "historyInCount=" + historyInCount +
                ", nowBalance=" + nowBalance +
                ", totalIntegral=" + totalIntegral +
                '}';
    }
}
