/*
 * Shows a parking order for payment and pays it through Alipay. The order arrives as a Parcelable
 * argument, is rendered at once, then refetched from TeslaService and rendered again. When the
 * order carries no coupon, the user's unused coupons are fetched, the earliest-expiring one is
 * preselected, and MyCouponsActivity can swap it. Paying sends the amount, order number and
 * selected coupon to replacePay, signs the returned order string into a request for PayTask, and
 * maps the result status to success, pending or failure. The host activity must implement
 * OnFragmentInteractionListener to hear of success, and order status changes are posted on the
 * Otto bus.
 */
package com.ixvatia.parkme.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alipay.sdk.app.PayTask;
import com.ixvatia.base.LoadingDialogTask;
import com.ixvatia.base.utils.NumberUtil;
import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.common.Event;
import com.ixvatia.parkme.ui.wallet.MyCouponsActivity;
import com.ixvatia.tesla.TeslaService;
import com.ixvatia.tesla.bean.AlipayOrderInfo;
import com.ixvatia.tesla.bean.Coupon;
import com.ixvatia.tesla.bean.OrderInfo;
import com.ixvatia.tesla.response.GenericResponse;
import com.github.kevinsawicki.wishlist.Toaster;
import com.squareup.otto.Bus;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class JustPayOrderDetailFragment extends Fragment {

    /**
     * Page name reported to Umeng analytics in onResume and onPause, so the start and end calls
     * stay paired.
     */
    private static final String PAGE_NAME = "JustPayOrderDetail";
    private static final String ORDER_KEY = "ORDER";
    /**
     * Request code matched in onActivityResult for the coupon picker.
     */
    private static final int REQUEST_COUPON = 1;

    @InjectView(R.id.tvParkName) TextView mTvParkName;
    @InjectView(R.id.tvParkAdmin) TextView mTvParkAdmin;
    @InjectView(R.id.etAmount) EditText mEtAmount;
    @InjectView(R.id.btnAliPay) ImageButton mBtnAlipay;
    @InjectView(R.id.llPayPanel) LinearLayout mLlPayPanel;
    @InjectView(R.id.llCouponPanel) LinearLayout mLlCouponPanel;
    @InjectView(R.id.tvCouponDiscount) TextView mTvCouponDiscount;
    @InjectView(R.id.tvChangeCoupon) TextView mTvChangeCoupon;
    @InjectView(R.id.tvMoneyUnit) TextView mTvMoneyUnit;

    @Inject TeslaService teslaService;
    @Inject Session session;
    @Inject Bus bus;

    private OrderInfo orderInfo;
    /**
     * Coupon sent with the payment; it is null until showCoupon runs, and it stays null when the
     * order already has its own coupon, because then no coupon fetch starts and the change link is
     * hidden.
     */
    private Coupon selectedCoupon;
    private OnFragmentInteractionListener listener;
    /**
     * Created along with the fragment, so it posts to the looper of the thread that constructed
     * it.
     */
    private Handler handler = new Handler();
    /**
     * Unused coupons handed to the picker, kept in server order because pickEarliestCoupon sorts a
     * separate list.
     */
    private ArrayList<Coupon> coupons = new ArrayList<>();

    public interface OnFragmentInteractionListener {
        void onPaymentSucceeded(OrderInfo orderInfo, Coupon usedCoupon, String shareUrl);
    }

    /**
     * Use this factory: onViewCreated reads orderInfo.orderNo, so the fragment needs the ORDER
     * argument.
     */
    public static JustPayOrderDetailFragment newInstance(OrderInfo orderInfo) {
        JustPayOrderDetailFragment fragment = new JustPayOrderDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ORDER_KEY, orderInfo);
        fragment.setArguments(args);
        return fragment;
    }

    public JustPayOrderDetailFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderInfo = getArguments().getParcelable(ORDER_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_just_pay_order, container, false);
        // Views are bound before graph injection, and onViewCreated needs both, since refreshViews
        // touches views and starts tasks that use teslaService and session.
        ButterKnife.inject(this, view);
        App.getInstance().getObjectGraph().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Renders the passed-in order first; the fetch then replaces orderInfo with the server's
        // copy and renders again.
        refreshViews();
        // fetch order detail
        new FetchOrderDetailInfoTask(getActivity()).execute(orderInfo.orderNo);
    }

    @OnTextChanged(R.id.etAmount) void onAmountChanged(CharSequence text) {
        String str = text.toString().trim();
        // The unit label follows the trimmed text but the button follows the raw length, so input
        // that is only spaces hides the unit yet enables the button; onAlipay's amount check
        // handles that case.
        mTvMoneyUnit.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
        mBtnAlipay.setEnabled(text.length() > 0);
    }

    @OnClick(R.id.tvChangeCoupon) void onChangeCoupon() {
        // Passes the current unused coupons; the picker's choice returns through onActivityResult
        // under REQUEST_COUPON.
        startActivityForResult(MyCouponsActivity.createIntent(coupons), REQUEST_COUPON);
    }

    /**
     * NumberUtil falls back to -1 when it can't parse, so "abc" gives -1 and shows the toast, as
     * does zero: only a positive amount is paid.
     */
    @OnClick(R.id.btnAliPay) void onAlipay() {
        double amount = NumberUtil.parseDouble(mEtAmount.getText().toString(), -1);
        if (amount <= 0) {
            Toaster.showShort(getActivity(), R.string.inputValidAmount);
            return;
        }
        new AlipayTask(getActivity()).execute(amount);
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

    //------- private method ---------

    private void refreshViews() {
        mTvParkName.setText(orderInfo.parkName);

        // INVISIBLE rather than GONE keeps the admin line's space in the layout.
        if (TextUtils.isEmpty(orderInfo.officalParkNo)) {
            mTvParkAdmin.setVisibility(View.INVISIBLE);
        } else {
            mTvParkAdmin.setVisibility(View.VISIBLE);
            mTvParkAdmin.setText(String.format("%s(%s)", orderInfo.merchantName, orderInfo.officalParkNo));
        }

        // A server-set total fixes the amount: 12.5 shows as "12.50" with the cursor at its end
        // and the box locked, and setText fires onAmountChanged, which shows the unit and enables
        // the button. With a total of zero or less the user types the amount.
        if (orderInfo.orderTotalMoney > 0) {
            String amountStr = String.format("%1.2f", orderInfo.orderTotalMoney);
            mEtAmount.setText(amountStr);
            mEtAmount.setSelection(amountStr.length());
            mEtAmount.setEnabled(false);
        }

        // An order that already has a coupon shows its discount and hides the change link.
        // Otherwise each refreshViews call starts a coupon fetch, so both the first render and the
        // refreshed one may fetch.
        if (!TextUtils.isEmpty(orderInfo.couponNo)) {
            mLlCouponPanel.setVisibility(View.VISIBLE);
            mTvCouponDiscount.setText(getString(R.string.couponDiscount, orderInfo.couponMoney));
            mTvChangeCoupon.setVisibility(View.GONE);
        } else { // fetch my coupons
            new FetchCouponsTask(getActivity()).execute();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the host does not implement the listener, the cast fails straight away with the
            // activity named in the message.
            listener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that results arriving after detach are not delivered; AlipayTask checks for
        // null before calling it.
        listener = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_COUPON:
                if (resultCode == Activity.RESULT_OK) {
                    // Only a RESULT_OK reply with a non-null COUPON extra changes the selection; a
                    // cancel keeps the previous coupon.
                    Coupon coupon = data.getParcelableExtra("COUPON");
                    if (coupon != null) {
                        showCoupon(coupon);
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void showCoupon(Coupon coupon) {
        // Setting selectedCoupon here is what makes replacePay send this coupon's number.
        selectedCoupon = coupon;
        mTvCouponDiscount.setText(getString(R.string.couponDiscount, coupon.couponMoney));
        mLlCouponPanel.setVisibility(View.VISIBLE);
    }

    //------- Async task ------------

    class FetchOrderDetailInfoTask extends LoadingDialogTask<String, OrderInfo> {

        FetchOrderDetailInfoTask(Activity activity) {
            super(activity);
        }

        @Override
        protected void onResult(OrderInfo orderInfo) {
            super.onResult(orderInfo);
            JustPayOrderDetailFragment.this.orderInfo = orderInfo;
            refreshViews();
        }

        @Override
        protected OrderInfo runTask(String... params) throws Exception {
            // params[0] is the order number; checkResult decides whether the response body is
            // returned or null.
            GenericResponse<OrderInfo> response = teslaService.queryOrderDetailInfo(session.getToken(), params[0]);
            return checkResult(response) ? response.response : null;
        }
    }

    class FetchCouponsTask extends LoadingDialogTask<Void, List<Coupon>> {

        FetchCouponsTask(Activity activity) {
            super(activity);
        }

        @Override
        protected void onResult(List<Coupon> coupons) {
            super.onResult(coupons);
            // A null or empty list clears the picker list and hides the coupon panel.
            if (coupons != null && !coupons.isEmpty()) {
                JustPayOrderDetailFragment.this.coupons.clear();
                List<Coupon> unusedCoupons = new ArrayList<>();
                for (Coupon coupon : coupons) {
                    // Only status 1 counts as unused; for example, statuses 1, 2, 1 keep the first
                    // and third coupons.
                    if (coupon.couponStatus == 1) {
                        unusedCoupons.add(coupon);
                    }
                }

                if (unusedCoupons.isEmpty()) {
                    mLlCouponPanel.setVisibility(View.GONE);
                } else {
                    JustPayOrderDetailFragment.this.coupons.addAll(unusedCoupons);
                    // Preselects the soonest-expiring unused coupon.
                    Coupon curCoupon = pickEarliestCoupon(unusedCoupons);
                    showCoupon(curCoupon);
                }
            } else {
                JustPayOrderDetailFragment.this.coupons.clear();
                mLlCouponPanel.setVisibility(View.GONE);
            }
        }

        @Override
        protected List<Coupon> runTask(Void... voids) throws Exception {
            GenericResponse<List<Coupon>> response = teslaService.getCouponList(session.getToken());
            return checkResult(response) ? response.response : null;
        }

        private Coupon pickEarliestCoupon(@NonNull List<Coupon> coupons) {
            Collections.sort(coupons, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareExpireTime((Coupon) lhs, (Coupon) rhs);
                }
                public int compareExpireTime(Coupon coupon1, Coupon coupon2) {
                    // Long.compare orders by ascending expireTime with no subtraction that could
                    // overflow; expire times 300, 100, 200 sort to 100, 200, 300, and get(0)
                    // returns the coupon with 100.
                    return Long.compare(coupon1.expireTime, coupon2.expireTime);
                }
            });
            return coupons.get(0);
        }
    }

    class AlipayTask extends LoadingDialogTask<Double, String> {
        /**
         * Both are set in runTask and read in onResult, carrying the paid amount and the server's
         * share link between the two.
         */
        double amount;
        String shareUrl;

        AlipayTask(Activity activity) {
            super(activity);
        }

        @Override
        protected void onResult(String resultStr) {
            super.onResult(resultStr);
            // Posted on every result, including a null one from a failed replacePay; on success
            // runTask has already posted the same event.
            bus.post(Event.EVENT_ORDER_STATUS_CHANGED);

            // The entered amount replaces the order total before the status is checked, and even
            // when resultStr is null.
            orderInfo.orderTotalMoney = amount; // update total money
            if (resultStr != null) {
                com.ixvatia.parkme.common.pay.alipay.Result payResult = new com.ixvatia.parkme.common.pay.alipay.Result(resultStr);
                String resultCode = payResult.resultStatus;
                // Status 9000 is handled as success, 8000 gets a toast saying the result is still
                // being confirmed, and any other status gets a failure toast.
                if (TextUtils.equals(resultCode, "9000")) {
                    Timber.d("支付成功");
                    // On success the amount box is locked and the pay panel hidden, so no further
                    // pay tap is offered in this view.
                    mEtAmount.setEnabled(false);
                    mLlPayPanel.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onPaymentSucceeded(orderInfo, selectedCoupon, shareUrl);
                    }
                } else if (TextUtils.equals(resultCode, "8000")) {
                    Toast.makeText(getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        protected String runTask(Double... params) throws Exception {
            // Saved for onResult, which writes it into orderInfo.orderTotalMoney.
            amount = params[0];
            // A null coupon number is sent when no coupon is selected.
            GenericResponse<AlipayOrderInfo> response = teslaService.replacePay(
                    session.getToken(),
                    amount,
                    orderInfo.orderNo,
                    selectedCoupon==null ? null : selectedCoupon.couponNo);
            if (checkResult(response)) {
                // post the status change on the main thread
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        bus.post(Event.EVENT_ORDER_STATUS_CHANGED);
                    }
                });
                AlipayOrderInfo orderInfo = response.response;
                shareUrl = orderInfo.shareUrl;
                // The pay string is the server's order string followed by &sign="…"&sign_type="…".
                // Only the sign is URL-encoded, so a sign containing '+' goes out as %2B.
                String payInfo = orderInfo.orderInfo + "&sign=\"" +
                        URLEncoder.encode(orderInfo.sign, "UTF-8") +
                        "\"&sign_type=\"" + orderInfo.sign_type + "\"";
                // PayTask runs the payment with the activity and returns the raw result string,
                // which onResult parses.
                PayTask alipay = new PayTask(getActivity());
                return alipay.pay(payInfo);
            } else {
                // When checkResult fails the task returns null, so onResult shows no toast and
                // only posts the bus event.
                return null;
            }
        }
    }
}
