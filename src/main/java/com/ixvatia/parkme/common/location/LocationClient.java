package com.ixvatia.parkme.common.location;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.ixvatia.parkme.App;
import com.squareup.otto.Bus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Wraps Baidu's location SDK as a reference-counted source of position fixes. Callers acquire to
 * start periodic high-accuracy locating and release to stop it. Each fix is posted on the Otto
 * bus, kept as the only entry of a one-slot queue and saved as float latitude and longitude in
 * default SharedPreferences. getLocation returns Baidu's cached fix when it is under a minute old;
 * otherwise requestLocation starts a new request and blocks on the queue until a fix arrives or
 * the timeout passes. destroy detaches from Baidu and the bus, and the instance is not usable
 * afterwards.
 */
public class LocationClient implements BDLocationListener {
  /**
   * Age limit for reusing Baidu's cached fix in getLocation: 60 × 1000 = 60,000 ms.
   */
  private static final int LOCATE_TIMEOUT_MS = 60 * 1000;

  private static final String PREF_KEY_LATITUDE = "LAST_LATITUDE";
  private static final String PREF_KEY_LONGITUDE = "LAST_LONGITUDE";

  com.baidu.location.LocationClient baiduClient;
  /**
   * With capacity 1 the queue holds at most the newest fix, which requestLocation waits on.
   */
  final BlockingQueue<BDLocation> locationQueue = new ArrayBlockingQueue<BDLocation>(1);

  /**
   * Counts outstanding acquire calls; when a fix arrives while it is below 1, locating is stopped.
   */
  private AtomicInteger clientHoldCount = new AtomicInteger();

  @Inject Bus bus;

  public LocationClient() {
    initBaiduClient();

    // Injection has to come before register, because bus stays null until the graph fills it.
    App.getInstance().getObjectGraph().inject(this);

    bus.register(this);
  }

  private void initBaiduClient() {
    LocationClientOption option = new LocationClientOption();
    //设置定位模式：高精度
    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

    //设置返回经纬度坐标类型：bd09ll 百度经纬度坐标
    option.setCoorType("bd09ll");

    //设置发起定位请求的间隔，单位ms
    option.setScanSpan(5000);

    //设置不需要地址信息
    option.setIsNeedAddress(false);

    //设置需要设备方向信息
    option.setNeedDeviceDirect(true);

    baiduClient = new com.baidu.location.LocationClient(App.getInstance(), option);
    // Baidu then calls onReceiveLocation for every fix, whether periodic or answering
    // requestLocation.
    baiduClient.registerLocationListener(this);
  }

  @Override
  public void onReceiveLocation(BDLocation location) {
    bus.post(location);
    Timber.d("post location result.");
    //注册了定位结果监听者，但没有 acquire(hold) 本 LocationClient，停止定位
    if (clientHoldCount.get() < 1) {
      baiduClient.stop();
      Timber.d("stop LocationClient for no client hold me.");
    }

    // The older fix is dropped first because add on a full ArrayBlockingQueue throws
    // IllegalStateException.
    if (locationQueue.size() > 0) {
      locationQueue.poll();
      Timber.d("mLocateResult is not empty, remove head.");
    }
    locationQueue.add(location);
    Timber.d("add location result to mLocateResult.");

    //保存定位结果，应用重启后直接使用
    PreferenceManager.getDefaultSharedPreferences(App.getInstance())
        .edit()
        .putFloat(PREF_KEY_LATITUDE, (float) location.getLatitude())
        .putFloat(PREF_KEY_LONGITUDE, (float) location.getLongitude())
        .apply();
    Timber.d("save coordinate to preference.");
  }


  /**
   * 返回缓存中的地址 不保证最新
   */
  public BDLocation getLastLocation() {
    return baiduClient.getLastKnownLocation();
  }

  /**
   * 返回保存在 Preference Manager 中最后一次的坐标
   */
  public LatLng getLastLatLng() {
    SharedPreferences sp = PreferenceManager
        .getDefaultSharedPreferences(App.getInstance());
    float lastLatitude = sp.getFloat(PREF_KEY_LATITUDE, 0.0f);
    float lastLongitude = sp.getFloat(PREF_KEY_LONGITUDE, 0.0f);

    // A coordinate of exactly 0.0 means nothing was saved, so null is returned. For example, a
    // saved (39.9, 116.4) gives that LatLng, and empty preferences give null.
    return 0.0f != lastLatitude && 0.0f != lastLongitude
        ? new LatLng(lastLatitude, lastLongitude)
        : null;
  }

  /**
   * 尽快获取定位到定位结果，尽量避免实时定位
   */
  public BDLocation getLocation(int timeout, TimeUnit timeUnit) {
    BDLocation lastLocation = getLastLocation();
    // A missing or unparseable fix time counts as 0, so intervalMs becomes the whole current epoch
    // time and a fresh request is made.
    long lastFetchTime = null != lastLocation ? parseBdTime(lastLocation) : 0;
    long intervalMs = System.currentTimeMillis() - lastFetchTime;
    // Example: a fix stamped 20 s ago gives 20,000 < 60,000 and is returned as is, while one from
    // 90 s ago gives 90,000, so requestLocation runs.
    return null != lastLocation && intervalMs < LOCATE_TIMEOUT_MS
        ? lastLocation
        : requestLocation(timeout, timeUnit);
  }

  /**
   * 向百度LBS 请求最新定位，成功时返回最新结果，返回码为 6 时返回缓存结果，否则返回 null
   */
  public synchronized BDLocation requestLocation(int timeout, TimeUnit timeUnit) {
    // Code 0 waits for the next fix and code 6 returns the cached fix. Any other code, a timeout
    // or an interrupt returns null. An older fix still queued is dropped so the wait gets a new one.
    locationQueue.clear();
    int ret = baiduClient.requestLocation();

    BDLocation location = null;
    // Waiting here holds this object's lock, so other requestLocation callers block for up to the
    // same timeout.
    if (ret == 0) {
      //请求已发起，等待定位结果
      try {
        location = locationQueue.poll(timeout, timeUnit);
      } catch (InterruptedException e) {
        Timber.e(e, "@getExactLocation");
        // Restores the interrupt flag that the throw cleared, so callers can still see the
        // interruption.
        Thread.currentThread().interrupt();
      }
    } else if (ret == 6) {
      //返回缓存中的定位结果
      location = getLastLocation();
    }

    return location;
  }

  public void acquire() {
    int count = clientHoldCount.incrementAndGet();
    Timber.d("sb hold, %d client hold location.", count);

    // Baidu is started only when it is not already running, so repeated acquires do not restart
    // it.
    if (count > 0) {
      if (!baiduClient.isStarted()) {
        baiduClient.start();
      }
    }
  }

  public void release() {
    int count = clientHoldCount.decrementAndGet();
    Timber.d("sb release, %d client hold location.", count);

    // Stops once no holder is left; while any holder remains, locating keeps running.
    if (count < 1) {
      baiduClient.stop();
    }
  }

  public void destroy() {
    // The null check turns a second destroy call into a no-op on the Baidu side.
    if (baiduClient != null) {
      baiduClient.unRegisterLocationListener(this);
      baiduClient.stop();
      baiduClient = null;
    }

    if (bus != null) {
      bus.unregister(this);
    }
  }

  private long parseBdTime(BDLocation location) {
    long lastFetchTime = 0;
    try {
      // Reads Baidu's time string as yyyy-MM-dd HH:mm:ss in the device's default time zone. A
      // mismatch is logged and 0 is returned.
      lastFetchTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
          .parse(location.getTime())
          .getTime();
    } catch (ParseException e) {
      Timber.e(e, "parseBdTime");
    }

    return lastFetchTime;
  }

}
