/*
 * Rebuilds AddressInfo objects from a Parcel and sizes arrays for them; it is package-private and
 * reached through AddressInfo.CREATOR.
 */
package com.ixvatia.tesla.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AddressInfoCreator implements Parcelable.Creator<AddressInfo> {
    @Override
    public AddressInfo createFromParcel(Parcel source) {
        // Reads must follow writeToParcel exactly, two strings, two doubles, two strings; any
        // mismatch shifts every later field.
        AddressInfo info = new AddressInfo();
        info.id = source.readString();
        info.addressCode = source.readString();
        info.longitude = source.readDouble();
        info.dimensionality = source.readDouble();
        info.addressDetail = source.readString();
        info.addressName = source.readString();
        return info;
    }

    @Override
    public AddressInfo[] newArray(int size) {
        return new AddressInfo[size];
    }
}
