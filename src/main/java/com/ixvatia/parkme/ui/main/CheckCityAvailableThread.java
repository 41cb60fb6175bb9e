/*
 * Background thread that runs its own Looper, starts location updates and reports through Callback
 * whether the located city appears in the remote config string "cities_online". run sets looper,
 * posts a 60-second timeout on it, starts locating and then blocks in Looper.loop until a location
 * with a city or the timeout quits the looper.
 */
package com.ixvatia.parkme.ui.main;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixvatia.parkme.App;
import com.umeng.analytics.MobclickAgent;

import timber.log.Timber;

public class CheckCityAvailableThread extends Thread implements BDLocationListener {
    private LocationClient locationClient;
    private Callback callback;
    Looper looper;

    public CheckCityAvailableThread(CheckCityAvailableThread.Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onResult(boolean available);
    }

    @Override
    public void run() {
        Looper.prepare();
        looper = Looper.myLooper();
        new Handler(looper).postDelayed(new Runnable() {
            @Override
            public void run() {
                // On timeout locating stops and the looper quits without calling the callback, so
                // callers get no result.
                locationClient.stop();
                looper.quit();
                Timber.d("stop thread for timeout!");
            }
        }, 60 * 1000);
        // Locating starts only after looper is assigned and the timeout is posted, so
        // onReceiveLocation always has a looper to quit.
        startLocating();
        Looper.loop();
    }

    private void startLocating() {
        // 定位方式设置
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        option.setCoorType("bd09ll");// 返回得坐标类型
        option.setScanSpan(2000);// 设置发起定位请求的间隔时间为2000ms
        option.setIsNeedAddress(true);// 包含经纬度和地址信息在内的更多数据
        option.setNeedDeviceDirect(false);// 不返回手机方向

        locationClient = new LocationClient(App.getInstance(), option);
        locationClient.registerLocationListener(this);
        locationClient.start();
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Fixes without a city are ignored and locating keeps running, so only a later fix or the
        // timeout ends the thread.
        if (bdLocation == null || bdLocation.getCity() == null) {
            return;
        }
        Timber.d("receiver location:" + bdLocation.getCity());
        if (locationClient.isStarted()) {
            locationClient.stop();
        }
        boolean available = false;

        String citiesOnline = MobclickAgent.getConfigParams(App.getInstance(), "cities_online");
        if (!TextUtils.isEmpty(citiesOnline)) {
            // This is a plain substring match: a city counts as available if its name occurs
            // anywhere in the config value, and an empty or missing value gives false.
            available = citiesOnline.contains(bdLocation.getCity());
        }
        callback.onResult(available);
        looper.quit();
        Timber.d("stop thread for located!");
    }
}
