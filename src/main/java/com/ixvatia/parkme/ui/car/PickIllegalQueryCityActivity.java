/*
 * Lets the user pick a city from a JSON list bundled as a raw resource and returns its name and
 * code to the caller. onCreate binds the list, injects Gson and starts LoadIllegalQueryCityTask,
 * whose onResult stores the parsed list in cities and shows it through CityAdapter under sticky
 * alphaIndex headers. A tap looks up that list by position, returns the city as RESULT_OK extras
 * and finishes. LocateCityThread runs its own Looper and waits for a location that has a city, or
 * for 60 seconds.
 */
package com.ixvatia.parkme.ui.car;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixvatia.base.LoadingDialogTask;
import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.parkme.bean.IllegalQueryCity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStreamReader;
import java.util.List;

import javax.inject.Inject;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import timber.log.Timber;

public class PickIllegalQueryCityActivity extends BaseActivity {

    public static final String EXTRA_CITY_CODE = "CITY_CODE";
    public static final String EXTRA_CITY_NAME = "CITY_NAME";
    /**
     * Passed to both MobclickAgent.onPageStart and onPageEnd so the two calls pair up.
     */
    private static final String PAGE_NAME = "PickIllegalQueryCity";

    @InjectView(R.id.list)
    StickyListHeadersListView mList;

    @Inject
    Gson gson;

    /**
     * Set in onResult once parsing is done. The click handler indexes into it by list
     * position.
     */
    List<IllegalQueryCity> cities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks up mList in it.
        setContentView(R.layout.activity_pick_illegal_query_city);
        setTitle(R.string.title_activity_pick_illegal_query_city);
        setLeftIcon(R.drawable.nav_ico_back);
        ButterKnife.inject(this);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes cities directly because onResult gives the adapter this very
                // list, so row order and list order agree.
                IllegalQueryCity city = cities.get(position);

                Intent data = new Intent();
                data.putExtra(EXTRA_CITY_NAME, city.cityName);
                data.putExtra(EXTRA_CITY_CODE, city.cityCode);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // Must run before the task starts, because runTask reads the injected gson.
        App.getInstance().inject(this);
        new LoadIllegalQueryCityTask(this).execute();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        // Finishes without setResult, so the caller gets the default RESULT_CANCELED and no
        // extras.
        finish();
    }

    /**
     * Adapter over a fixed city list: each row shows cityName and each group header shows
     * alphaIndex, both in a single TextView inflated from its own layout.
     */
    private class CityAdapter extends BaseAdapter implements StickyListHeadersAdapter {

        private Context context;
        private List<IllegalQueryCity> cities;

        @Override
        public Object getItem(int position) {
            return getCity(position);
        }

        CityAdapter(Context context, List<IllegalQueryCity> cities) {
            this.context = context;
            this.cities = cities;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            TextView tv;
            // convertView is reused when the list hands one back, so the header layout's root must
            // itself be a TextView for the cast.
            if (convertView == null) {
                tv = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.list_item_city_header, parent, false);
            } else {
                tv = (TextView) convertView;
            }
            // String.valueOf of the same alphaIndex that getHeaderId returns, so the label matches
            // the group it heads.
            tv.setText(String.valueOf(getCity(position).alphaIndex));
            return tv;
        }

        @Override
        public long getHeaderId(int position) {
            // Adjacent rows with equal ids share one header, so the order of the JSON decides the
            // grouping.
            return cities.get(position).alphaIndex;
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        public IllegalQueryCity getCity(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv;
            if (convertView == null) {
                tv = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.list_item_city, parent, false);
            } else {
                tv = (TextView) convertView;
            }
            tv.setText(getCity(position).cityName);
            return tv;
        }
    }

    class LoadIllegalQueryCityTask extends LoadingDialogTask<Void, List<IllegalQueryCity>> {

        protected LoadIllegalQueryCityTask(Activity context) {
            super(context);
        }

        @Override
        protected List<IllegalQueryCity> runTask(Void... params) throws Exception {
            // try-with-resources closes the reader, and with it the raw stream, whether parsing
            // returns or throws.
            try (InputStreamReader isr =
                    new InputStreamReader(getResources().openRawResource(R.raw.wz_cities))) {
                // The anonymous TypeToken captures the full List<IllegalQueryCity> type, so Gson
                // builds IllegalQueryCity elements rather than maps.
                return gson.fromJson(isr, new TypeToken<List<IllegalQueryCity>>() {
                        }.getType());
            }
        }

        @Override
        protected void onResult(List<IllegalQueryCity> cities) {
            super.onResult(cities);
            // Stored before the adapter is set, so a tap on any shown row finds a loaded list.
            PickIllegalQueryCityActivity.this.cities = cities;
            PickIllegalQueryCityActivity.this.mList.setAdapter(
                    new CityAdapter(PickIllegalQueryCityActivity.this,
                            PickIllegalQueryCityActivity.this.cities));
        }
    }

    /**
     * Finds the device's city on its own thread: run prepares a Looper, schedules a quit after 60
     * seconds, starts the location client, then blocks in Looper.loop until a quit.
     */
    class LocateCityThread extends Thread implements BDLocationListener {

        /**
         * Shared between run, the timeout and onReceiveLocation; set before locating starts, so
         * the callbacks find it.
         */
        Looper looper;
        private LocationClient locationClient;

        private LocateCityThread() {
        }

        @Override
        public void run() {
            // prepare must come first: myLooper and the Handler below need this thread's Looper.
            Looper.prepare();

            looper = Looper.myLooper();
            Handler handler = new Handler(looper);
            // 60 秒内未定位成功则结束线程
            Runnable timeout = new Runnable() {
                @Override
                public void run() {
                    looper.quit();
                    Timber.d("stop thread for timeout!");
                }
            };
            handler.postDelayed(timeout, 60000);

            // Started after the timeout is posted, so even a client that never reports still ends
            // the loop after 60000 ms.
            startLocating();

            // Blocks here; run, and so the thread, returns only after quit.
            Looper.loop();
        }

        private void startLocating() {
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(
                    LocationClientOption.LocationMode.Battery_Saving);//设置定位模式为低功耗
            option.setCoorType("bd09ll");//设置返回的定位结果坐标系
            // 2000 ms between requests, so results keep arriving until one carries a city.
            option.setScanSpan(2000);//设置发起定位请求的间隔
            option.setIsNeedAddress(true);//设置需要地址信息
            option.setNeedDeviceDirect(false);//设置不需要设备方向结果

            locationClient = new LocationClient(App.getInstance(), option);
            locationClient.registerLocationListener(this);
            locationClient.start();
        }

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Results without a city are ignored and the client keeps polling.
            if (bdLocation != null && bdLocation.getCity() != null) {
                Timber.d("receiver location:" + bdLocation.getCity());
                // stop only if still running, then quit so Looper.loop in run returns.
                if (locationClient.isStarted()) {
                    locationClient.stop();
                }
                looper.quit();
                Timber.d("stop thread for located!");
            }
        }
    }

}
