/*
 * Parcelable holder for one vehicle. writeToParcel and the package-private Car(Parcel) constructor
 * must handle the same four fields in the same order, and CREATOR passes the rebuilding to
 * CarCreator.
 */
package com.ixvatia.tesla.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的车辆
 */
public class Car implements Parcelable {
    public int id;
    public String carCode;  //车牌号
    public int carType;     //车型，1：小型车，2：大型车
    public int isDefault;   //大于0为默认车辆

    public Car() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the reads in Car(Parcel) below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // writeString accepts a null carCode, and readString then returns null.
        dest.writeString(this.carCode);
        dest.writeInt(this.carType);
        dest.writeInt(this.isDefault);
    }

    Car(Parcel in) {
        this.id = in.readInt();
        this.carCode = in.readString();
        this.carType = in.readInt();
        this.isDefault = in.readInt();
    }

    public static final Parcelable.Creator<Car> CREATOR = new CarCreator();
}
