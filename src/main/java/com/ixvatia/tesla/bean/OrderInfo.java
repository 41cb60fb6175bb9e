/*
 * Represents one parking order with its lot, times, money, coupon and location data, and makes it
 * Parcelable with value-based equality. equals and hashCode both cover all nineteen fields, so two
 * orders are equal only if every field matches, and they work as HashMap keys or set members as
 * long as no field changes afterwards. writeToParcel and the package-private Parcel constructor,
 * called by OrderInfoCreator, must keep the same field order.
 */
package com.ixvatia.tesla.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderInfo implements Parcelable {
    /**
     * Values for orderStatus; the default 0 equals STATUS_PARKED, so a fresh object reads as not
     * yet left.
     */
    public static final int STATUS_PICKED = 1; //订单状态，已完成
    public static final int STATUS_PARKED = 0; //订单状态，未出场
    public static final int STATUS_PAYED = 2; //订单状态，已支付
    /**
     * Values for orderType start at 1, so an unset orderType of 0 matches none.
     */
    public static final int TYPE_NORMAL = 1; //普通停车
    public static final int TYPE_VALET = 2; //代客停车
    public static final int TYPE_JUST_PAY = 3; //快速停车

    public String parkName;
    public String parkAddress;
    public long startTime;
    public long endTime;
    public long totalTime;
    public double orderTotalMoney;
    public String merchantName;
    public String merchantPhone;
    public int orderStatus;
    public String orderNo;
    public String carCode;
    public String officalParkNo;
    public int orderType; //1 普通停车 2 代客停车 3 快速停车
    public double longitude;
    public double dimensionality;
    public String couponNo;
    public double discountAmount;
    public double actualMoney;
    public double couponMoney;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also admits subclasses and rejects null, so equals(null) returns false
        // without a NullPointerException.
        if (!(o instanceof OrderInfo)) return false;

        OrderInfo orderInfo = (OrderInfo) o;

        // Doubles are compared with Double.compare, not ==, so NaN equals NaN and 0.0 differs from
        // -0.0; this matches the bit patterns hashCode hashes, keeping equal objects with equal
        // hashes.
        if (Double.compare(orderInfo.actualMoney, actualMoney) != 0) return false;
        if (Double.compare(orderInfo.couponMoney, couponMoney) != 0) return false;
        if (Double.compare(orderInfo.dimensionality, dimensionality) != 0) return false;
        if (Double.compare(orderInfo.discountAmount, discountAmount) != 0) return false;
        if (endTime != orderInfo.endTime) return false;
        if (Double.compare(orderInfo.longitude, longitude) != 0) return false;
        if (orderStatus != orderInfo.orderStatus) return false;
        if (Double.compare(orderInfo.orderTotalMoney, orderTotalMoney) != 0) return false;
        if (orderType != orderInfo.orderType) return false;
        if (startTime != orderInfo.startTime) return false;
        if (totalTime != orderInfo.totalTime) return false;
        // Each string check treats two nulls as equal and a null against a non-null as different,
        // e.g. carCode null against "A1" returns false.
        if (carCode != null ? !carCode.equals(orderInfo.carCode) : orderInfo.carCode != null)
            return false;
        if (couponNo != null ? !couponNo.equals(orderInfo.couponNo) : orderInfo.couponNo != null)
            return false;
        if (merchantName != null ? !merchantName.equals(orderInfo.merchantName) : orderInfo.merchantName != null)
            return false;
        if (merchantPhone != null ? !merchantPhone.equals(orderInfo.merchantPhone) : orderInfo.merchantPhone != null)
            return false;
        if (officalParkNo != null ? !officalParkNo.equals(orderInfo.officalParkNo) : orderInfo.officalParkNo != null)
            return false;
        if (orderNo != null ? !orderNo.equals(orderInfo.orderNo) : orderInfo.orderNo != null)
            return false;
        if (parkAddress != null ? !parkAddress.equals(orderInfo.parkAddress) : orderInfo.parkAddress != null)
            return false;
        if (parkName != null ? !parkName.equals(orderInfo.parkName) : orderInfo.parkName != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Folds each field into the result with the multiply-by-31 chain in declaration order, a
        // null string contributing 0.
        result = parkName != null ? parkName.hashCode() : 0;
        result = 31 * result + (parkAddress != null ? parkAddress.hashCode() : 0);
        // A long is folded to an int by XORing its high and low 32 bits: for 4294967297 (high 1,
        // low 1) the XOR gives 4294967296 and the int cast keeps the low bits, 0.
        result = 31 * result + (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        result = 31 * result + (int) (totalTime ^ (totalTime >>> 32));
        // Doubles go through doubleToLongBits first so their exact bit pattern is hashed, not a
        // truncated int; 1.5 and 1.0 then give different inputs.
        temp = Double.doubleToLongBits(orderTotalMoney);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (merchantName != null ? merchantName.hashCode() : 0);
        result = 31 * result + (merchantPhone != null ? merchantPhone.hashCode() : 0);
        // Ints such as orderStatus are added directly, since they already fit the hash.
        result = 31 * result + orderStatus;
        result = 31 * result + (orderNo != null ? orderNo.hashCode() : 0);
        result = 31 * result + (carCode != null ? carCode.hashCode() : 0);
        result = 31 * result + (officalParkNo != null ? officalParkNo.hashCode() : 0);
        result = 31 * result + orderType;
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(dimensionality);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (couponNo != null ? couponNo.hashCode() : 0);
        temp = Double.doubleToLongBits(discountAmount);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(actualMoney);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(couponMoney);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    /**
     * The public no-argument constructor leaves strings null and numbers 0.
     */
    public OrderInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: two strings, three longs, a
     * double, two strings, an int, three strings, an int, two doubles, a string, three doubles.
     */
    OrderInfo(Parcel in) {
        this.parkName = in.readString();
        this.parkAddress = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.totalTime = in.readLong();
        this.orderTotalMoney = in.readDouble();
        this.merchantName = in.readString();
        this.merchantPhone = in.readString();
        this.orderStatus = in.readInt();
        this.orderNo = in.readString();
        this.carCode = in.readString();
        this.officalParkNo = in.readString();
        this.orderType = in.readInt();
        this.longitude = in.readDouble();
        this.dimensionality = in.readDouble();
        this.couponNo = in.readString();
        this.discountAmount = in.readDouble();
        this.actualMoney = in.readDouble();
        this.couponMoney = in.readDouble();
    }

    @Override
    public String toString() {
        return "OrderInfo{" +
                "parkName='" + parkName + '\'' +
                ", parkAddress='" + parkAddress + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", totalTime=" + totalTime +
                ", orderTotalMoney=" + orderTotalMoney +
                ", merchantName='" + merchantName + '\'' +
                ", merchantPhone='" + merchantPhone + '\'' +
                ", orderStatus=" + orderStatus +
                ", orderNo='" + orderNo + '\'' +
                ", carCode='" + carCode + '\'' +
                ", officalParkNo='" + officalParkNo + '\'' +
                ", orderType=" + orderType +
                ", longitude=" + longitude +
                ", dimensionality=" + dimensionality +
                ", couponNo='" + couponNo + '\'' +
                ", discountAmount=" + discountAmount +
                ", actualMoney=" + actualMoney +
                ", couponMoney=" + couponMoney +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 signals that the parcelled contents include no file descriptors.
        return 0;
    }





    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to the class must be written here and read in the Parcel constructor at
        // the same position, and added to equals and hashCode if it should count toward equality.
        dest.writeString(this.parkName);
        dest.writeString(this.parkAddress);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeLong(this.totalTime);
        dest.writeDouble(this.orderTotalMoney);
        dest.writeString(this.merchantName);
        dest.writeString(this.merchantPhone);
        dest.writeInt(this.orderStatus);
        dest.writeString(this.orderNo);
        dest.writeString(this.carCode);
        dest.writeString(this.officalParkNo);
        dest.writeInt(this.orderType);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.dimensionality);
        dest.writeString(this.couponNo);
        dest.writeDouble(this.discountAmount);
        dest.writeDouble(this.actualMoney);
        dest.writeDouble(this.couponMoney);
    }

    /**
     * Android looks up this public static final field by the name CREATOR when unparcelling.
     */
    public static final Parcelable.Creator<OrderInfo> CREATOR = new OrderInfoCreator();
}
