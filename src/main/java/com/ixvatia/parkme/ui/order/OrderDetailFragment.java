/*
 * Shows one order and lets the user pay it in cash or through Alipay. The order from the arguments
 * is drawn as soon as the views are injected. onViewCreated then fetches fresh details from
 * TeslaService and redraws the same views. The pay buttons start background tasks that call the
 * service with the session token. Results reach the host activity through onPayAction, which
 * onAttach requires and onDetach clears. The Alipay path also posts an order-status event on the
 * Otto bus.
 */
package com.ixvatia.parkme.ui.order;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvatia.base.LoadingDialogTask;
import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.common.Event;
import com.ixvatia.parkme.common.pay.alipay.Result;
import com.ixvatia.parkme.utils.TimeUtil;
import com.ixvatia.tesla.TeslaService;
import com.ixvatia.tesla.bean.AlipayOrderInfo;
import com.ixvatia.tesla.bean.OrderInfo;
import com.ixvatia.tesla.response.GenericResponse;
import com.squareup.otto.Bus;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;

import javax.inject.Inject;

public class OrderDetailFragment extends Fragment {
    /**
     * Name reported to analytics between onResume and onPause.
     */
    private static final String PAGE_NAME = "ToPayFragment";


    @InjectView(R.id.tvParkName)
    TextView mTvParkName;
    @InjectView(R.id.tvParkAdmin)
    TextView mTvParkAdmin;
    @InjectView(R.id.tvOrderStatus)
    TextView mTvOrderStatus;
    @InjectView(R.id.tvStartTime)
    TextView mTvStartTime;
    @InjectView(R.id.tvEndTime)
    TextView mTvEndTime;
    @InjectView(R.id.tvDuration)
    TextView mTvDuration;
    @InjectView(R.id.tvAmount)
    TextView mTvAmount;
    @InjectView(R.id.llPayPanel)
    LinearLayout mLlPayPanel;
    @InjectView(R.id.btnCashPay)
    Button mBtnCashPay;
    @InjectView(R.id.btnAliPay)
    ImageButton mBtnAliPay;

    @Inject
    TeslaService teslaService;
    @Inject
    Session session;
    @Inject
    Bus bus;

    private static final String ARG_ORDER = "ORDER";
    private static final String ARG_CASH_AVAILABLE = "CASH_AVAILABLE";



    private OrderInfo orderInfo;

    private onPayAction payActionListener;
    /**
     * Starts as true, but onCreate replaces it with the argument, and getBoolean gives false if
     * that key is absent.
     */
    private boolean cashAvailable = true;

    /**
     * Bound to the thread that constructs the fragment, so AlipayTask can post bus events back to
     * that thread from runTask.
     */
    private Handler handler = new Handler();

    /**
     * Injecting at construction means the service, session and bus are set before any lifecycle
     * callback or task reads them.
     */
    public OrderDetailFragment() {
        App.getInstance().getObjectGraph().inject(this);
    }


    public static Fragment newInstance(OrderInfo order, boolean cashAvailable) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ORDER, order);
        args.putBoolean(ARG_CASH_AVAILABLE, cashAvailable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, orderInfo stays null and cashAvailable keeps its initial true.
        if (getArguments() != null) {
            orderInfo = getArguments().getParcelable(ARG_ORDER);
            cashAvailable = getArguments().getBoolean(ARG_CASH_AVAILABLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_detail, container, false);
        // Views must be injected before showOrderDetails writes to them.
        ButterKnife.inject(this, view);
        showOrderDetails();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetches by the argument's order number. The task's result then replaces orderInfo and
        // redraws the same views.
        new FetchOrderDetailInfoTask(getActivity()).execute(orderInfo.orderNo);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement onPayAction, or attaching fails with a message naming the
            // activity.
            payActionListener = (onPayAction) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onPayAction");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        payActionListener = null;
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

    private void showOrderDetails(){
        mTvParkAdmin.setText(String.format("%s(%s)", orderInfo.merchantName, orderInfo.officalParkNo));
        mTvParkName.setText(orderInfo.parkName);
        mTvStartTime.setText(TimeUtil.formatDateTime(orderInfo.startTime));
        mTvEndTime.setText(TimeUtil.formatDateTime(orderInfo.endTime));
        // Duration is the millisecond span cut to whole minutes. For example, an end 5,400,000 ms
        // after the start gives 5,400,000 / 60 / 1000 = 90, which is passed to formatMinutes.
        mTvDuration.setText(TimeUtil.formatMinutes((int) ((orderInfo.endTime - orderInfo.startTime) / 60 / 1000)));
        mTvAmount.setText(getString(R.string.amountNum, orderInfo.orderTotalMoney));
        // Paid orders hide the whole pay panel. The cash button's visibility is still set below
        // but cannot show inside the hidden panel.
        if (orderInfo.orderStatus == OrderInfo.STATUS_PAYED) { // 已支付
            mLlPayPanel.setVisibility(View.GONE);
        }
        mBtnCashPay.setVisibility(cashAvailable?View.VISIBLE:View.GONE);
    }


    @OnClick(R.id.btnCashPay)
    void onCashPay(){
        new CashPayTask(getActivity()).execute();
    }

    @OnClick(R.id.btnAliPay)
    void onAlipay(){
        new AlipayTask(getActivity()).execute();
    }


    class FetchOrderDetailInfoTask extends LoadingDialogTask<String, OrderInfo> {

        FetchOrderDetailInfoTask(Activity activity) {
            super(activity);
        }

        @Override
        protected void onResult(OrderInfo result) {
            super.onResult(result);
            orderInfo = result;
            showOrderDetails();
        }

        @Override
        protected OrderInfo runTask(String... params) throws Exception {
            // Returns the response body only when checkResult accepts it, and null otherwise.
            GenericResponse<OrderInfo> genericResponse = teslaService.queryOrderDetailInfo(session.getToken(), params[0]);
            return checkResult(genericResponse)?genericResponse.response:null;
        }
    }


    /**
     * Implemented by the host activity. Each success callback passes the order currently held by
     * the fragment.
     */
    public interface onPayAction {
        void onCashPaid(OrderInfo orderInfo);
        void onPayCancelled(OrderInfo orderInfo);
        void onAlipayPaid(OrderInfo orderInfo);
    }


    class CashPayTask extends LoadingDialogTask<Void, Void> {

        CashPayTask(Activity activity) {
            super(activity);
        }

        @Override
        protected void onResult(Void result) {
            super.onResult(result);
            // The fragment manager and the listener are null after onDetach, in which case the
            // fragment is not removed and the host gets no callback.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(OrderDetailFragment.this).commitAllowingStateLoss();
            }
            if (payActionListener != null) {
                payActionListener.onCashPaid(orderInfo);
            }
        }

        @Override
        protected Void runTask(Void... params) throws Exception {
            // Asks the server to record a cash payment for this order with the session token.
            GenericResponse response = teslaService.payWithCash(session.getToken(), orderInfo.orderNo);
            checkResult(response);
            return null;
        }
    }

    class AlipayTask extends LoadingDialogTask<Void, String> {

        AlipayTask(Activity activity) {
            super(activity);
        }

        @Override
        protected void onResult(String result) {
            super.onResult(result);
            // Posted whatever the result, including null when the pay info request was rejected
            // and the SDK was never called.
            bus.post(Event.EVENT_ORDER_STATUS_CHANGED);
            if (result != null) {
                // Result parses the SDK's raw string. Status 9000 is the only case that calls
                // onAlipayPaid. 8000 and every other status only show a toast, so the screen stays
                // open.
                Result payResult = new Result(result);
                String resultStatus = payResult.resultStatus;
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                    if (payActionListener != null) {
                        payActionListener.onAlipayPaid(orderInfo);
                    }
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        protected String runTask(Void... params) throws Exception {
            String result = null;
            GenericResponse<AlipayOrderInfo> response = teslaService.queryOrderPayInfoAlipay(session.getToken(), orderInfo.orderNo);
            if (checkResult(response)) {
                // Posted through the handler so the event goes out on the handler's thread rather
                // than the one running runTask.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        bus.post(Event.EVENT_ORDER_STATUS_CHANGED);
                    }
                });
                AlipayOrderInfo alipayOrderInfo = response.response;
                // Builds the string passed to the pay SDK: the server's order string, then the
                // URL-encoded sign and the sign type, each quoted and joined with "&". For
                // example, order string a=1, sign x+y and sign type S give
                // a=1&sign="x%2By"&sign_type="S".
                String orderInfo = alipayOrderInfo.orderInfo + "&sign=\""
                        + URLEncoder.encode(alipayOrderInfo.sign, "UTF-8") + "\"" + "&" + "sign_type=\""
                        + alipayOrderInfo.sign_type + "\"";
                // pay returns the SDK's raw result string, which onResult parses. When checkResult
                // rejects the response, result stays null and the SDK is not started.
                PayTask aliPay = new PayTask(getActivity());
                result = aliPay.pay(orderInfo);
            }
            return result;
        }
    }


}
