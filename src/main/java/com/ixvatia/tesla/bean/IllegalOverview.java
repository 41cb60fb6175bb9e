/*
 * Summarizes one vehicle's identification data and totals and lets Android pass it as a
 * Parcelable. writeToParcel and the package-private Parcel constructor, which
 * IllegalOverviewCreator calls, must list fields in identical order.
 */
package com.ixvatia.tesla.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IllegalOverview
        implements Parcelable {
    public int isReserve;//是否预约   0:已预约，1：未预约
    public int carId;             //id
    public String carCode;         //车牌号
    public int carType; //车牌类型（小型汽车/公车,0：小型汽车,1：公车）
    public String engineno;       //引擎号
    public String classno;        //车架号码
    public String cityCode;         //城市代码
    public int fenAll;
    public int moneyAll;
    public int handledAll;

    public IllegalOverview() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // isReserve is declared first but written last; what counts is this write sequence, which
        // the Parcel constructor mirrors: int, string, int, three strings, four ints.
        dest.writeInt(this.carId);
        dest.writeString(this.carCode);
        dest.writeInt(this.carType);
        dest.writeString(this.engineno);
        dest.writeString(this.classno);
        dest.writeString(this.cityCode);
        dest.writeInt(this.fenAll);
        dest.writeInt(this.moneyAll);
        dest.writeInt(this.handledAll);
        dest.writeInt(this.isReserve);
    }

    /**
     * Reading out of this order, for example isReserve first, would load carId's value into
     * isReserve.
     */
    IllegalOverview(Parcel in) {
        this.carId = in.readInt();
        this.carCode = in.readString();
        this.carType = in.readInt();
        this.engineno = in.readString();
        this.classno = in.readString();
        this.cityCode = in.readString();
        this.fenAll = in.readInt();
        this.moneyAll = in.readInt();
        this.handledAll = in.readInt();
        this.isReserve = in.readInt();
    }

    public static final Creator<IllegalOverview> CREATOR = new IllegalOverviewCreator();
}
