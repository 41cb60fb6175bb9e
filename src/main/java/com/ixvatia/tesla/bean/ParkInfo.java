/*
 * Holds one parking lot's details (name, address, coordinates, phone, status codes, flags and
 * vehicle counts) as public fields, and lets it be passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the same seventeen fields in
 * the same order and with the same types; ParkInfoCreator calls that constructor to rebuild
 * instances. equals and hashCode both cover all seventeen fields, so a copy that went through a
 * Parcel compares equal to the original. The int constants name codes for the status-like fields;
 * the stock ones match stockType's documented values 1, 2 and 3.
 */
package com.ixvatia.tesla.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 停车 - 停车场信息
 */

public class ParkInfo implements Parcelable {
    // 路边
    public static final int TYPE_ROAD = 1;
    // 地面
    public static final int TYPE_GROUND = 2;
    // 地下
    public static final int TYPE_UNDERGROUND = 3;

    // 运营
    public static final int STATUS_AVAILABLE = 1;
    // 关闭
    public static final int STATUS_CLOSED = 2;

    // 实名已认证
    public static final int IDENTIFY_AUTHED = 1;

    //3种车位状态
    //车位满
    public static final int STOCK_FULL = 1;
    //车位正常
    public static final int STOCK_NORMAL = 2;
    //空车位
    public static final int STOCK_EMPTY = 3;

    /**
     * Compared in equals and used as the starting value of hashCode.
     */
    public int id;
    /**
     * 名称
     */
    public String parkName;
    /**
     * 地址
     */
    public String parkAddress;
    /**
     * 路段
     */
    public int roadLevel;
    /**
     * 停车场类别
     */
    public int chargeType;
    /**
     * 经度
     */
    public double longitude;
    /**
     * 维度
     */
    public double dimensionality;
    /**
     * 商家电话
     */
    public String merchantPhone;
    /**
     * 当前状态
     */
    public int parkStatus;
    /**
     * 停车场类型
     */
    public int parkType;
    /**
     * 是否最近，0否，1是
     */
    public int mostFlag;
    /**
     * 是否最便宜，0否，1是
     */
    public int cheapFlag;
    /**
     * 实名认证状态
     */
    public int identifyFlag;

    /**
     * May be null; equals, hashCode and toString each handle a null value.
     */
    public String company;

    /**
     * 当前真实车辆数
     */
    public int nowCount;
    /**
     * 当前打桩数
     */
    public int parkingCount;

    /**
     * 车位状态 1车位满 2车位正常 3空车位
     */
    public int stockType;

    /**
     * Leaves every field at 0, 0.0 or null, for callers that fill the fields in one by one.
     */
    public ParkInfo() {
    }

    /**
     * Package-private, so only code in this package, such as ParkInfoCreator, builds from a
     * Parcel. A Parcel stores no field names, so these reads must follow writeToParcel exactly;
     * swapping two reads shifts every later value.
     */
    ParkInfo(Parcel in) {
        id = in.readInt();
        parkName = in.readString();
        parkAddress = in.readString();
        roadLevel = in.readInt();
        chargeType = in.readInt();
        // Both coordinates are read as doubles, in the order they were written.
        longitude = in.readDouble();
        dimensionality = in.readDouble();
        merchantPhone = in.readString();
        parkStatus = in.readInt();
        parkType = in.readInt();
        mostFlag = in.readInt();
        cheapFlag = in.readInt();
        identifyFlag = in.readInt();
        company = in.readString();
        nowCount = in.readInt();
        parkingCount = in.readInt();
        stockType = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is not used; the write order is the contract the Parcel constructor
        // reads back.
        parcel.writeInt(id);
        parcel.writeString(parkName);
        parcel.writeString(parkAddress);
        parcel.writeInt(roadLevel);
        parcel.writeInt(chargeType);
        parcel.writeDouble(longitude);
        parcel.writeDouble(dimensionality);
        parcel.writeString(merchantPhone);
        parcel.writeInt(parkStatus);
        parcel.writeInt(parkType);
        parcel.writeInt(mostFlag);
        parcel.writeInt(cheapFlag);
        parcel.writeInt(identifyFlag);
        parcel.writeString(company);
        parcel.writeInt(nowCount);
        parcel.writeInt(parkingCount);
        parcel.writeInt(stockType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ParkInfo pi = (ParkInfo) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit patterns hashCode uses. Each string is compared null-safely, so two nulls count
        // as equal.
        return chargeType == pi.chargeType &&
                cheapFlag == pi.cheapFlag &&
                (Double.compare(pi.dimensionality, dimensionality) == 0) &&
                id == pi.id &&
                identifyFlag == pi.identifyFlag &&
                (Double.compare(pi.longitude, longitude) == 0) &&
                mostFlag == pi.mostFlag &&
                nowCount == pi.nowCount &&
                parkStatus == pi.parkStatus &&
                parkType == pi.parkType &&
                parkingCount == pi.parkingCount &&
                roadLevel == pi.roadLevel &&
                stockType == pi.stockType &&
                (company != null ? company.equals(pi.company) : pi.company == null) &&
                (merchantPhone != null ? merchantPhone.equals(pi.merchantPhone) : pi.merchantPhone == null) &&
                (parkAddress != null ? parkAddress.equals(pi.parkAddress) : pi.parkAddress == null) &&
                (parkName != null ? parkName.equals(pi.parkName) : pi.parkName == null);

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Uses the 31-multiplier hash over the same fields equals checks, so equal objects give
        // equal hashes; int overflow simply wraps.
        result = id;
        result = 31 * result + (parkName != null ? parkName.hashCode() : 0);
        result = 31 * result + (parkAddress != null ? parkAddress.hashCode() : 0);
        result = 31 * result + roadLevel;
        result = 31 * result + chargeType;
        // Folds the 64-bit pattern of the double into 32 bits by XOR-ing its high half into its
        // low half; for 0.0 the bits are all zero, so it adds 0.
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(dimensionality);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (merchantPhone != null ? merchantPhone.hashCode() : 0);
        result = 31 * result + parkStatus;
        result = 31 * result + parkType;
        result = 31 * result + mostFlag;
        result = 31 * result + cheapFlag;
        result = 31 * result + identifyFlag;
        result = 31 * result + (company != null ? company.hashCode() : 0);
        result = 31 * result + nowCount;
        result = 31 * result + parkingCount;
        result = 31 * result + stockType;
        return result;
    }

    @Override
    public String toString() {
        // Wraps string fields in single quotes; a null string prints as null.
        return "ParkInfo{" +
                "id=" + id +
                ", parkName='" + parkName + '\'' +
                ", parkAddress='" + parkAddress + '\'' +
                ", roadLevel=" + roadLevel +
                ", chargeType=" + chargeType +
                ", longitude=" + longitude +
                ", dimensionality=" + dimensionality +
                ", merchantPhone='" + merchantPhone + '\'' +
                ", parkStatus=" + parkStatus +
                ", parkType=" + parkType +
                ", mostFlag=" + mostFlag +
                ", cheapFlag=" + cheapFlag +
                ", identifyFlag=" + identifyFlag +
                ", company='" + company + '\'' +
                ", nowCount=" + nowCount +
                ", parkingCount=" + parkingCount +
                ", stockType=" + stockType +
                '}';
    }

    /**
     * Android finds this field by its exact name CREATOR when it unparcels a ParkInfo.
     */
    public static final Creator<ParkInfo> CREATOR = new ParkInfoCreator();
}
