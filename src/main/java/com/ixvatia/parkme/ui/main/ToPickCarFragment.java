/*
 * Shows an active parking order and lets the user pick up the car by scanning a QR code.
 * newInstance stores the order in the arguments, onCreate injects services and reads the order
 * back, and onCreateView binds views, fills in the park and merchant names and starts a duration
 * chronometer from the order's start time. A tap on the bottom button launches CaptureActivity.
 * onActivityResult takes the scan text and extracts merchantId, and PickCarTask sends it with the
 * session token through TeslaService.getCar. On a result the fragment removes itself and passes
 * the order to the host activity through PickCarSuccessCallback.
 */
package com.ixvatia.parkme.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixvatia.base.LoadingDialogTask;
import com.ixvatia.base.ProgressAuthedTask;
import com.ixvatia.base.utils.DeviceUtil;
import com.ixvatia.base.utils.UriUtil;
import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.ui.qr.CaptureActivity;
import com.ixvatia.tesla.TeslaService;
import com.ixvatia.tesla.bean.OrderInfo;
import com.ixvatia.tesla.response.GenericResponse;
import com.ixvatia.widget.ChronometerTextView;
import com.github.kevinsawicki.wishlist.Toaster;
import com.github.kevinsawicki.wishlist.ViewUtils;
import com.squareup.otto.Bus;
import com.umeng.analytics.MobclickAgent;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class ToPickCarFragment extends Fragment implements ProgressAuthedTask.ProgressIndicator {
    private static final String TAG = "ToPickCarFragment";
    /**
     * Request code for the scan activity; onActivityResult acts only on results that carry this
     * code.
     */
    private static final int REQUEST_SCAN_CODE = 1;
    private static final String ARG_ORDER = "ORDER";
    /**
     * Built in onCreateView around mProgressBar, so setProgress works only after the view has been
     * created.
     */
    private ProgressAuthedTask.IndeterminateProgressViewIndicator progressIndicator;
    @InjectView(R.id.llParkInfoPanel)
    LinearLayout llParkInfoPanel;

    @InjectView(R.id.progress_wheel)
    ProgressBar mProgressBar;

    @InjectView(R.id.rlParkInfoRow)
    RelativeLayout mRlParkInfoRow;

    @InjectView(R.id.tvParkName)
    TextView tvParkName;

    @InjectView(R.id.tvParkAdmin)
    TextView mTvParkAdmin;

    @Inject
    TeslaService teslaService;
    @Inject
    Session session;

    @InjectView(R.id.btnBottomAction)
    ImageButton btnBottomAction;

    @InjectView(R.id.btnCallAdmin)
    Button btnCallAdmin;

    @InjectView(R.id.tvParkingDuration)
    ChronometerTextView mTvParkingDuration;
    @Inject
    Bus bus;

    private ChronometerTextView.TimeFormatter timeFormatter = new ToPickCarFragment$1(this);

    /**
     * The host activity, set in onAttach and cleared in onDetach; every use checks it for null
     * first.
     */
    private PickCarSuccessCallback callback;
    /**
     * Read from the arguments in onCreate; onCreateView and the click handlers dereference it
     * without a null check.
     */
    private OrderInfo order;

    public static ToPickCarFragment newInstance(OrderInfo order) {
        ToPickCarFragment fragment = new ToPickCarFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ORDER, order);
        fragment.setArguments(args);
        return fragment;
    }

    public ToPickCarFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so that teslaService, session and bus are set before any later step
        // uses them.
        App.getInstance().getObjectGraph().inject(this);
        // getArguments is null when the fragment was made with the public constructor instead of
        // newInstance, so this line depends on newInstance.
        order = getArguments().getParcelable(ARG_ORDER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_to_pick_car,
                container, false);
        ButterKnife.inject(this, view);
        progressIndicator = new ProgressAuthedTask.IndeterminateProgressViewIndicator(mProgressBar);
        tvParkName.setText(order.parkName);
        // For merchant A with park number 12 the text is A(12).
        mTvParkAdmin.setText(String.format("%s(%s)", order.merchantName,
                order.officalParkNo));
        mTvParkingDuration.setTimeFormatter(timeFormatter);
        // The base is expressed on the elapsedRealtime clock so the chronometer counts from
        // order.startTime. If the order began 150 000 ms ago, the base is now minus 150 000 and
        // the formatter shows 2 minutes. startTime must be in epoch milliseconds, because it is
        // subtracted from currentTimeMillis.
        mTvParkingDuration.setBase(SystemClock.elapsedRealtime()
                - (System.currentTimeMillis() - order.startTime));
        mTvParkingDuration.start();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that doesn't implement PickCarSuccessCallback fails here, at attach time,
            // rather than on a later callback.
            this.callback = (PickCarSuccessCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.callback = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page analytics start here and end in onPause under the same TAG, so the pair brackets
        // the time the page is visible.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bus.unregister(this);
    }

    @OnClick(R.id.btnCallAdmin)
    void onCallAdmin() {
        DeviceUtil.call(getActivity(), order.merchantPhone);
    }

    @OnClick(R.id.btnBottomAction)
    void onPickCar() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        startActivityForResult(intent, REQUEST_SCAN_CODE);
    }

    @OnClick(R.id.ivSlid)
    public void onSlid(View slidBtnview) {
        // Toggles the row: when it is visible, setGone hides it; otherwise the row is shown again.
        ViewUtils.setGone(mRlParkInfoRow, mRlParkInfoRow.getVisibility() == View.VISIBLE);
    }

    @OnClick(R.id.llLeftBtn)
    void onProfile() {
        if (callback != null) {
            callback.openProfile();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        // Results with another request code or a non-OK result code are ignored here but are still
        // passed to super.
        if (requestCode == REQUEST_SCAN_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The scanner returns its decoded text under the "RESULT" extra.
                String result = data.getStringExtra("RESULT");
                handleScanResult(result);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 解析二维码中的merchantId
    private String parseMerchantId(String scan) {
        // Returns the merchantId value from the query pairs, or null when the scan is not a valid
        // URI or its query lacks that key.
        try {
            URI uri = new URI(scan);
            String queryStr = uri.getQuery();
            Map<String, String> queryPairs = UriUtil.parseQuery(queryStr);
            if (queryPairs.containsKey("merchantId")) {
                return queryPairs.get("merchantId");
            }
        } catch (URISyntaxException e) {
            Timber.e(e, "pickMerchantId");
        }
        return null;
    }

    private void handleScanResult(String scanResult) {
        // A null or empty scan shows the same not-a-park toast as a scan without a merchantId.
        if (TextUtils.isEmpty(scanResult)) {
            Toaster.showShort(getActivity(), R.string.qr_not_park);
            return;
        }
        String merchantId = parseMerchantId(scanResult);
        if (TextUtils.isEmpty(merchantId)) {
            Toaster.showShort(getActivity(), R.string.qr_not_park);
            return;
        }
        // merchantId becomes params[0] in runTask.
        new PickCarTask(getActivity()).execute(new String[] { merchantId });
    }

    /**
     * Loading-dialog task that exchanges a merchantId for the OrderInfo of the picked car.
     */
    class PickCarTask extends LoadingDialogTask<String, OrderInfo> {

        PickCarTask(Activity context) {
            super(context);
        }

        @Override
        protected void onResult(OrderInfo order) {
            super.onResult(order);
            // This fragment is removed before the host is notified of the picked car, unless it is
            // no longer attached; the state may already be saved when the screen was left.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(ToPickCarFragment.this).commitAllowingStateLoss();
            }
            if (callback != null) {
                callback.onCarPicked(order);
            }
        }

        @Override
        protected OrderInfo runTask(String... params) throws Exception {
            // The session token authorizes the request, and params[0] is the merchantId from
            // handleScanResult.
            GenericResponse<OrderInfo> response = teslaService
                    .getCar(session.getToken(), params[0]);
            // A response that checkResult rejects yields null instead of its payload.
            return checkResult(response) ? response.response
                    : null;
        }

    }

    /**
     * The host activity must implement this. onCarPicked receives the fetched order after this
     * fragment removes itself, and openProfile serves the left button.
     */
    public interface PickCarSuccessCallback {
        public void onCarPicked(OrderInfo order);

        public void openProfile();
    }

    @Override
    public void setProgress(float progress) {
        // Delegates to the indicator built around mProgressBar in onCreateView.
        progressIndicator.setProgress(progress);
    }
}
