/*
 * Parcelable holder for one parking coupon. writeToParcel and the package-private Coupon(Parcel)
 * constructor handle the five fields in one order, CouponCreator rebuilds instances, and toString
 * lists every field for logs.
 */
package com.ixvatia.tesla.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 停车优惠券
 */
public class Coupon implements Parcelable {
    public String couponNo;           //优惠券编号
    public double couponMoney;        //优惠金额（元）
    public int couponStatus;          //状态，1：可用，2：已过期，3：已使用
    public long expireTime;           //过期时间（毫秒）
    public String couponDescription;  //优惠券来源说明

    public Coupon() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the reads in Coupon(Parcel) below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.couponNo);
        // Each field uses its typed write, so the read side must call readDouble and readLong at
        // the same positions; a mismatched type would misread every later field.
        dest.writeDouble(this.couponMoney);
        dest.writeInt(this.couponStatus);
        dest.writeLong(this.expireTime);
        dest.writeString(this.couponDescription);
    }

    Coupon(Parcel in) {
        this.couponNo = in.readString();
        this.couponMoney = in.readDouble();
        this.couponStatus = in.readInt();
        this.expireTime = in.readLong();
        this.couponDescription = in.readString();
    }

    public static final Parcelable.Creator<Coupon> CREATOR = new CouponCreator();

    @Override
    public String toString() {
        // String fields are wrapped in quotes, so a null one prints as 'null'.
        return "Coupon{" +
                "couponNo='" + couponNo + '\'' +
                ", couponMoney=" + couponMoney +
                ", couponStatus=" + couponStatus +
                ", expireTime=" + expireTime +
                ", couponDescription='" + couponDescription + '\'' +
                '}';
    }
}
