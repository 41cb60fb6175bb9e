/*
 * Plain holder for Alipay order text, its signature fields and share URL.
 */
package com.ixvatia.tesla.bean;

public class AlipayOrderInfo {

    public String shareUrl;
    public String orderInfo;
    public String sign;
    public String sign_type;
}
