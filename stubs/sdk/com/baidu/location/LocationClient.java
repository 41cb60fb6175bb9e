// Stand-in for the Baidu location SDK's LocationClient: the device's position comes from the system property
// "location" ("lat,lng,city"); a started client delivers it on the main thread at start and every scan span,
// requestLocation delivers one more. With the property unset no fix comes.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final LocationClientOption option;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean started;
    private volatile BDLocation lastLocation;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            deliver();
            if (option.scanSpan > 0) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context, LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(scan);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scan);
    }

    public boolean isStarted() {
        return started;
    }

    /** 0: a fix is on its way; 1: the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver();
            }
        });
        return 0;
    }

    public BDLocation getLastKnownLocation() {
        return lastLocation;
    }

    private void deliver() {
        String setting = System.getProperty("location");
        if (!started || setting == null) {
            return;
        }
        String[] parts = setting.split(",");
        lastLocation = new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                option.needAddress && parts.length > 2 ? parts[2].trim() : null);
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(lastLocation);
        }
    }
}
