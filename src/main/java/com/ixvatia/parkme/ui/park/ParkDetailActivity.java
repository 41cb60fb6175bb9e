/*
 * Shows one parking lot from the ParkInfo in the launching intent, refreshes its details through
 * TeslaService, starts turn-by-turn navigation to the lot, and lets users report its empty-stall
 * count. onCreate binds views and injects dependencies before anything reads them, then starts
 * FetchParkDetailInfoTask and navigation-engine init. A report passes through onUploadStallNumber,
 * the dialog callback ParkDetailActivity$3, UpdateParkStallNumberTask and saveUpdateTime.
 * saveUpdateTime stores a per-park timestamp that isStallNumberStale reads to block a new report
 * within 30 minutes of the last one.
 */
package com.ixvatia.parkme.ui.park;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.navisdk.BNaviEngineManager;
import com.baidu.navisdk.BaiduNaviManager;
import com.ixvatia.base.LoadingDialogTask;
import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.tesla.TeslaService;
import com.ixvatia.tesla.bean.CustomerParkDetail;
import com.ixvatia.tesla.bean.ParkInfo;
import com.ixvatia.tesla.response.BaseResponse;
import com.ixvatia.tesla.response.GenericResponse;
import com.github.kevinsawicki.wishlist.Toaster;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import javax.inject.Inject;

import timber.log.Timber;

public class ParkDetailActivity extends BaseActivity {
    /**
     * Intent extra keys shared by the two createIntent methods and onCreate; the two location keys
     * are optional.
     */
    private static final String KEY_PARK_INFO = "PARK_INFO";
    private static final String KEY_LNG = "LNG";
    private static final String KEY_LAT = "LAT";
    private static final String PAGE_NAME = "ParkDetail";
    /**
     * Upload times are kept in this preferences file under the park id plus UPDATE_TIME_SUFFIX, so
     * park 42 uses the key "42_UpdateTime".
     */
    private static final String PREF_STALL_UPDATE = "StallUpdate";
    private static final String UPDATE_TIME_SUFFIX = "_UpdateTime";

    @Inject
    TeslaService teslaService;
    @Inject
    Session session;

    /**
     * Set from the intent in onCreate, then read by the display, navigation, dialog and upload
     * code.
     */
    ParkInfo parkInfo;
    @InjectView(R.id.btnTitleLeft)
    ImageButton mBtnTitleLeft;
    @InjectView(R.id.tvTitle)
    TextView mTvTitle;
    @InjectView(R.id.tvParkName)
    TextView mTvParkName;
    @InjectView(R.id.tvParkAddress)
    TextView mTvParkAddress;
    @InjectView(R.id.tvUploadNumber)
    TextView mTvUploadNumber;
    @InjectView(R.id.rlParkInfo)
    RelativeLayout mRlParkInfo;
    @InjectView(R.id.tvType)
    TextView mTvType;
    @InjectView(R.id.tvStallNumber)
    TextView mTvStallNumber;
    @InjectView(R.id.tvEmptyStallNumber)
    TextView mTvEmptyStallNumber;
    @InjectView(R.id.tvChargeStandard)
    TextView mTvChargeStandard;

    private double longitude, latitude;

    /**
     * No start location is stored, so navigation starts from the companyLocation resource.
     */
    public static Intent createIntent(ParkInfo parkInfo) {
        // Failing here keeps a null ParkInfo out of the intent, because onCreate reads its fields
        // without a check.
        if (parkInfo == null) {
            throw new NullPointerException("ParkInfo should not be null");
        }
        Intent intent = new Intent(App.getInstance(), ParkDetailActivity.class);
        intent.putExtra(KEY_PARK_INFO, parkInfo);

        return intent;
    }

    public static Intent createIntentWithLocation(ParkInfo parkInfo, double latitude, double longitude) {
        if (parkInfo == null) {
            throw new NullPointerException("ParkInfo should not be null");
        }
        Intent intent = new Intent(App.getInstance(), ParkDetailActivity.class);
        intent.putExtra(KEY_PARK_INFO, parkInfo);
        intent.putExtra(KEY_LNG, longitude);
        intent.putExtra(KEY_LAT, latitude);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The translucent status flag exists only from API 19 (KitKat), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.activity_park_detail);

        // View binding must follow setContentView so the ids resolve. Object-graph injection must
        // come before FetchParkDetailInfoTask, which uses teslaService and session.
        ButterKnife.inject(this);
        App.getInstance().getObjectGraph().inject(this);

        Intent intent = getIntent();
        // An intent with no extras cannot carry a ParkInfo, so the screen closes instead of
        // showing empty data.
        if (intent.getExtras() == null) {
            Timber.e("invalid argument!");
            finish();
        } else {
            parkInfo = intent.getParcelableExtra(KEY_PARK_INFO);
            //没有定位时使用companyLocation资源中的坐标 latitude,longitude
            String[] company = getString(R.string.companyLocation).split(",");
            // The resource is read as "latitude,longitude", so index 1 is the longitude fallback
            // and index 0 the latitude fallback; each fallback is parsed even when the extra is
            // present.
            longitude = intent.getDoubleExtra(KEY_LNG, Double.parseDouble(company[1]));
            latitude = intent.getDoubleExtra(KEY_LAT, Double.parseDouble(company[0]));

            //初始页面
            mBtnTitleLeft.setVisibility(View.VISIBLE);
            mTvTitle.setText(R.string.title_activity_park_detail);
            // The ParkInfo from the intent is shown at once; FetchParkDetailInfoTask later
            // overwrites the name and address and fills the remaining fields.
            showParkInfo();
            //获取停车场详情
            new FetchParkDetailInfoTask(this).execute(String.valueOf(parkInfo.id));

            // getStorageDirectory returns null when external storage is not mounted, and that
            // value goes to the engine unchanged; naviEngineListener sets engineInitialized on
            // success.
            BaiduNaviManager.getInstance().initEngine(this, getStorageDirectory(), naviEngineListener, null);
        }
    }

    @Override
    public void onResume() {
        // onPageStart here and onPageEnd in onPause mark each visible period under the same
        // PAGE_NAME.
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart(PAGE_NAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd(PAGE_NAME);
    }

    @OnClick(R.id.btnTitleLeft)
    void onHeadLeft(){
        finish();
    }

    /**
     * The destination coordinates follow the same latitude-then-longitude order as the start pair,
     * so parkInfo.dimensionality fills the latitude slot. The callback ParkDetailActivity$2 opens
     * the navigation screen.
     */
    @OnClick(R.id.btnNavi)
    void onNavi(){
        // Starts from the intent's location, or companyLocation when the activity was built without one.
        BaiduNaviManager.getInstance().launchNavigator(this,
                latitude,
                longitude,
                "当前位置",
                parkInfo.dimensionality,
                parkInfo.longitude,
                parkInfo.parkName,
                2,
                true,
                1,
                new ParkDetailActivity$2(this));

    }

    @OnClick(R.id.tvUploadNumber)
    void onUploadStallNumber() {
        // An upload within the last 30 minutes for this park blocks a new one with a short
        // message; otherwise the dialog's positive button runs ParkDetailActivity$3.
        if(!isStallNumberStale()){
            Toaster.showShort(this, R.string.e114);
            return;
        }

        new MaterialDialog.Builder(this)
                .title(R.string.uploadStallNumber)
                .customView(R.layout.dlg_upload_stall_number, true)
                .positiveText(R.string.sure)
                .negativeText(android.R.string.cancel)
                .callback(new ParkDetailActivity$3(this))
                .build().show();
    }

    private void showParkInfo() {
        mTvParkName.setText(parkInfo.parkName);
        mTvParkAddress.setText(parkInfo.parkAddress);
        // A lot with identifyFlag 1 hides the upload control, so only other lots can report empty
        // stalls.
        mTvUploadNumber.setVisibility(parkInfo.identifyFlag == 1 ? View.GONE : View.VISIBLE);
    }

    private void showParkDetail(CustomerParkDetail parkDetail) {
        mTvParkName.setText(parkDetail.parkName);
        mTvParkAddress.setText(parkDetail.parkAddress);
        mTvType.setText(getParkTypeName(parkDetail.parkType));
        mTvStallNumber.setText(String.valueOf(parkDetail.parkingCount));
        // nowCount fills the empty-stall view, which is the same view UpdateParkStallNumberTask
        // later updates after an upload.
        mTvEmptyStallNumber.setText(String.valueOf(parkDetail.nowCount));
        mTvChargeStandard.setText(parkDetail.priceDescription);
    }

    boolean engineInitialized = false;
    private BNaviEngineManager.NaviEngineInitListener naviEngineListener = new ParkDetailActivity$1(this);

    /**
     * 获取sd卡目录
     */
    private String getStorageDirectory() {
        String dir = null;
        String state = Environment.getExternalStorageState();
        // The external storage root path is returned only when the media is mounted; in any other
        // state the method returns null.
        if (state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            File SDdir = Environment.getExternalStorageDirectory();
            dir = SDdir.toString();
        }
        return dir;
    }


    /**
     * 获取泊车类型名字
     */
    private String getParkTypeName(int type) {
        String name;
        // For example, type 2 gives parkType_ground, while 0, a negative value, or 4 and above
        // give park_unknownType.
        switch (type) {
            case 1:
                name = getString(R.string.parkType_road);
                break;
            case 2:
                name = getString(R.string.parkType_ground);
                break;
            case 3:
                name = getString(R.string.parkType_underground);
                break;
            default:
                name = getString(R.string.park_unknownType);
                break;
        }

        return name;
    }

    /**
     * 获取道路类型名字
     */
    private String getRoadTypeName(int type) {
        String[] roadTypeNames = getResources().getStringArray(R.array.roadType);
        // The codes are 1-based: type 1 reads array index 0. Type 0, or a type past the array
        // length, falls back to park_unknownType, so no index goes out of bounds.
        if (roadTypeNames.length > (type - 1) && type > 0)
            return roadTypeNames[type - 1];

        return getString(R.string.park_unknownType);
    }

    /**
     * 获取道路等级名字
     */
    private String getRoadLevelName(int level) {
        String[] roadLevelNames = getResources().getStringArray(R.array.roadLevel);
        // Uses the same 1-based lookup as getRoadTypeName, applied to the roadLevel array.
        if (roadLevelNames.length > (level - 1) && level > 0)
            return roadLevelNames[level - 1];

        return getString(R.string.park_unknownType);
    }

    /**
     * 判断停车位数量是否是过期数据
     */
    private boolean isStallNumberStale() {
        SharedPreferences sp = getSharedPreferences(PREF_STALL_UPDATE, Activity.MODE_PRIVATE);
        long lastUpdateTime = sp.getLong(parkInfo.id + UPDATE_TIME_SUFFIX, 0l);
        // 30*60*1000 is 1,800,000 ms, or 30 minutes. A park that was never uploaded reads the
        // default 0, so the gap is the whole current epoch time and the method returns true.
        if (System.currentTimeMillis() - lastUpdateTime > 30*60*1000)
            return true;

        return false;
    }

    /**
     * 保存上传的时间
     */
    private void saveUpdateTime() {
        SharedPreferences sp = getSharedPreferences(PREF_STALL_UPDATE, Activity.MODE_PRIVATE);
        // Stores the current time under the park's key, which restarts the 30-minute window
        // checked by isStallNumberStale; commit writes synchronously.
        sp.edit().putLong(parkInfo.id + UPDATE_TIME_SUFFIX, System.currentTimeMillis()).commit();
    }

    /**
     * 获取停车场信息
     */
    class FetchParkDetailInfoTask extends LoadingDialogTask<String, CustomerParkDetail> {

        FetchParkDetailInfoTask(Activity activity) {
            super(activity);
        }

        @Override
        protected void onResult(CustomerParkDetail parkDetail) {
            super.onResult(parkDetail);

            // runTask returns a null detail when checkResult rejects the response, and in that
            // case the ParkInfo display stays in place.
            if (parkDetail != null) {
                showParkDetail(parkDetail);
            }
        }

        @Override
        protected CustomerParkDetail runTask(String... params) throws Exception {
            GenericResponse response = teslaService.queryParkDetailInfo(session.getToken(), params[0]);
            CustomerParkDetail detail = null;

            if (checkResult(response)) {
                detail = (CustomerParkDetail) response.response;
            }

            return detail;
        }
    }

    /**
     * 上传空车位数
     */
    class UpdateParkStallNumberTask extends LoadingDialogTask<Integer, Void> {
        /**
         * runTask writes this field from its argument and onResult reads it, so it carries the
         * uploaded count between the two.
         */
        private int stallNumber;

        protected UpdateParkStallNumberTask(Activity activity) {
            super(activity);
        }

        @Override
        protected void onResult(Void v) {
            super.onResult(v);

            mTvEmptyStallNumber.setText(String.valueOf(stallNumber));
            // Showing the new count and stamping the time together keeps the view and the
            // 30-minute upload lock tied to the same upload.
            saveUpdateTime();
        }

        @Override
        protected Void runTask(Integer... params) throws Exception {
            stallNumber = params[0];
            BaseResponse response = teslaService.updateParkCount(session.getToken(), parkInfo.id, stallNumber);

            // The task produces no value: runTask returns null whenever it completes, and only the
            // update call's side effect matters.
            checkResult(response);

            return null;
        }
    }
}
