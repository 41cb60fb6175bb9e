/*
 * Holds one income record with its amounts and times, plus the int codes that amountType and
 * payType take; toString prints every field for logging.
 */
package com.ixvatia.tesla.bean;

public class IncomeDetail {

    /**
     * Values stored in amountType; an unset amountType reads 0, which matches none of them.
     */
    public static final int TYPE_PARK = 1; //停车
    public static final int TYPE_POINT = 2; //积分
    public static final int TYPE_JUST_PAY = 3; //收钱

    /**
     * Values for payType; as with amountType, the default 0 matches neither.
     */
    public static final int PAY_TYPE_ALIPAY = 1; //支付宝支付
    public static final int PAY_TYPE_CASH = 2; //现金支付

    public String carCode;//车牌号码
    public double totalTime;//停留时长
    /**
     * Times are kept as long values, and toString prints them as raw numbers, not formatted dates.
     */
    public long startTime;//开始时间
    public long endTime;//结束时间
    public double orderTotalMoney;//订单金额

    public int amountType;//金额流转类型  1：停车 2：金币兑换
    public int exchangeIntegral;//兑换所用积分
    public double exchangeMoney;//兑换所得金钱
    public long exchangeTime;//金币兑换时间//
    public int payType;//支付方式 1支付宝 2 现金
    public String orderNo;//订单号 只有支付宝支付才会有
    public double rewordMoney;//手续费


    @Override
    public String toString() {
        return "IncomeDetail{" +
                "carCode='" + carCode + '\'' +
                ", totalTime=" + totalTime +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", orderTotalMoney=" + orderTotalMoney +
                ", amountType=" + amountType +
                ", exchangeIntegral=" + exchangeIntegral +
                ", exchangeMoney=" + exchangeMoney +
                ", exchangeTime=" + exchangeTime +
                ", payType=" + payType +
                ", orderNo='" + orderNo + '\'' +
                ", rewordMoney=" + rewordMoney +
                '}';
    }
}
