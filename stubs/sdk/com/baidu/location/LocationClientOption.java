// Stand-in for the Baidu location SDK's LocationClientOption: how often fixes come and whether they carry the city.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving }

    int scanSpan;
    boolean needAddress;

    /** Every mode gives the same fix here: it comes from a setting. */
    public void setLocationMode(LocationMode mode) {
    }

    /** Coordinates are given as they are set (bd09ll). */
    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes; 0 gives one fix at start. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** There is no compass here. */
    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }
}
