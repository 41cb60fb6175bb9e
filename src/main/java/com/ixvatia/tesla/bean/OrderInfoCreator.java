/*
 * Rebuilds OrderInfo from a Parcel through its package-private constructor and allocates OrderInfo
 * arrays of a given size.
 */
package com.ixvatia.tesla.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderInfoCreator implements Parcelable.Creator<OrderInfo> {
    @Override
    public OrderInfo createFromParcel(Parcel source) {
        return new OrderInfo(source);
    }

    @Override
    public OrderInfo[] newArray(int size) {
        return new OrderInfo[size];
    }
}
