/*
 * Names app-wide events for default-car and order-status changes.
 */
package com.ixvatia.parkme.common;

public enum Event {

  /** 默认车辆切换 */
  EVENT_DEFAULT_CAR_CHANGED,
  /** 订单状态变化 */
  EVENT_ORDER_STATUS_CHANGED

}
