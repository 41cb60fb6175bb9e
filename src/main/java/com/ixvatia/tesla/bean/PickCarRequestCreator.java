/*
 * Rebuilds a PickCarRequest by reading the two strings in the order writeToParcel wrote them.
 */
package com.ixvatia.tesla.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PickCarRequestCreator implements Parcelable.Creator<PickCarRequest> {
    @Override
    public PickCarRequest createFromParcel(Parcel parcel) {
        // Both values are strings, so reading them in the wrong order would swap plate and order
        // number without any error.
        String carPlate = parcel.readString();
        String orderNo = parcel.readString();

        return new PickCarRequest(carPlate, orderNo);
    }

    @Override
    public PickCarRequest[] newArray(int i) {
        return new PickCarRequest[i];
    }
}
