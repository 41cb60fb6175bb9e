/*
 * Lists the session user's parking orders and routes a tapped order by its status. onCreate
 * injects dependencies, binds the list to a RendererAdapter over the shared orders collection and
 * starts FetchMyOrderTask, whose result replaces that collection's contents. Bus events mark the
 * list stale, and onResume refetches once. The builder draws just-pay orders with a three-field
 * row and all other orders with a five-field row that adds start and end times.
 */
package com.ixvatia.parkme.ui.order;

import android.app.Activity;
import android.graphics.drawable.Drawable;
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
import com.ixvatia.parkme.common.Event;
import com.ixvatia.parkme.ui.main.MainActivity;
import com.ixvatia.parkme.utils.TimeUtil;
import com.ixvatia.tesla.TeslaService;
import com.ixvatia.tesla.bean.OrderInfo;
import com.ixvatia.tesla.response.GenericResponse;
import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyOrdersActivity extends BaseActivity {
    private static final String PAGE_NAME = "MyOrdersActivity";
    @InjectView(android.R.id.list)
    ListView listView;

    RendererAdapter<OrderInfo> adapter;


    @Inject
    TeslaService teslaService;

    @Inject
    Session session;

    @Inject
    Bus bus;

    /**
     * The adapter keeps this same collection, so it must be updated in place and never reassigned.
     */
    ListCollection<OrderInfo> orders = new ListCollection<>();

    /**
     * Set by bus events, possibly while the activity is paused; onResume consumes it, so one
     * refetch covers any number of events.
     */
    private boolean orderChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before bus.register, which needs the injected bus. setContentView
        // must come before ButterKnife.inject, which looks up the list in the content view.
        App.getInstance().getObjectGraph().inject(this);
        bus.register(this);

        setContentView(R.layout.activity_my_orders);

        ButterKnife.inject(this);

        setTitle(R.string.myOrders);
        setLeftIcon(R.drawable.nav_ico_back);

        adapter = new RendererAdapter<>(LayoutInflater.from(this), new OrderInfoRendererBuilder(), orders);
        listView.setAdapter(adapter);

        // The first load runs here; orderChanged starts false, so the first onResume does not
        // fetch again.
        new FetchMyOrderTask(this).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
        // For example, if two status events arrive while another screen is on top, the flag is set
        // twice, and this resume clears it and fetches once.
        if (orderChanged) {
            orderChanged = false;
            new FetchMyOrderTask(this).execute();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onPause keeps events arriving while the activity
        // is in the background.
        bus.unregister(this);
    }

    @Subscribe
    public void onOrderChanged(Event event) {
        // Only the order status event marks the list stale; other events are ignored.
        switch (event) {
            case EVENT_ORDER_STATUS_CHANGED:
                orderChanged = true;
                break;
        }
    }

    @OnItemClick(android.R.id.list)
    void onOrderItemClick(int position) {
        // The adapter item at the tapped position drives the choice. Parked just-pay orders open
        // the order detail, other parked orders go to MainActivity with the order, and picked
        // orders open the detail with cash; paid or unknown statuses do nothing.
        OrderInfo info = adapter.getItem(position);
        switch (info.orderStatus) {
            case OrderInfo.STATUS_PARKED:
                if (info.orderType == OrderInfo.TYPE_JUST_PAY) {
                    startActivity(OrderDetailActivity.createIntent(info));
                } else {
                    startActivity(MainActivity.newIntent(info));
                }
                break;
            case OrderInfo.STATUS_PICKED:
                startActivity(OrderDetailActivity.createIntentWithCash(info, false));
                break;
            case OrderInfo.STATUS_PAYED:
                break;
        }
    }

    /**
     * Maps a status to row text; any value outside the three known ones gets the unknown-type
     * string.
     */
    private String getStatusText(int orderStatus) {
        switch (orderStatus) {
            case OrderInfo.STATUS_PARKED:
                return getString(R.string.orderStatus_parked);
            case OrderInfo.STATUS_PICKED:
                return getString(R.string.orderStatus_toPay);
            case OrderInfo.STATUS_PAYED:
                return getString(R.string.orderStatus_closed);
            default:
                return getString(R.string.park_unknownType);
        }

    }

    /**
     * Unknown statuses fall back to the parking icon, so they differ from parked rows only in the
     * text from getStatusText.
     */
    private int getStatusIcon(int orderStatus) {
        switch (orderStatus) {
            case OrderInfo.STATUS_PARKED:
                return R.drawable.ico_parking;
            case OrderInfo.STATUS_PICKED:
                return R.drawable.ico_unpay;
            case OrderInfo.STATUS_PAYED:
                return R.drawable.ico_done;
            default:
                return R.drawable.ico_parking;
        }
    }

    /**
     * Both row types are registered as prototypes, and getPrototypeClass chooses between them by
     * order type: TYPE_JUST_PAY gets the simple row, and every other type gets the full one.
     */
    class OrderInfoRendererBuilder extends RendererBuilder<OrderInfo> {

        OrderInfoRendererBuilder() {
            List<Renderer<OrderInfo>> prototypes = new ArrayList<>();
            prototypes.add(new OrderInfoRenderer());
            prototypes.add(new SimpleOrderInfoRenderer());
            setPrototypes(prototypes);
        }

        @Override
        protected Class getPrototypeClass(OrderInfo info) {
            if (info.orderType == OrderInfo.TYPE_JUST_PAY) {
                return SimpleOrderInfoRenderer.class;
            }
            return OrderInfoRenderer.class;
        }
    }

    /**
     * Row without dates; as an inner class it calls the activity's getString, getStatusText and
     * getStatusIcon.
     */
    class SimpleOrderInfoRenderer extends Renderer<OrderInfo> {

        @InjectView(R.id.tvParkName)
        TextView mTvParkName;
        @InjectView(R.id.tvAmount)
        TextView mTvAmount;
        @InjectView(R.id.tvOrderStatus)
        TextView mTvOrderStatus;

        @Override
        protected void setUpView(View view) {

        }

        @Override
        protected void hookListeners(View view) {

        }

        @Override
        protected View inflate(LayoutInflater inflater, ViewGroup parent) {
            // Views are bound as soon as the row is inflated, so render can use the fields.
            View root = inflater.inflate(R.layout.list_item_order_simple, parent, false);
            ButterKnife.inject(this, root);
            return root;
        }

        @Override
        public void render() {
            OrderInfo order = getContent();
            mTvParkName.setText(order.parkName);
            mTvAmount.setText(getString(R.string.amountNum, order.orderTotalMoney));
            mTvOrderStatus.setText(getStatusText(order.orderStatus));
            Drawable drawable = getResources().getDrawable(getStatusIcon(order.orderStatus));
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size here; without them the icon would not show. The icon goes in the top
            // slot, above the status text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvOrderStatus.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * Full row, with the same fields as the simple row plus start and end times formatted by
     * TimeUtil.
     */
    class OrderInfoRenderer extends Renderer<OrderInfo> {

        @InjectView(R.id.tvParkName)
        TextView mTvParkName;
        @InjectView(R.id.tvStartDate)
        TextView mTvStartDate;
        @InjectView(R.id.tvEndDate)
        TextView mTvEndDate;
        @InjectView(R.id.tvAmount)
        TextView mTvAmount;
        @InjectView(R.id.tvOrderStatus)
        TextView mTvOrderStatus;

        @Override
        protected void setUpView(View view) {

        }

        @Override
        protected void hookListeners(View view) {

        }

        @Override
        protected View inflate(LayoutInflater inflater, ViewGroup parent) {
            View root = inflater.inflate(R.layout.list_item_order, parent, false);
            ButterKnife.inject(this, root);
            return root;
        }

        @Override
        public void render() {
            OrderInfo order = getContent();
            mTvParkName.setText(order.parkName);
            mTvAmount.setText(getString(R.string.amountNum, order.orderTotalMoney));
            mTvStartDate.setText(TimeUtil.formatDateTime(order.startTime));
            mTvEndDate.setText(TimeUtil.formatDateTime(order.endTime));
            mTvOrderStatus.setText(getStatusText(order.orderStatus));
            Drawable drawable = getResources().getDrawable(getStatusIcon(order.orderStatus));
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvOrderStatus.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * Loads the session user's orders through LoadingDialogTask: runTask calls the service, and
     * onResult puts the list into orders.
     */
    class FetchMyOrderTask extends LoadingDialogTask<Void, List<OrderInfo>> {

        protected FetchMyOrderTask(Activity context) {
            super(context);
        }

        @Override
        protected void onResult(List<OrderInfo> orderInfos) {
            super.onResult(orderInfos);
            // Clearing and then adding in place keeps the adapter's collection reference valid,
            // and notifyDataSetChanged then redraws the rows.
            orders.clear();
            orders.addAll(orderInfos);
            adapter.notifyDataSetChanged();
        }

        @Override
        protected List<OrderInfo> runTask(Void... params) throws Exception {
            GenericResponse<List<OrderInfo>> genericResponse = teslaService.getUserOrderInfos(session.getToken());
            // When checkResult rejects the response, runTask returns null instead of the response
            // list.
            return checkResult(genericResponse) ? genericResponse.response : null;
        }
    }
}
