package com.ixvatia.tesla.bean;

/**
 * All fields are strings. fen and money may carry unit text such as 3分 or 200元.
 */
public class IllegalDetail {
    public String date;//日期
    public String area;//发生地点
    public String act;//行为
    public String code;
    public String fen;//扣分
    public String money;//罚款
    public String handled;//处理情况,可能为空、已处理、未处理
}
