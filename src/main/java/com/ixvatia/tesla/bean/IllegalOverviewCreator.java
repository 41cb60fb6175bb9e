/*
 * Rebuilds IllegalOverview from a Parcel through its package-private constructor and creates
 * arrays of the requested size for Android.
 */
package com.ixvatia.tesla.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class IllegalOverviewCreator implements Parcelable.Creator<IllegalOverview> {
    @Override
    public IllegalOverview createFromParcel(Parcel source) {
        return new IllegalOverview(source);
    }

    @Override
    public IllegalOverview[] newArray(int size) {
        return new IllegalOverview[size];
    }
}
