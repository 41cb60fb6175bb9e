/*
 * Carries a car plate and an order number for a stall request across a Parcel. The two strings go
 * out plate first, and StallRequestCreator must read them back in that same order before it passes
 * them to the public constructor.
 */
package com.ixvatia.tesla.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 打桩请求类
 */
public class StallRequest implements Parcelable {
    public String carPlate;
    public String orderNo;

    public StallRequest(String carPlate, String orderNo) {
        this.carPlate = carPlate;
        this.orderNo = orderNo;
    }

    @Override
    public String toString() {
        return "StallRequest{" +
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
     * Must keep the exact name CREATOR, because Android finds the creator for StallRequest through
     * this field.
     */
    public static final Creator<StallRequest> CREATOR = new StallRequestCreator();
}
