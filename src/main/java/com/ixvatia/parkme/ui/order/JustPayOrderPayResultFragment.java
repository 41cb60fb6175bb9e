/*
 * Shows the outcome of a just-paid parking order and prompts the user to share a coupon link.
 * newInstance packs the order, an optional coupon and the share link into the arguments, and
 * onCreate unpacks them. onCreateView binds the views, and onViewCreated fills them and at once
 * asks the host activity to share. The host must implement OnFragmentInteractionListener; the
 * listener reference lives only from onAttach to onDetach, so each callback checks it for null.
 */
package com.ixvatia.parkme.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.ui.main.MainActivity;
import com.ixvatia.tesla.bean.Coupon;
import com.ixvatia.tesla.bean.OrderInfo;
import com.umeng.analytics.MobclickAgent;

public class JustPayOrderPayResultFragment extends Fragment {
    private static final String PAGE_NAME = "JustPayOrderPayResult";
    private static final int DEFAULT_CODE = 1;
    private static final String ORDER_ARG = "ORDER";
    private static final String COUPON_ARG = "COUPON";
    private static final String SHARE_URI_ARG = "SHARE_URI";

    private OrderInfo orderInfo;
    private Coupon coupon;
    private String shareUri;

    @InjectView(R.id.tvParkName)
    TextView mTvParkName;
    @InjectView(R.id.tvParkAdmin)
    TextView mTvParkAdmin;
    @InjectView(R.id.tvOrderStatus)
    TextView mTvOrderStatus;
    @InjectView(R.id.tvAmount)
    TextView mTvAmount;
    @InjectView(R.id.tvCouponDiscount)
    TextView mTvCouponDiscount;
    @InjectView(R.id.llCouponPanel)
    LinearLayout mLlCouponPanel;

    private OnFragmentInteractionListener listener;

    public JustPayOrderPayResultFragment() {
    }

    /**
     * Callers should build the fragment here, because populateViews dereferences orderInfo, which
     * is set only from these arguments. coupon may be null, which hides the coupon panel.
     */
    public static JustPayOrderPayResultFragment newInstance(OrderInfo orderInfo, Coupon coupon, String shareUri) {
        JustPayOrderPayResultFragment fragment = new JustPayOrderPayResultFragment();
        Bundle args = new Bundle();
        args.putParcelable(ORDER_ARG, orderInfo);
        args.putParcelable(COUPON_ARG, coupon);
        args.putString(SHARE_URI_ARG, shareUri);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderInfo = getArguments().getParcelable(ORDER_ARG);
            coupon = getArguments().getParcelable(COUPON_ARG);
            shareUri = getArguments().getString(SHARE_URI_ARG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_just_pay_order_result, container, false);
        ButterKnife.inject(this, view);
        // View binding runs before object graph injection, and both finish before onViewCreated
        // reads the bound views.
        App.getInstance().getObjectGraph().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateViews();
        // The share prompt fires each time the view is created, with no click needed; the share
        // button below repeats the same call.
        if (listener != null) {
            listener.onShareRequested(orderInfo, getString(R.string.paiedShareCoupon), shareUri);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired in resume and pause so the analytics service can time this
        // page.
        MobclickAgent.onPageStart(PAGE_NAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
    }


    @OnClick(R.id.btnShareCoupon)
    void onShareClick() {
        if (listener != null) {
            listener.onShareRequested(orderInfo, getString(R.string.paiedShareCoupon), shareUri);
        }
    }

    @OnClick(R.id.btnBackToHome)
    void onGoHomeClick() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, every activity above it,
        // including this one's host, is finished, so pressing back does not return to this result
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void populateViews() {
        mTvParkName.setText(orderInfo.parkName);
        // Joins the merchant name and park number; for example, merchantName "A" and officalParkNo
        // "12" give "A(12)".
        mTvParkAdmin.setText(String.format("%s(%s)", orderInfo.merchantName, orderInfo.officalParkNo));
        mTvAmount.setText(getString(R.string.amountNum, orderInfo.orderTotalMoney));
        // The coupon panel is shown only when a coupon was passed in; otherwise GONE removes it
        // from the layout.
        if (coupon != null) {
            mTvCouponDiscount.setText(getString(R.string.amountNum, coupon.couponMoney));
            mLlCouponPanel.setVisibility(View.VISIBLE);
        } else {
            mLlCouponPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            // The exception is rethrown with the host's name so that a missing interface is
            // reported at attach time rather than at the first share callback.
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface OnFragmentInteractionListener {
        void onShareRequested(OrderInfo orderInfo, String title, String shareUri);
    }

}
