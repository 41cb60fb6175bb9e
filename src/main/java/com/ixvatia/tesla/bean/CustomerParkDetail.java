/*
 * Describes one parking lot with its location, opening hours, pricing rules and occupancy counts,
 * and groups the integer codes its int fields take. The constants are plain ints, so nothing here
 * stops a field from holding a value outside them. copy overwrites this object with another one's
 * data, and toString prints every field for logging.
 */
package com.ixvatia.tesla.bean;

public class CustomerParkDetail {

    /**
     * Codes for roadLevel, numbered 1 through 6; a field left unset keeps Java's default 0, which
     * matches none of them.
     */
    public static final int ROAD_LEVEL_COREAREA = 1;
    public static final int ROAD_LEVEL_FIRSTAREA = 2;
    public static final int ROAD_LEVEL_SECONDAREA = 3;
    public static final int ROAD_LEVEL_THIRDAREA = 4;
    public static final int ROAD_LEVEL_TRAIN = 5;
    public static final int ROAD_LEVEL_5ATRAVEL = 6;

    /**
     * Codes for roadType; as with roadLevel, 0 is not among them.
     */
    public static final int ROAD_TYPE_GANDAO = 1;
    public static final int ROAD_TYPE_ZHILU = 2;
    public static final int ROAD_TYPE_PUBLIC = 3;

    /**
     * Codes for chargeType, with the same numbers as the note on that field.
     */
    public static final int CHARGE_TYPE_JISHI = 1;
    public static final int CHARGE_TYPE_TIMES = 2;

    /**
     * Codes for chargeSegment, 1 to 3, the same numbers its field note lists.
     */
    public static final int CHARGE_DUR_WHOLE = 1;
    public static final int CHARGE_DUR_DAY = 2;
    public static final int CHARGE_DUR_NIGHT = 3;

    /**
     * Values for parkStatus; here 0 is a real value, so an unset parkStatus reads as closed.
     */
    public static final int PARK_OPEN = 1;//营业中
    public static final int PARK_CLOSED = 0;//已打烊

    public int id;//停车场id
    public String parkName;//停车场名称
    public String parkAddress;//停车场地址
    public int roadType;// 路段类型
    public int roadLevel;//路边级别
    public int chargeType;//计费规则: 1 即时计费；2 按次计费
    public int parkingCount;//吸纳车数量
    public int nowCount;//停车场为带端点击时候已经停车的数量
    public String beginTime;//营业开始时间
    public String endTime;//营业结束时间
    public double longitude;//经度
    public double dimensionality;//纬度
    public String identifyFlag;//停车场标识
    public String priceImg;//价格图片 如果不为空 则通过图片获取价格
    public int parkStatus;// 0已打烊 1营业中
    public int chargeSegment; //计费区间 1 全天;2 白天;3 夜间
    public String company;//停车场管理公司或机构
    public String priceDescription;
    public String merchantPhone;//停车场管理人员电话号码
    public int parkType;//商户类型 0:路边小于1500的 1:路边大于1500的 2:内场 3:租赁

    @Override
    public String toString() {
        return "CustomerParkDetail{" +
                "id=" + id +
                ", parkName='" + parkName + '\'' +
                ", parkAddress='" + parkAddress + '\'' +
                ", roadType=" + roadType +
                ", roadLevel=" + roadLevel +
                ", chargeType=" + chargeType +
                ", parkingCount=" + parkingCount +
                ", nowCount=" + nowCount +
                ", beginTime='" + beginTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", longitude=" + longitude +
                ", dimensionality=" + dimensionality +
                ", identifyFlag='" + identifyFlag + '\'' +
                ", priceImg='" + priceImg + '\'' +
                ", parkStatus=" + parkStatus +
                ", chargeSegment=" + chargeSegment +
                ", company='" + company + '\'' +
                ", priceDescription='" + priceDescription + '\'' +
                ", merchantPhone='" + merchantPhone + '\'' +
                ", parkType=" + parkType +
                '}';
    }

    /**
     * Copies every field from result except id, so this object keeps its own id; strings are
     * shared by reference while ints and doubles are copied by value, and a null result throws
     * NullPointerException at the first read.
     */
    public void copy(CustomerParkDetail result) {
        this.parkName = result.parkName;
        this.parkAddress = result.parkAddress;
        this.roadType = result.roadType;
        this.roadLevel = result.roadLevel;
        this.chargeType = result.chargeType;
        this.parkingCount = result.parkingCount;
        this.nowCount = result.nowCount;
        this.beginTime = result.beginTime;
        this.endTime = result.endTime;
        this.longitude = result.longitude;
        this.dimensionality = result.dimensionality;
        this.identifyFlag = result.identifyFlag;
        this.priceImg = result.priceImg;
        this.parkStatus = result.parkStatus;
        this.chargeSegment = result.chargeSegment;
        this.company = result.company;
        this.priceDescription = result.priceDescription;
        this.merchantPhone = result.merchantPhone;
        this.parkType = result.parkType;
    }
}
