/*
 * Push message body, filled by Gson from the JSON extra of a JPush custom message. messageType
 * selects one of the TYPE_ constants, and the remaining fields carry order, car and park details
 * for that type.
 */
package com.ixvatia.parkme.client.push;

/**
 * App内部消息体。
 */
public class Message {
    /**
     * Types 1 to 3 are defined, but PushReceiver takes no action on them.
     */
    public final static int TYPE_CONFIRM_ORDER = 1; // 确认停车订单信息
    public final static int TYPE_CONFIRM_PICK_CAR = 2; // 确认提车
    public final static int TYPE_CASH_PAY = 3; // 现金支付
    public final static int TYPE_PARK_SUCCESS = 4; // 停车成功
    public final static int TYPE_PICK_CAR_SUCCESS = 5; // 提车成功
    /**
     * Numbers 6 to 8 are not used. A message of this type makes PushReceiver show a notification
     * that opens the result list for carId.
     */
    public final static int TYPE_ILLEGAL_QUERY = 9; // 违章查询返回

    public int messageType;
    public String carCode;
    public int carId;
    public String orderNo;
    public double totalTime;
    public long startTime;
    public double orderTotalMoney;
    public String parkName;
    public String merchantPhone;
    public String parkAddress;
    public String merchantName;

    @Override
    public String toString() {
        return "Message{" +
                "orderTotalMoney=" + orderTotalMoney +
                ", totalTime=" + totalTime +
                ", messageType=" + messageType +
                ", carCode='" + carCode + '\'' +
                ", carId='" + carId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", startTime=" + startTime +
                ", parkName='" + parkName + '\'' +
                ", merchantPhone='" + merchantPhone + '\'' +
                ", parkAddress='" + parkAddress + '\'' +
                ", merchantName='" + merchantName + '\'' +
                '}';
    }
}
