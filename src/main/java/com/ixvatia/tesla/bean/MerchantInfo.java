/*
 * Holds a merchant's profile and login token plus code constants for its verification state and
 * point settlement; toString prints every field.
 */
package com.ixvatia.tesla.bean;

public class MerchantInfo {
    /**
     * Verification states are String constants "0" to "3", so compare them with equals, not ==; ==
     * compares references and can fail for equal text read from elsewhere.
     */
    public static final String TYPE_WAITING_FOR_VERIFY = "0";
    public static final String TYPE_VERIFY_PASSED = "1";
    public static final String TYPE_VERIFY_DENIED = "2";
    public static final String TYPE_NOT_SUBMIT_VERIFY = "3";

    /**
     * Values for integralType; as an int field it defaults to 0, which matches neither constant.
     */
    public static final int POINT_TYPE_PAY = 1;	//积分和收款都转到一个银行卡
    public static final int POINT_TYPE_MGR = 2;//积分和收款转到不同的管理银行卡

    public String merchantId;//商家id
    public String merchantType;//商家种类
    public String merchantToken;//登录token
    public String merchantName;//商家姓名
    public String merchantPhone;//商家手机号
    public String jPushId;//极光id
    public String street;//所在路名
    public String districtCode;//所在城市的区域代码
    public String officalParkNo;//官方认定的停车场id
    public String company; //停车场经营公司
    public int integralType;//积分类型 1:积分和收款转到一个银行卡;2:积分和收款转到不同管理的银行卡
    @Override
    public String toString() {
        return "MerchantInfo{" +
                "merchantId='" + merchantId + '\'' +
                ", merchantType='" + merchantType + '\'' +
                ", merchantToken='" + merchantToken + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", merchantPhone='" + merchantPhone + '\'' +
                ", jPushId='" + jPushId + '\'' +
                ", street='" + street + '\'' +
                ", districtCode='" + districtCode + '\'' +
                ", officalParkNo='" + officalParkNo + '\'' +
                ", company='" + company + '\'' +
                ", integralType=" + integralType +
                '}';
    }
}
