/*
 * Rebuilds Car objects from a parcel through Car's package-private constructor, so it must stay in
 * the same package.
 */
package com.ixvatia.tesla.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CarCreator implements Parcelable.Creator<Car> {
    @Override
    public Car createFromParcel(Parcel source) {
        return new Car(source);
    }

    @Override
    public Car[] newArray(int size) {
        return new Car[size];
    }
}
