/*
 * Plain data holder for a merchant's type, token, name, phone and push id, with a toString that
 * lists every field.
 */
package com.ixvatia.parkme.bean;

public class MerchantInfo {
    public String merchantType;
    public String merchantToken;
    public String merchantName;
    public String merchantPhone;
    public String jPushId;

    @Override
    public String toString() {
        // The output includes merchantToken as it is.
        return "MerchantInfo{" +
                "merchantType='" + merchantType + '\'' +
                ", merchantToken='" + merchantToken + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", merchantPhone='" + merchantPhone + '\'' +
                ", jPushId='" + jPushId + '\'' +
                '}';
    }
}
