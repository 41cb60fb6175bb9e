/*
 * Common envelope for server replies: resultCode shows whether a request succeeded, and errorCode
 * with errorMessage describe a failure. All codes are strings, so callers must compare them with
 * equals against these constants, for example RESULT_OK "1" or ERR_INVALID_TOKEN "E106", and not
 * with ==.
 */
package com.ixvatia.tesla.response;

/**
 * 响应结果基类
 */

public class BaseResponse {
    /** 请求成功 */
    public static final String RESULT_OK = "1";
    /** 客户端出错 */
    public static final String RESULT_CLIENT_ERR = "2";

    /**请求令牌类型错误*/
    public static final String ERR_INVALID_TOKEN = "E106";
    /**未支付订单*/
    public static final String ERR_NOT_PAYED = "E107";
    /** 无法定位 */
    public static final String ERR_LOCATE_FAIL = "E_LOCATE_FAIL";
    /** 未认证的提现金额超过余额 */
    public static final String ERR_BEYOND_BALANCE_WITHDRAW = "BEYOND_BALANCE_WITHDRAW";
    public static final String ERR_BEYOND_PT_BALANCE_WITHDRAW = "BEYOND_PT_BALANCE_WITHDRAW";
    /** 结果码，1请求成功，2客户端错误, */
    public String resultCode;
    /** 错误码 */
    public String errorCode;
    /** 错误描述 */
    public String errorMessage;

    @Override
    public String toString() {
        return "BaseResponse{" +
                "resultCode='" + resultCode + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
