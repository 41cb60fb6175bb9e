/*
 * Carries a car plate and an order number for a pick-up request and sends them through a Parcel.
 * writeToParcel writes the plate first and then the order number, and PickCarRequestCreator reads
 * them back in that order before calling the public constructor.
 */
package com.ixvatia.tesla.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 提车请求类
 */

public class PickCarRequest implements Parcelable {
    public String carPlate;
    public String orderNo;

    public PickCarRequest(String carPlate, String orderNo) {
        this.carPlate = carPlate;
        this.orderNo = orderNo;
    }

    @Override
    public String toString() {
        return "PickCarRequest{" +
                "carPlate='" + carPlate + '\'' +
                ", orderNo='" + orderNo + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carPlate);
        dest.writeString(orderNo);
    }

    /**
     * Android looks this field up by the name CREATOR when it unparcels a PickCarRequest.
     */
    public static final Creator<PickCarRequest> CREATOR = new PickCarRequestCreator();
}
