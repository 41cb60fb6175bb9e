/*
 * Holds a card number, bank name and account holder name and makes them Parcelable; writeToParcel
 * and the package-private Parcel constructor must keep the same three-string order, and
 * BankAccountCreator calls that constructor.
 */
package com.ixvatia.tesla.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BankAccount implements Parcelable {
    public String cardNo;//银行账号
    public String accountBank;//开户银行名字
    public String accountName;//开户人姓名

    public BankAccount() {
    }

    public BankAccount(String cardNo, String accountBank, String accountName) {
        this.cardNo = cardNo;
        this.accountBank = accountBank;
        this.accountName = accountName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cardNo);
        dest.writeString(this.accountBank);
        dest.writeString(this.accountName);
    }

    /**
     * Reads cardNo, accountBank, accountName in the order writeToParcel wrote them; reordering
     * either side swaps values with no error.
     */
    BankAccount(Parcel in) {
        this.cardNo = in.readString();
        this.accountBank = in.readString();
        this.accountName = in.readString();
    }

    public static final Parcelable.Creator<BankAccount> CREATOR = new BankAccountCreator();
}
