/*
 * Single public int field holding a count; no methods or checks.
 */
package com.ixvatia.tesla.bean;

public class EmptyStallResp {
    public int leftParkCount;//	剩余车位
}
