/*
 * Rebuilds a StallRequest from a Parcel by reading the plate and then the order number, matching
 * the write order.
 */
package com.ixvatia.tesla.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class StallRequestCreator implements Parcelable.Creator<StallRequest> {
    @Override
    public StallRequest createFromParcel(Parcel parcel) {
        // Because both values are strings, a swapped read order would give no error but would
        // exchange the two values.
        String carPlate = parcel.readString();
        String orderNo = parcel.readString();

        return new StallRequest(carPlate, orderNo);
    }

    @Override
    public StallRequest[] newArray(int i) {
        return new StallRequest[i];
    }
}
