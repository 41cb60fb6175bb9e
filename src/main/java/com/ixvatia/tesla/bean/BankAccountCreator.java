/*
 * Turns a Parcel back into a BankAccount through its package-private constructor and allocates
 * typed arrays for Android.
 */
package com.ixvatia.tesla.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class BankAccountCreator implements Parcelable.Creator<BankAccount> {
    @Override
    public BankAccount createFromParcel(Parcel source) {
        return new BankAccount(source);
    }

    @Override
    public BankAccount[] newArray(int size) {
        return new BankAccount[size];
    }
}
