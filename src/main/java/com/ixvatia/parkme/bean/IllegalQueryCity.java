package com.ixvatia.parkme.bean;

/**
 * City entry for the violation query; the flag fields are ints, and nothing here checks their
 * values.
 */
public class IllegalQueryCity {
    public String provinceCode; // 省份缩写
    public String province; // 省份名
    public String cityCode; // 城市代码
    public String cityName; // 城市名
    public String abbr; // 车牌缩写
    public char alphaIndex; // 首字母缩写
    public int engine; // 发动机号码是否必须
    public int classa; // 车架号是否必须
    public int classNo; // 车架号位数
    public int engineNo; // 发动机号位数
    public int id; // 城市id
    public int regist; // 是否需要注册号码
    public int registNo; // 注册号码位数
    public int disabled; // 是否禁用此城市查询
}
