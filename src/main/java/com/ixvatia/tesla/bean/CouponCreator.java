/*
 * Builds Coupon objects and arrays for Coupon.CREATOR, calling Coupon's package-private parcel
 * constructor.
 */
package com.ixvatia.tesla.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CouponCreator implements Parcelable.Creator<Coupon> {
    @Override
    public Coupon createFromParcel(Parcel source) {
        return new Coupon(source);
    }

    @Override
    public Coupon[] newArray(int size) {
        return new Coupon[size];
    }
}
