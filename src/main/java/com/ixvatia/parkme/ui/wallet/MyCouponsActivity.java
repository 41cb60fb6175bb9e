/*
 * Lists the user's coupons and can also act as a picker. When started with a coupon list from
 * createIntent, it shows that list, and a row click returns the chosen coupon to the caller.
 * Otherwise it loads the list from the service in a task with a loading dialog, and row clicks do
 * nothing. Both paths fill the one collection behind the adapter, and each row's text and enabled
 * state follow the coupon's status.
 */
package com.ixvatia.parkme.ui.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.ixvatia.base.ListCollection;
import com.ixvatia.base.LoadingDialogTask;
import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.parkme.utils.TimeUtil;
import com.ixvatia.tesla.TeslaService;
import com.ixvatia.tesla.bean.Coupon;
import com.ixvatia.tesla.response.GenericResponse;
import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyCouponsActivity extends BaseActivity {

    private static final String PAGE_NAME = "MyCoupons";

    @InjectView(android.R.id.list)
    ListView listView;

    @Inject
    TeslaService teslaService;
    @Inject
    Session session;

    /**
     * This is the key under which the picked coupon goes back in the result intent, so the calling
     * screen reads it with the same key.
     */
    public final static String COUPON_EXTRA = "COUPON";
    private static final String COUPONS_EXTRA = "COUPONS";

    private Typeface typeface;

    /**
     * True when the intent carried a coupon list. It picks the data source in onCreate and decides
     * whether row clicks return a result.
     */
    boolean hasCouponsExtra;

    RendererAdapter<Coupon> adapter;
    /**
     * This is the list behind the adapter. It is filled in place and never replaced, so the
     * adapter always reads this same object.
     */
    ListCollection<Coupon> coupons = new ListCollection<Coupon>();

    /**
     * A null list leaves the extra unset, so the screen fetches from the service instead. Any
     * list, even an empty one, puts the screen in pick mode.
     */
    public static Intent createIntent(ArrayList<Coupon> coupons) {
        Intent intent = new Intent(App.getInstance(), MyCouponsActivity.class);
        intent.putParcelableArrayListExtra(COUPONS_EXTRA, coupons);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupons);
        // Binds listView and attaches its item click listener; this has to come before
        // listView.setAdapter below.
        ButterKnife.inject(this);

        // Fills teslaService and session, which runTask needs for the fetch.
        App.getInstance().getObjectGraph().inject(this);
        setTitle(R.string.title_activity_my_coupons);
        setLeftIcon(R.drawable.nav_ico_back);

        typeface = Typeface.createFromAsset(getAssets(), "fonts/Helvetica.ttf");

        hasCouponsExtra = getIntent().getParcelableArrayListExtra(COUPONS_EXTRA) != null;

        if (hasCouponsExtra) {
            coupons.addAll(getIntent()
                    .<Coupon>getParcelableArrayListExtra(COUPONS_EXTRA));
        }

        adapter = new RendererAdapter<Coupon>(LayoutInflater.from(this), new CouponRendererBuilder(),
                coupons);

        listView.setAdapter(adapter);

        // The fetch runs only when no list was passed in. The adapter is already attached, so the
        // result appears once onResult calls notifyDataSetChanged.
        if (!hasCouponsExtra) {
            new FetchMyCouponsTask(this).execute();
        }
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
    }

    /**
     * Outside pick mode clicks are ignored. In pick mode the coupon at the clicked position is
     * sent back with RESULT_OK and the screen closes.
     */
    @OnItemClick(android.R.id.list)
    void onCouponItem(int position) {
        if (hasCouponsExtra) {
            Intent intent = new Intent();
            intent.putExtra(COUPON_EXTRA, coupons.get(position));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    class FetchMyCouponsTask extends LoadingDialogTask<Void, List<Coupon>> {

        protected FetchMyCouponsTask(Activity activity) {
            super(activity);
        }

        /**
         * The list is cleared before adding, so a null result from a rejected response leaves the
         * list empty instead of stale.
         */
        @Override
        protected void onResult(List<Coupon> result) {
            super.onResult(result);

            coupons.clear();
            if (result != null) {
                coupons.addAll(result);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        protected List<Coupon> runTask(Void... params) throws Exception {
            // The session token goes with the request. When checkResult rejects the response, the
            // task returns null, which onResult turns into an empty list.
            GenericResponse<List<Coupon>> result = teslaService.getCouponList(session.getToken());
            return checkResult(result) ? result.response : null;
        }
    }

    /**
     * Offers a single prototype and maps every coupon to CouponRenderer, so all rows use the
     * list_item_coupon layout.
     */
    class CouponRendererBuilder extends RendererBuilder<Coupon> {

        CouponRendererBuilder() {
            List<Renderer<Coupon>> prototypes = new ArrayList<Renderer<Coupon>>();
            prototypes.add(new CouponRenderer());
            setPrototypes(prototypes);
        }

        @Override
        protected Class getPrototypeClass(Coupon content) {
            return CouponRenderer.class;
        }
    }

    class CouponRenderer extends Renderer<Coupon> {

        @InjectView(R.id.tvName)
        TextView mTvName;

        @InjectView(R.id.tvExpiration)
        TextView mTvExpiration;

        @InjectView(R.id.tvFrom)
        TextView mTvFrom;

        @InjectView(R.id.tvExpirationTag)
        TextView mTvExpirationTag;

        @InjectView(R.id.tvAmount)
        TextView mTvAmount;
        @InjectView(R.id.tvMoneyTag)
        TextView mTvMoneyTag;

        @Override
        protected View inflate(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(R.layout.list_item_coupon, parent, false);
            ButterKnife.inject(this, view);
            return view;
        }

        @Override
        protected void setUpView(View rootView) {

        }

        @Override
        protected void hookListeners(View rootView) {

        }

        @Override
        public void render() {
            Coupon data = getContent();

            mTvMoneyTag.setTypeface(typeface);
            mTvAmount.setTypeface(typeface);

            // Status 3 shows the used title with the tag, and status 2 shows the expiry message
            // without the tag; both disable the row. Any other status shows the plain date with
            // the tag and enables the row, which also resets a reused row.
            mTvName.setText(data.couponStatus == 3 ? R.string.parkCouponUsed : R.string.parkCoupon);
            // The cast drops any fraction, so for example 12.9 shows as 12.
            mTvAmount.setText(String.valueOf((int) data.couponMoney));
            mTvFrom.setText(data.couponDescription);
            if (data.couponStatus == 3) { // 已使用
                mTvExpirationTag.setVisibility(View.VISIBLE);
                mTvExpiration.setText(TimeUtil.formatDate(data.expireTime));
                getRootView().setEnabled(false);
            } else if (data.couponStatus == 2) { // 已过期
                mTvExpirationTag.setVisibility(View.GONE);
                mTvExpiration
                        .setText(getString(R.string.expiredAt, TimeUtil.formatDate(data.expireTime)));
                getRootView().setEnabled(false);
            } else {
                mTvExpirationTag.setVisibility(View.VISIBLE);
                mTvExpiration.setText(TimeUtil.formatDate(data.expireTime));
                getRootView().setEnabled(true);
            }
        }
    }
}
