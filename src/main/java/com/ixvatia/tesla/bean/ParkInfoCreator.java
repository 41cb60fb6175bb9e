/*
 * Rebuilds ParkInfo objects through its package-private Parcel constructor and makes typed arrays
 * when Parcel reads a ParkInfo array.
 */
package com.ixvatia.tesla.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ParkInfoCreator implements Parcelable.Creator<ParkInfo> {
    @Override
    public ParkInfo createFromParcel(Parcel parcel) {
        return new ParkInfo(parcel);
    }

    @Override
    public ParkInfo[] newArray(int i) {
        return new ParkInfo[i];
    }
}
