/*
 * Carries one address as four strings plus longitude and dimensionality doubles, and lets Android
 * pass it between components as a Parcelable. writeToParcel writes the six fields in a fixed
 * order, and AddressInfoCreator reads them back in that same order into an object made with the
 * public no-argument constructor, so the two must change together.
 */
package com.ixvatia.tesla.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressInfo implements Parcelable {

    public String id;
    public String addressCode;
    public double longitude;
    public double dimensionality;
    public String addressDetail;
    public String addressName;

    public AddressInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.addressCode);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.dimensionality);
        dest.writeString(this.addressDetail);
        dest.writeString(this.addressName);
    }

    /**
     * Android finds the creator through this exact public static final name CREATOR.
     */
    public static final Parcelable.Creator<AddressInfo> CREATOR = new AddressInfoCreator();

    @Override
    public String toString() {
        return "AddressInfo{" +
                "id='" + id + '\'' +
                ", addressCode='" + addressCode + '\'' +
                ", longitude=" + longitude +
                ", dimensionality=" + dimensionality +
                ", addressDetail='" + addressDetail + '\'' +
                ", addressName='" + addressName + '\'' +
                '}';
    }
}
