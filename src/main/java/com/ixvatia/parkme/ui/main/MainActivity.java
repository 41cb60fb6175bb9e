/*
 * Runs the main parking screen: a Baidu map fragment in R.id.mapContainer and an order card
 * fragment in R.id.container, with a left drawer menu and a dismissible message panel. Fragments
 * report back through the callback interfaces it implements; map events go to ParkMapFragment,
 * while order events go to the inner OrderContainer, which holds the current order and swaps the
 * card between park, pick-car and order-detail fragments. Each onResume re-queries the last order
 * unless it follows onActivityResult, and registers for Otto messages and location until onPause.
 * Two background checks started in onCreate report back through onResult and onNoIllegalPattern.
 */
package com.ixvatia.parkme.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.BNaviEngineManager;
import com.baidu.navisdk.BaiduNaviManager;
import com.ixvatia.base.ProgressAuthedTask;
import com.ixvatia.base.utils.DeviceUtil;
import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.parkme.client.push.Message;
import com.ixvatia.parkme.common.location.LocationClient;
import com.ixvatia.parkme.ui.SettingsActivity;
import com.ixvatia.parkme.ui.address.StaredAddressActivity;
import com.ixvatia.parkme.ui.car.IllegalQueryActivity;
import com.ixvatia.parkme.ui.car.IllegalQueryPatternActivity;
import com.ixvatia.parkme.ui.car.MyCarsActivity;
import com.ixvatia.parkme.ui.info.ShareAppActivity;
import com.ixvatia.parkme.ui.navi.BaiduNaviActivity;
import com.ixvatia.parkme.ui.order.MyOrdersActivity;
import com.ixvatia.parkme.ui.order.OrderDetailActivity;
import com.ixvatia.parkme.ui.order.OrderDetailFragment;
import com.ixvatia.parkme.ui.park.ParkDetailActivity;
import com.ixvatia.parkme.ui.wallet.MyCouponsActivity;
import com.ixvatia.tesla.TeslaService;
import com.ixvatia.tesla.bean.AddressInfo;
import com.ixvatia.tesla.bean.Coupon;
import com.ixvatia.tesla.bean.OrderInfo;
import com.ixvatia.tesla.bean.ParkInfo;
import com.ixvatia.tesla.response.GenericResponse;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MainActivity extends BaseActivity implements CheckCityAvailableThread.Callback,
        CheckHasIllegalPatternThread.Callback, MenuFragment.MenuInteractor, ParkMapFragment
        .ParkOprCallback, ToParkFragment.ToParkCallback, ToPickCarFragment.PickCarSuccessCallback,
        OrderDetailFragment.onPayAction {


    /**
     * Request code for the starred-address screen; onActivityResult matches it to feed the chosen
     * address to the park search.
     */
    private static final int REQUEST_ADDRESS = 1;
    /**
     * Intent extra key under which newIntent stores the order and onCreate reads it back.
     */
    private static final String EXTRA_ORDER = "ORDER";
    /**
     * Preference key set to true once the illegal-query overlay is tapped; while it is false,
     * checkIllegalQuery starts the pattern check on each onCreate.
     */
    private static final String PREF_ILLEGAL_QUERY_SHOWN = "ILLEGAL_QUERY_POST_SHOWN";

    @InjectView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;       //滑动控制条
    @InjectView(R.id.llMsgPanel)
    LinearLayout mLlMsgPanel;
    @InjectView(R.id.tvMsg)
    TextView mTvMsg;

    /**
     * Created lazily by ensureFilterPopup on the first openFilter and reused afterwards.
     */
    private FilterPopupWindow filterPopup;

    /**
     * Filled by the object graph in onCreate through MainActivity$$InjectAdapter, before any of
     * these services is used.
     */
    @Inject
    TeslaService teslaService;
    @Inject
    Session session;
    @Inject
    LocationClient locationClient;
    @Inject
    Bus bus;

    /**
     * Created once in onCreate; the park list, filter and parked-car calls all target this
     * instance.
     */
    ParkMapFragment parkMapFragment;  // 地图界面部分
    OrderContainer orderContainer;    // 订单展示部分

    /**
     * True between onResume and onPause.
     */
    private boolean resumed = false;
    /**
     * Set by onActivityResult, which runs before onResume, so the next onResume skips one order
     * re-query and clears the flag.
     */
    private boolean returnedFromActivity = false;

    /**
     * Milliseconds the delayed menu actions wait after closing the drawer; openMyCoupons,
     * openShare and openIllegalQuery start their screens at once instead.
     */
    private int drawerDelay = 200;       //滑动侧边栏的时间间隔

    /**
     * Created with the activity on the main thread, so every runnable posted to it runs on the UI
     * thread.
     */
    private Handler handler = new Handler();

    /**
     * Uses the application instance as context, so callers need no Context of their own; the order
     * travels as a Parcelable extra.
     */
    public static Intent newIntent(OrderInfo order) {  //新建一个Intent
        Intent intent = new Intent(App.getInstance(), MainActivity.class);
        intent.putExtra(EXTRA_ORDER, order);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before setContentView and the fragment setup, because onResume and the
        // fragment callbacks read the injected services.
        App.getInstance().getObjectGraph().inject(this);  //依赖注入
        setContentView(R.layout.activity_main);
        // Must follow setContentView, since the injector looks the views up in the inflated layout
        // and fails if a required one is missing.
        ButterKnife.inject(this);

        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(getApplicationContext());

        // Built after the SDK initialization above; its starting map center comes from
        // currentLatLng.
        parkMapFragment = createParkMapFragment();
        orderContainer = new OrderContainer();
        // Set directly because the transaction below places this fragment without going through
        // replaceFragment, so the container's record still matches the card shown.
        orderContainer.fragment = ToParkFragment.newInstance();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.mapContainer, parkMapFragment)
                .replace(R.id.container, orderContainer.fragment)
                .commit();
        // 从我的订单打开（newIntent）时显示该订单的卡片，在地图建好之后
        final OrderInfo order = getIntent().getParcelableExtra(EXTRA_ORDER);
        if (order != null) {
            // Posting defers the card swap to a later pass of the main loop, after this onCreate
            // has returned.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    orderContainer.setPickingOrder(order);
                }
            });
        }
        showSignInCoupon();

        UmengUpdateAgent.update(this);
        MobclickAgent.updateOnlineConfig(this);
        // 检查可用的城市列表
        new CheckCityAvailableThread(this).start();
        // 检查是否有违章信息录入
        checkIllegalQuery();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // onActivityResult set this flag, so a return from a screen started for result does not
        // trigger the query; every other resume does.
        if (returnedFromActivity) {
            returnedFromActivity = false;
        } else {
            // Posted so that the query starts only after onResume returns.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    orderContainer.resumeLastOrder();  // 程序恢复时查询订单状态，同时更新界面
                }
            });
        }
        // acquire and release are paired with onResume and onPause, so location is tracked only
        // while the screen is in front.
        locationClient.acquire();
        bus.register(this);  // 推送的订单进度只在前台时更新卡片，其余由恢复时的查询补上
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        locationClient.release();
        bus.unregister(this);
    }

    @Subscribe
    public void onOrderMessage(Message message) {  // PushReceiver 转来的停车成功、提车成功
        // Park success puts the pick-car card up with the pushed order; pick-car success goes
        // through showOrderOrPark, which picks the detail card or the parking card by amount. Any
        // other message type is ignored.
        if (message.messageType == Message.TYPE_PARK_SUCCESS) {
            orderContainer.setPickingOrder(toOrderInfo(message));
        } else if (message.messageType == Message.TYPE_PICK_CAR_SUCCESS) {
            orderContainer.showOrderOrPark(toOrderInfo(message));
        }
    }

    @OnClick(R.id.btnClearMsg)
    void hideMsgPanel() {  // 隐藏消息面板
        mLlMsgPanel.setVisibility(View.GONE);
    }


    @Override
    public void openProfile() {   //打开或关闭侧边栏
        // Toggles the left drawer: it opens when closed and closes when open.
        if (!mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.openDrawer(Gravity.LEFT);
        } else {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    @Override
    public void onParksLoaded(List<ParkInfo> result, LatLng center, int searchMode) {
        // 在地图上展示附近的车场
        parkMapFragment.showParkList(result, center, searchMode);
    }

    @Override
    public void onSchemeChanged(int scheme) {
        // 最优车位提示
        parkMapFragment.selectSchemePark(scheme);
    }


    @Override
    public void openMyOrder() {  //我的订单
        mDrawerLayout.closeDrawer(Gravity.LEFT);
        // Delayed by drawerDelay (200 ms), so the drawer finishes closing before the next screen
        // starts.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(MainActivity.this, MyOrdersActivity.class));
            }
        }, drawerDelay);
    }

    @Override
    public void openMyCoupons() {   //我的现金券
        mDrawerLayout.closeDrawer(Gravity.LEFT);
        startActivity(new Intent(this, MyCouponsActivity.class));
    }

    @Override
    public void openMyAddresses() {
        mDrawerLayout.closeDrawer(Gravity.LEFT);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Started for result so that onActivityResult receives the chosen address under
                // REQUEST_ADDRESS.
                startActivityForResult(new Intent(MainActivity.this,
                        StaredAddressActivity.class), REQUEST_ADDRESS);
            }
        }, drawerDelay);

    }

    @Override
    public void openMyCars() {
        mDrawerLayout.closeDrawer(Gravity.LEFT);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(MainActivity.this, MyCarsActivity.class));
            }
        }, drawerDelay);
    }

    @Override
    public void openShare() {
        mDrawerLayout.closeDrawer(Gravity.LEFT);
        startActivity(new Intent(this, ShareAppActivity.class));
    }

    @Override
    public void openIllegalQuery() {
        mDrawerLayout.closeDrawer(Gravity.LEFT);
        startActivity(new Intent(this, IllegalQueryActivity.class));
    }

    @Override
    public void openSetting() {
        mDrawerLayout.closeDrawer(Gravity.LEFT);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
            }
        }, drawerDelay);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult");
        // Set for every request code, so the following onResume skips its order re-query.
        returnedFromActivity = true;
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK) {
            AddressInfo address = data.getParcelableExtra("ADDRESS");
            // The address is used only while the parking card is showing; with a pick-car or
            // detail card it is dropped.
            if (address != null && orderContainer.fragment instanceof ToParkFragment) {
                ((ToParkFragment) (orderContainer.fragment)).searchAroundAddress(address);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onOrderCreated(OrderInfo order) {  // 在Card上显示订单信息
        // Shows the pick-car card for the new order and marks the parked car on the map, through
        // setPickingOrder.
        orderContainer.setPickingOrder(order);
    }

    @Override
    public void onJustPayOrderCreated(OrderInfo order) {  // 直接支付界面 && 显示订单信息
        // Opens the detail screen for immediate payment without changing the card here.
        startActivity(OrderDetailActivity.createIntent(order));
    }

    @Override
    public void onCarPicked(OrderInfo order) {
        // Routes by amount through showOrderOrPark.
        orderContainer.showOrderOrPark(order);
    }

    @Override
    public void onOrderConflict(OrderInfo order) {
        // Stores the conflicting order, so the next resume re-queries it by its order number.
        orderContainer.resumeOrder(order);
    }

    @Override
    public void onCashPaid(OrderInfo order) {
        // Returns to the parking card and keeps the paid order as the container's current order.
        orderContainer.resetToPark(order);
    }

    @Override
    public void onPayCancelled(OrderInfo order) {
    }

    @Override
    public void onAlipayPaid(OrderInfo order) {
        // Same effect as resetToPark: the order is kept and the parking card comes back.
        orderContainer.onOrderEnded(order);
    }

    /**
     * Shows a tip for the first coupon in the SIGN_IN_COUPON extra, formatted into
     * signInCouponTips with its amount; with no extra or an empty list, the panel stays as it is.
     */
    private void showSignInCoupon() {
        List<? extends Coupon> coupons = getIntent().getParcelableArrayListExtra("SIGN_IN_COUPON");
        if (coupons == null || coupons.isEmpty()) {
            return;
        }
        Coupon coupon = coupons.get(0);
        SpannableString spannableString = new SpannableString(
                getString(R.string.signInCouponTips, coupon.couponMoney));
        // The last four characters are underlined and colored; for a 20-character tip, that is the
        // span from 16 to 20. The formatted tip therefore needs at least four characters.
        spannableString.setSpan(new UnderlineSpan(),
                spannableString.length() - 4, spannableString.length(), Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color
                .tipUnderline)), spannableString.length() - 4, spannableString.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvMsg.setText(spannableString);
        mLlMsgPanel.setVisibility(View.VISIBLE);
        // Tapping the panel hides it and opens the coupon list.
        mLlMsgPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlMsgPanel.setVisibility(View.GONE);
                startActivity(new Intent(MainActivity.this, MyCouponsActivity.class));
            }
        });
        mLlMsgPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MyCouponsActivity.class));
                mLlMsgPanel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reads the shown flag from the default preferences; once it is true, the background pattern
     * check is no longer started.
     */
    private void checkIllegalQuery() {
        boolean queryShown = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(PREF_ILLEGAL_QUERY_SHOWN, false);
        if (!queryShown) {
            new CheckHasIllegalPatternThread(this).start();
        }
    }

    @Override
    public void onNoIllegalPattern() {
        // Waits 1000 ms on the main-thread handler, then opens the drawer and lays a full-screen
        // overlay over the content.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDrawerLayout.openDrawer(Gravity.LEFT);
                final View overlay = LayoutInflater.from(MainActivity.this).inflate(R.layout
                        .illegal_query_post, null);
                final View leftCenterView = overlay.findViewById(R.id.leftCenter);
                final View policeView = overlay.findViewById(R.id.ivPolice);
                final View buttonView = overlay.findViewById(R.id.ivBtn);
                // A tap on the overlay records it as shown, so checkIllegalQuery skips the check
                // from then on; it then closes the drawer, hides the overlay and opens the pattern
                // entry screen.
                overlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit()
                                .putBoolean(PREF_ILLEGAL_QUERY_SHOWN, true).commit();
                        mDrawerLayout.closeDrawers();
                        mDrawerLayout.clearAnimation();
                        overlay.setVisibility(View.GONE);
                        startActivity(IllegalQueryPatternActivity.newDefaultIntent());
                    }
                });
                addContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                // The police image slides in from half the screen width to its place over 800 ms.
                // After that, the left-center image fades out while the button fades in, also over
                // 800 ms, so the whole sequence lasts 1600 ms. On a 1080-pixel-wide screen the
                // slide starts at 540.
                AnimatorSet set = new AnimatorSet();
                ObjectAnimator leftCenterAlpha = ObjectAnimator.ofFloat(leftCenterView, "alpha",
                        new float[]{1f, 0f});
                leftCenterAlpha.setDuration(800);
                ObjectAnimator buttonAlpha = ObjectAnimator.ofFloat(buttonView, "alpha", new
                        float[]{0f, 1f});
                buttonAlpha.setDuration(800);
                ObjectAnimator policeTranslate = ObjectAnimator.ofFloat(policeView, "translationX"
                        , new float[]{DeviceUtil.getScreenWidth(MainActivity.this) / 2, 0});
                policeTranslate.setDuration(800);
                set.play(leftCenterAlpha).after(policeTranslate).with(buttonAlpha);
                set.start();
            }
        }, 1000);
    }

    @Override
    public void onResult(boolean available) {  // 判断定位城市是否支持
        // Only an unavailable city shows the offline tip; runOnUiThread moves the panel change
        // onto the main thread, whatever thread calls this.
        if (!available) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showMsgRes(R.string.offline_city_tips);
                }
            });
        }
    }

    /**
     * Returns the last fix, or else the fallback from the companyLocation string read as
     * latitude,longitude; a string such as "10.5,20.25" yields LatLng(10.5, 20.25). With fewer
     * than two parts the result is null, and a non-numeric part makes parseDouble throw
     * NumberFormatException.
     */
    private LatLng currentLatLng() {
        LatLng location = locationClient.getLastLatLng();  //最后一次定位的坐标
        if (location == null) {
            //没有定位时使用companyLocation资源中的坐标 latitude,longitude
            String[] split = getString(R.string.companyLocation).split(",");
            if (split.length >= 2) {
                location = new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
            }
        }
        return location;
    }

    /**
     * Starts the map at the far zoom, centered on currentLatLng when it has a value, with zoom
     * controls, the scale control and overlooking gestures turned off.
     */
    private ParkMapFragment createParkMapFragment() {
        LatLng location = currentLatLng();  //地图中心坐标
        BaiduMapOptions options = new BaiduMapOptions();
        MapStatus.Builder builder = new MapStatus.Builder()
                .zoom(ParkMapFragment.ZOOM_FAR);
        // A null location leaves the target unset on the builder.
        if (location != null) {
            builder.target(location);
        }
        MapStatus status = builder.build();
        options.mapStatus(status); //地图状态
        ///添相关配置
        options.zoomControlsEnabled(false);
        options.scaleControlEnabled(false);
        options.overlookingGesturesEnabled(false);
        return ParkMapFragment.newInstance(options);
    }

    /**
     * Copies only the order fields a push message carries; the rest, such as orderStatus, keep
     * what new OrderInfo() gives them.
     */
    private OrderInfo toOrderInfo(Message message) {  //构造出Order 订单详情
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.orderNo = message.orderNo;
        orderInfo.startTime = message.startTime;
        orderInfo.merchantName = message.merchantName;
        orderInfo.merchantPhone = message.merchantPhone;
        orderInfo.parkName = message.parkName;
        orderInfo.parkAddress = message.parkAddress;
        orderInfo.orderTotalMoney = message.orderTotalMoney;
        orderInfo.totalTime = (long) message.totalTime;
        return orderInfo;
    }

    /**
     * Returns the external storage root when the medium is mounted, or else null; the value is
     * handed to the navigation engine's initialization.
     */
    private String getSdcardPath() {
        String sdcardPath = null;
        boolean sdCardExist = Environment.getExternalStorageState().equalsIgnoreCase(Environment
                .MEDIA_MOUNTED);
        if (sdCardExist) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            sdcardPath = sdcardDir.toString();
        }
        return sdcardPath;
    }

    /**
     * Holds the order behind the card and the fragment shown in R.id.container. Every card change
     * after onCreate goes through replaceFragment, so fragment names the card last committed. A
     * null order makes resumeLastOrder look up an unpaid order, while a non-null one is re-queried
     * by its order number.
     */
    class OrderContainer {
        private OrderInfo order;
        private Fragment fragment;

        private OrderContainer() {
        }

        /**
         * Stores the order, shows the pick-car card for it and marks the parked car on the map.
         */
        public void setPickingOrder(final OrderInfo order) {
            this.order = order;
            replaceFragment(ToPickCarFragment.newInstance(this.order));
            parkMapFragment.showParkedCar(order);
        }

        public void showOrderOrPark(OrderInfo order) {
            // Amounts below 0.000001 count as zero. An order with 0.0 clears the stored order and
            // returns to the parking card, while one with 5.0 is stored and shown on the detail
            // card.
            if (order.orderTotalMoney < 0.000001) {
                this.order = null;
                replaceFragment(ToParkFragment.newInstance());
            } else {
                this.order = order;
                replaceFragment(OrderDetailFragment.newInstance(this.order, true));
            }
        }

        /**
         * Stores the order. The card changes only when orderStatus is 1 (to pay).
         */
        public void resumeOrder(OrderInfo order) {
            this.order = order;
            showUnpaidDetail(this.order);
        }

        /**
         * onOrderEnded, onOrderRefunded and resetToPark have the same effect: they keep the given
         * order and show the parking card, so the next resumeLastOrder re-queries that order.
         */
        public void onOrderEnded(OrderInfo order) {
            this.order = order;
            replaceFragment(ToParkFragment.newInstance());
        }

        public void onOrderRefunded(OrderInfo order) {
            this.order = order;
            replaceFragment(ToParkFragment.newInstance());
        }

        public void resetToPark(OrderInfo order) {
            this.order = order;
            replaceFragment(ToParkFragment.newInstance());
        }

        /**
         * Chooses the query by whether an order is stored; the progress indicator ignores the
         * values it receives.
         */
        public void resumeLastOrder() {
            final ProgressAuthedTask.ProgressIndicator progressIndicator = new ProgressAuthedTask
                    .ProgressIndicator() {
                @Override
                public void setProgress(float progress) {

                }
            };
            if (order != null) {
                new ResumeOrderTask(MainActivity.this, progressIndicator).execute(order);
            } else {
                new FetchParkedTask(MainActivity.this, progressIndicator).execute();
            }
        }

        class FetchParkedTask extends ProgressAuthedTask<Void, OrderInfo> {

            FetchParkedTask(Context context, ProgressIndicator progressIndicator) {
                super(context, progressIndicator);
            }

            @Override
            protected OrderInfo runTask(Void... params) throws Exception {
                // Asks the service for an unpaid order using the session token; a response that
                // checkResult rejects yields null.
                GenericResponse<OrderInfo> resp = teslaService.queryUnpayOrder(session.getToken());  // 查询未支付订单
                return checkResult(resp) ? resp.response : null;
            }

            @Override
            protected void onResult(OrderInfo result) {
                super.onResult(result);
                // A null result, or one equal to the stored order, leaves everything unchanged. A
                // different order is stored, but only a parked one changes the card and the map
                // marker; other statuses keep the current card.
                if (result != null && !result.equals(order)) {  //判断订单是否为空或未变化
                    order = result;
                    if (order.orderStatus == OrderInfo.STATUS_PARKED) {
                        replaceFragment(ToPickCarFragment.newInstance(order));
                        parkMapFragment.showParkedCar(order);
                    }
                }
            }
        }

        class ResumeOrderTask extends ProgressAuthedTask<OrderInfo, OrderInfo> {

            ResumeOrderTask(Activity activity, ProgressIndicator progressIndicator) {
                super(activity, progressIndicator);
            }

            @Override
            protected void onResult(OrderInfo result) {
                super.onResult(result);
                // Acts only on a result that differs from the stored order. The result is stored,
                // then parked, picked and paid statuses select the pick-car card, the detail card
                // or the parking card. Any other status keeps the card, and the map marker is not
                // touched here.
                if (result != null && !result.equals(order)) {  //判断订单是否存在
                    order = result;
                    if (result.orderStatus == OrderInfo.STATUS_PARKED) {
                        // 去取车倒计时
                        replaceFragment(ToPickCarFragment.newInstance(result));
                    } else if (result.orderStatus == OrderInfo.STATUS_PICKED) {
                        replaceFragment(OrderDetailFragment.newInstance(result, true));
                    } else if (result.orderStatus == OrderInfo.STATUS_PAYED) {
                        replaceFragment(ToParkFragment.newInstance());
                    }
                }
            }

            @Override
            protected OrderInfo runTask(OrderInfo... params) throws Exception {
                // Re-queries by the order number of the first argument, which is the stored order
                // that resumeLastOrder passes.
                GenericResponse<OrderInfo> result = teslaService.queryOrderDetailInfo(session
                        .getToken(), params[0].orderNo);
                return checkResult(result) ? result.response : null;
            }
        }

        private void replaceFragment(Fragment fragment) {
            // While finishing, the swap is skipped and fragment is not updated either;
            // commitAllowingStateLoss lets late swaps go through after the state has been saved,
            // instead of throwing.
            if (!MainActivity.this.isFinishing()) { //仅在MainActivity未结束时替换
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, fragment)
                        .commitAllowingStateLoss();
                this.fragment = fragment;
            }
        }

        // 直接展示订单的详情
        private void showUnpaidDetail(OrderInfo orderInfo) {
            // Only an order to pay (status 1) gets the detail view here; other statuses leave the
            // card unchanged.
            if (orderInfo.orderStatus == OrderInfo.STATUS_PICKED) {
                replaceFragment(OrderDetailFragment.newInstance(orderInfo, false));
            }
        }
    }


    /**
     * Shows the text in the panel; a tap clears the text and hides the panel again.
     */
    private void showMsg(CharSequence message) {
        mTvMsg.setText(message);
        mLlMsgPanel.setVisibility(View.VISIBLE);
        mLlMsgPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvMsg.setText("");
                mLlMsgPanel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same as showMsg, but for a string resource; onResult uses it for the offline-city tip.
     */
    private void showMsgRes(int message) {
        mTvMsg.setText(message);
        mLlMsgPanel.setVisibility(View.VISIBLE);
        mLlMsgPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvMsg.setText("");
                mLlMsgPanel.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void openFilter(View anchor) {  //按停车类型筛选
        ensureFilterPopup();
        filterPopup.showAsDropDown(anchor, 0, 0);
    }

    /**
     * Builds the popup once; each filter choice maps to the matching ParkMapFragment filter, and
     * the all choice clears the filter.
     */
    private void ensureFilterPopup() {   //确保筛选弹窗已创建
        if (filterPopup == null) {
            filterPopup = new FilterPopupWindow(this, new FilterPopupWindow.FilterCallback() {

                @Override
                public void onRoad() {  //室外
                    parkMapFragment.filterRoad();
                }

                @Override
                public void onGround() { //立体停车
                    parkMapFragment.filterGround();
                }

                @Override
                public void onUnderground() { //地下停车
                    parkMapFragment.filterUnderground();
                }

                @Override
                public void onAll() {  //全部停车类型
                    parkMapFragment.clearParkFilter();
                }
            });
        }
    }

    @Override
    public void onParkSelected(ParkInfo park) {  //选中车场
        // Passes the coordinates of the last fix to the detail screen when one exists; without a
        // fix, the plain intent is used.
        BDLocation location = locationClient.getLastLocation();    //得到上一次的定位坐标
        startActivity(location == null ? ParkDetailActivity.createIntent(park)
                : ParkDetailActivity.createIntentWithLocation(park, location.getLatitude(),
                location.getLongitude()));
    }

    @Override
    public void onParkNavi(ParkInfo park) {  // 导航到车场
        // Launches at once when the engine is ready; otherwise it initializes the engine with the
        // external storage path, and the launch waits for engineInitSuccess.
        BaiduNaviManager naviManager = BaiduNaviManager.getInstance();
        // 初始化导航引擎
        if (naviManager.checkEngineStatus(this)) {
            launchNavigator2(park);
        } else {
            // Created here on the main thread, so the launch posted from engineInitSuccess runs on
            // the UI thread, whatever thread calls the listener.
            final Handler handler = new Handler();
            naviManager.initEngine(MainActivity.this, getSdcardPath(), new BNaviEngineManager
                    .NaviEngineInitListener() {
                @Override
                public void engineInitSuccess() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            launchNavigator2(park);
                        }
                    });
                }

                @Override
                public void engineInitStart() {

                }

                @Override
                public void engineInitFail() {

                }
            }, null);
        }
    }

    private void launchNavigator2(ParkInfo park) {  //启动导航器
        double sLatitude, sLongitude;
        // 获取当前位置
        BDLocation location = locationClient.getLastLocation();
        if (location != null) {
            sLatitude = location.getLatitude();
            sLongitude = location.getLongitude();
        } else {
            final LatLng latLng = currentLatLng();
            sLatitude = latLng.latitude;  //得到纬度坐标
            sLongitude = latLng.longitude; //得到经度坐标
        }
        BaiduNaviManager.getInstance().launchNavigator(MainActivity.this, sLatitude, sLongitude
                , "当前位置", park.dimensionality, park.longitude, park.parkName, 2, true, 1, new
                BaiduNaviManager.OnStartNavigationListener() {
                    @Override
                    public void onJumpToNavigator(Bundle bundle) {
                        // The Bundle handed back by the navigation SDK is forwarded as extras to
                        // BaiduNaviActivity.
                        Intent intent = new Intent(App.getInstance(), BaiduNaviActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void onJumpToDownloader() {

                    }
                });
    }
}
