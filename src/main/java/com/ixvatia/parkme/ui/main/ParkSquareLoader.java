/*
 * Finds parking lots around the device or a chosen point by asking TeslaService for lots inside a
 * rectangle built from a centre and a radius in metres. A fresh search resets the stored state and
 * widens the radius through 250, 500, 750 and 1000 m until a page comes back non-empty, then
 * records that radius. The radius and page calls reuse the stored custom point, fixed radius and
 * page index. Null means the task rejected a response or locating failed. An empty list means no
 * lots were found.
 */
package com.ixvatia.parkme.ui.main;

import android.content.Context;
import android.support.annotation.NonNull;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.ixvatia.base.AuthedTask;
import com.ixvatia.base.utils.DeviceUtil;
import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.common.location.LocationClient;
import com.ixvatia.tesla.TeslaService;
import com.ixvatia.tesla.bean.ParkInfo;
import com.ixvatia.tesla.response.BaseResponse;
import com.ixvatia.tesla.response.GenericResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class ParkSquareLoader {

    /**
     * 停车数为0时，从250到1000范围内以250的步长自动递增
     */
    public static final int SEARCH_RADIUS_250 = 250;

    public static final int SEARCH_RADIUS_500 = 500;

    public static final int SEARCH_RADIUS_750 = 750;

    public static final int SEARCH_RADIUS_1000 = 1000;

    public static final int DEFAULT_SEARCH_CODE = 2;

    public static final int PAGE_INDEX_START = 1;

    public static final int DEFAULT_PAGE_INDEX = PAGE_INDEX_START;

    public static final int SEARCH_MODE_ALT = 2;

    private static final int INITIAL_VALUE = 0;

    /**
     * Order matters: the first radius with a non-empty page wins, so smaller areas are preferred.
     */
    private static final int[] SEARCH_RADII = new int[]{SEARCH_RADIUS_250, SEARCH_RADIUS_500, SEARCH_RADIUS_750,
            SEARCH_RADIUS_1000};

    @Inject
    Session session;

    @Inject
    TeslaService teslaService;

    @Inject
    LocationClient locationClient;

    private Context context;

    /**
     * Only read and written through the accessors and reset by the fresh searches; no query in
     * this class sends it.
     */
    private int searchMode = DEFAULT_SEARCH_CODE;

    private int pageIndex = DEFAULT_PAGE_INDEX;

    /**
     * Zero (INITIAL_VALUE) means no radius was chosen, so loadParksWithPage widens again;
     * loadParksWithRadius sets it.
     */
    private int fixedRadius = 0;

    /**
     * Radius of the last non-empty result; it keeps its earlier value when a later single-radius
     * query comes back empty.
     */
    private int foundRadius = 0;

    /**
     * Degrees per metre, filled lazily by initRatios; zero means not computed yet.
     */
    private double latitudeRatio = 0;
    private double longitudeRatio = 0;
    private double screenRatio = 0;
    /**
     * Null means searches centre on the device location instead.
     */
    private LatLng customLocation = null;

    public ParkSquareLoader(Context context) {
        this.context = context;
        // Fills session, teslaService and locationClient, which every query needs, so it must run
        // before any load.
        App.getInstance().getObjectGraph().inject(this);
    }

    // 计算每米对应的经纬度差值以及屏幕比例，只计算一次
    private void initRatios(LatLng point) {
        if (latitudeRatio == 0) {
            // Example: 0.0001 degrees of latitude spans about 11.1 m, giving a latitudeRatio of
            // about 9e-6 degrees per metre.
            double degrees = 0.0001;
            double shiftedLatitude = Math.abs(point.latitude - degrees);
            double distance = DistanceUtil.getDistance(point, new LatLng(shiftedLatitude, point.longitude));
            latitudeRatio = degrees / distance;
            Timber.d("latitudeRatio:%f", latitudeRatio);
        }
        if (longitudeRatio == 0) {
            double degrees = 0.0001;
            // Longitude degrees shrink with latitude: at 30° the same 0.0001 step spans about 9.6
            // m, so the ratio is larger than the latitude one.
            double shiftedLongitude = Math.abs(point.longitude - degrees);
            double distance = DistanceUtil.getDistance(point, new LatLng(point.latitude, shiftedLongitude));
            longitudeRatio = degrees / distance;
            Timber.d("longitudeRatio:%f", longitudeRatio);
        }
        if (screenRatio == 0) {
            // In queryParkingAt only the latitude half-height is multiplied by this, so the
            // rectangle's height-to-width proportion follows it.
            screenRatio = DeviceUtil.getScreenRatio(context);
            Timber.d("screenRatio:%f", screenRatio);
        }
    }

    /**
     * Same as loadParksAtCurrentLocation, including its state reset.
     */
    public List<ParkInfo> loadParks(@NonNull AuthedTask task) {
        return loadParksAtCurrentLocation(task);
    }

    public int getFoundRadius() {
        return foundRadius;
    }

    public LatLng getCustomLocation() {
        return customLocation;
    }

    public int getSearchMode() {
        return searchMode;
    }

    public void setSearchMode(int searchMode) {
        this.searchMode = searchMode;
    }

    public List<ParkInfo> loadParksAtCurrentLocation(@NonNull AuthedTask task) {
        // 还原参数
        fixedRadius = 0;
        pageIndex = DEFAULT_PAGE_INDEX;
        searchMode = DEFAULT_SEARCH_CODE;
        foundRadius = 0;
        customLocation = null;
        LatLng point = locateCurrent();
        if (point != null) {
            for (int i = 0; i < SEARCH_RADII.length; ++i) {
                int radius = SEARCH_RADII[i];
                GenericResponse<List<ParkInfo>> response = queryParkingAt(point, radius, pageIndex);
                // A false check means the task has already taken the error, so null is returned,
                // which is distinct from an empty result.
                if (!task.checkResult(response)) {
                    return null;
                }
                if (!response.response.isEmpty()) {
                    foundRadius = radius;
                    return response.response;
                }
            }
            // All four radii were empty, so foundRadius stays 0.
            return new ArrayList<>();
        }
        Timber.d("get location failed!");
        // Routes the location failure through checkResult so the task ends with an error; the
        // task shows errorMessage (locateFail).
        BaseResponse errorResponse = new BaseResponse();
        errorResponse.errorCode = BaseResponse.ERR_LOCATE_FAIL;
        errorResponse.errorMessage = context.getString(R.string.locateFail);
        task.checkResult(errorResponse);
        return null;
    }

    public List<ParkInfo> loadParksAt(@NonNull AuthedTask task, @NonNull LatLng point) {
        fixedRadius = 0;
        pageIndex = DEFAULT_PAGE_INDEX;
        searchMode = DEFAULT_SEARCH_CODE;
        foundRadius = 0;
        // Stored so later radius and page calls query around this point instead of the device.
        customLocation = point;

        for (int i = 0; i < SEARCH_RADII.length; ++i) {
            int radius = SEARCH_RADII[i];
            GenericResponse<List<ParkInfo>> response = queryParkingAt(point, radius, pageIndex);
            if (!task.checkResult(response)) {
                return null;
            }
            if (!response.response.isEmpty()) {
                foundRadius = radius;
                return response.response;
            }
        }
        return new ArrayList<>();
    }

    public List<ParkInfo> loadParksWithRadius(@NonNull AuthedTask task, int radius) {
        // Stored before querying, even if the query fails, so later page calls keep this radius;
        // pageIndex is not reset, so the query uses the last page set.
        fixedRadius = radius;
        LatLng point;
        if (customLocation != null) {
            point = customLocation;
        } else {
            point = locateCurrent();
        }
        if (point == null) {
            Timber.d("get location failed!");
            // No error response goes through checkResult on this path; the failure is only logged.
            return null;
        }

        GenericResponse<List<ParkInfo>> response = queryParkingAt(point, radius, pageIndex);
        if (!task.checkResult(response)) {
            return null;
        }
        if (!response.response.isEmpty()) {
            foundRadius = radius;
            return response.response;
        }
        return new ArrayList<>();
    }

    public List<ParkInfo> loadParksWithPage(@NonNull AuthedTask task, int page) {
        // Stored before locating, so the page persists even when this call returns early.
        pageIndex = page;
        LatLng point;
        if (customLocation != null) {
            point = customLocation;
        } else {
            point = locateCurrent();
        }
        if (point == null) {
            Timber.d("get location failed!");
            return null;
        }

        GenericResponse<List<ParkInfo>> response;
        // With no fixed radius, each page request widens again, so page N comes from the first
        // radius whose page N is non-empty.
        if (fixedRadius == INITIAL_VALUE) {
            for (int i = 0; i < SEARCH_RADII.length; ++i) {
                int radius = SEARCH_RADII[i];
                response = queryParkingAt(point, radius, pageIndex);
                if (!task.checkResult(response)) {
                    return null;
                }
                if (!response.response.isEmpty()) {
                    foundRadius = radius;

                    return response.response;
                }
            }
        } else {
            response = queryParkingAt(point, fixedRadius, pageIndex);
            if (!task.checkResult(response)) {
                return null;
            }
            if (!response.response.isEmpty()) {
                foundRadius = fixedRadius;
                return response.response;
            }
        }
        return new ArrayList<>();
    }

    // 以中心点和半径计算查询矩形的两个对角点
    GenericResponse<List<ParkInfo>> queryParkingAt(LatLng point, int radius, int pageIndex) {
        // The ratios are computed from the first point queried and reused for later points.
        initRatios(point);
        // Example: radius 500, latitudeRatio 9e-6 and screenRatio 1.5 give a half-height of
        // 0.00675 degrees; point1 is the north-west corner and point2 the south-east one.
        LatLng point1 = new LatLng(point.latitude + latitudeRatio * radius * screenRatio, point.longitude
                - longitudeRatio * radius);
        LatLng point2 = new LatLng(point.latitude - latitudeRatio * radius * screenRatio, point.longitude
                + longitudeRatio * radius);
        // The token is read on every query; longitude precedes latitude for the centre and both
        // corners.
        return teslaService.queryParkingList(session.getToken(), pageIndex, point.longitude, point.latitude, point1.longitude,
                point1.latitude, point2.longitude, point2.latitude);
    }

    private LatLng locateCurrent() {
        BDLocation location;
        // Waits up to 5 seconds for a fix, then falls back to the last known position. Callers
        // treat a null result as a location failure. Held meanwhile, so locating runs even before
        // the screen's own hold in onResume.
        locationClient.acquire();
        location = locationClient.getLocation(5, TimeUnit.SECONDS);
        locationClient.release();
        if (location != null) {
            return new LatLng(location.getLatitude(), location.getLongitude());
        }
        return locationClient.getLastLatLng();
    }
}
