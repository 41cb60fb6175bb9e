/*
 * A screen that finds parking spots and starts parking orders. Parks are loaded around the current
 * location when the view is created and when the bottom button is pressed. Address search, the
 * auth-type toggle and distance picks load other sets, each in a background task that uses the
 * shared ParkSquareLoader and progress bar. Each list a task returns goes to the host's
 * ToParkCallback when one is attached, and an empty list also raises the no-park dialog. QR
 * results become either a regular order or a direct-pay order.
 */
package com.ixvatia.parkme.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.ixvatia.base.LoadingDialogTask;
import com.ixvatia.base.ProgressAuthedTask;
import com.ixvatia.base.utils.NumberUtil;
import com.ixvatia.base.utils.UriUtil;
import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.ui.address.SearchAddressActivity;
import com.ixvatia.parkme.ui.car.AddNewCarActivity;
import com.ixvatia.parkme.ui.qr.CaptureActivity;
import com.ixvatia.tesla.TeslaService;
import com.ixvatia.tesla.bean.AddressInfo;
import com.ixvatia.tesla.bean.OrderInfo;
import com.ixvatia.tesla.bean.ParkInfo;
import com.ixvatia.tesla.response.BaseResponse;
import com.ixvatia.tesla.response.GenericResponse;
import com.github.kevinsawicki.wishlist.Toaster;
import com.umeng.analytics.MobclickAgent;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class ToParkFragment extends Fragment implements ProgressAuthedTask.ProgressIndicator, ParkLoadOptionPopupWindow.OptionCallback {
    private static final  String TAG = "ToParkFragment";
    /**
     * Request codes 1, 2 and 3 tell onActivityResult which started activity is returning, so they
     * must stay distinct.
     */
    private static final int REQUEST_QR_SCAN = 1;
    /**
     * Set in onAttach and cleared in onDetach; every use checks for null because tasks can finish
     * after detach.
     */
    private ToParkCallback callback;

    /**
     * Filled in onCreate; it supplies the token for order calls and the user's car code in toScan.
     */
    @Inject
    Session session;
    @Inject
    TeslaService teslaService;

    @InjectView(R.id.btnBottomAction)
    ImageButton btnBtmAction;
    @InjectView(R.id.progress_wheel)
    ProgressBar mProgressBar;
    /**
     * Wraps mProgressBar and is shared by every ProgressAuthedTask here, so tasks must start after
     * onCreateView.
     */
    private ProgressAuthedTask.IndeterminateProgressViewIndicator progressIndicator;
    private static final int REQUEST_ADDRESS = 2;
    private static final int REQUEST_ADD_CAR = 3;
    /**
     * Created lazily by getNoParkDialog and reused; it is package-visible so the button listener
     * can dismiss it.
     */
    Dialog noParkDialog;
    private ParkLoadOptionPopupWindow optionPopup;
    /**
     * Shared by every load task; later loads read back its custom location, found radius and
     * search mode, so its state carries from one search to the next.
     */
    private ParkSquareLoader parkLoader;
    /**
     * Set when an empty result arrives while the fragment is not resumed, so onResume shows the
     * dialog once and clears the flag.
     */
    private boolean showDialogOnResume = false;

    public static ToParkFragment newInstance() {
        return new ToParkFragment();
    }

    public ToParkFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any task or click handler touches session or teslaService.
        App.getInstance().getObjectGraph().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_park, container, false);
        // This binding must come first, because the progress indicator below wraps mProgressBar.
        ButterKnife.inject(this, view);
        progressIndicator = new ProgressAuthedTask.IndeterminateProgressViewIndicator(mProgressBar);
        // The fragment is the popup's OptionCallback, so selections arrive in onDistanceSelected
        // and onSchemeSelected.
        optionPopup = new ParkLoadOptionPopupWindow(getActivity(), this);
        return view;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // auto fetch
        new FetchAroundParkTask(getActivity()).execute();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Created here, before onCreateView, so the fetch started in onViewCreated already has a
        // loader.
        parkLoader = new ParkSquareLoader(getActivity());

        try {
            // The host must implement ToParkCallback; any other activity makes attach fail with a
            // ClassCastException.
            callback = (ToParkCallback)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    /**
     * Events sent to the host: opening the profile, loaded park lists with their target point and
     * search mode, created, direct-pay and conflicting orders, scheme changes, and filter
     * requests.
     */
    public interface ToParkCallback {
        void openProfile();
        void onParksLoaded(List<ParkInfo> parks, LatLng target, int searchMode);
        void onOrderCreated(OrderInfo firstOrder);
        void onSchemeChanged(int scheme);
        void onJustPayOrderCreated(OrderInfo justPayOrder);

        void onOrderConflict(OrderInfo order);

        void openFilter(View anchor);
    }

    /**
     * Needs a parseable URI whose query holds parkId and merchantId. An empty code or a missing id
     * shows the not-a-park toast. For example, parkId=5&merchantId=9&merchantType=1 starts a
     * direct-pay order, while the same query without merchantType gives -1 and a regular order for
     * merchant 9.
     */
    private void createOrderFromQr(String code) {
        Timber.d("create order form :" + code);
        if (TextUtils.isEmpty(code)) {
            Toaster.showShort(getActivity(), R.string.qr_not_park);
            return;
        }
        Map<String, String> params = parseQuery(code);
        // Null means the string was not a valid URI; this path only logs and shows no toast.
        if (params == null) {
            Timber.e("params is empty!");
            return;
        }

        String parkId = params.get("parkId");
        Timber.d("create order parkId: " + parkId);
        if (TextUtils.isEmpty(parkId)) {
            Timber.e("parkId is empty!");
            Toaster.showShort(getActivity(), R.string.qr_not_park);
            return;
        }
        String merchantId = params.get("merchantId");
        if (TextUtils.isEmpty(merchantId)) {
            Timber.e("merchantId is empty!");
            Toaster.showShort(getActivity(), R.string.qr_not_park);
            return;
        }

        // 商户类型为 1 时创建直接支付订单
        int merchantType = NumberUtil.parseInt(params.get("merchantType"), -1);
        if (merchantType == 1) {
            // Argument order is merchantId, then parkId, matching runTask's mers[0] and mers[1].
            new CreateJustPayOrderTask(getActivity()).execute(merchantId, parkId);
        } else {
            // Regular orders send only merchantId; parkId is not used on this path.
            new CreateOrderTask(getActivity()).execute(merchantId);
        }
    }

    private Map<String, String> parseQuery(String code) {
        try {
            URI uri = new URI(code);
            return UriUtil.parseQuery(uri.getQuery());
        } catch (URISyntaxException e) {
            Timber.e("", e);
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        if (showDialogOnResume) {
            showDialogOnResume = false;
            getNoParkDialog().show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("ToPark::onActivityResult");
        // Each request code acts only on RESULT_OK, so a cancelled scan, search or car add does
        // nothing; unknown codes go to the superclass.
        switch (requestCode) {
        case REQUEST_QR_SCAN:
            if (resultCode == Activity.RESULT_OK) {
                String code = data.getStringExtra("RESULT");
                createOrderFromQr(code);
            }
            break;
        case REQUEST_ADDRESS:
            if (resultCode == Activity.RESULT_OK) {
                AddressInfo address = data.getParcelableExtra("ADDRESS");
                searchAroundAddress(address);
            }
            break;
        case REQUEST_ADD_CAR:
            if (resultCode == Activity.RESULT_OK) {
                // Once a car is added, the flow goes straight on to QR scanning and finishes what
                // toScan started.
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intent, REQUEST_QR_SCAN);
            }
            break;
        default:
            super.onActivityResult(requestCode, resultCode, data);
            break;
        }
    }

    @OnClick(R.id.btnBottomAction)
    public void onBtmAction() {
        new FetchAroundParkTask(getActivity()).execute();
    }
    @OnClick(R.id.llLeftBtn)
    void onProfile() {
        if (callback != null) {
            callback.openProfile();
        }
    }

    @OnClick(R.id.btnScanQr)
    void toScan() {
        // Scanning needs a car code on the user's profile; without one the user adds a car first,
        // and onActivityResult then opens the scanner.
        boolean carAdded = !TextUtils.isEmpty(session.getUserInfo().carCode);

        if (carAdded) {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            startActivityForResult(intent, REQUEST_QR_SCAN);
        } else {
            Intent addIntent = AddNewCarActivity.createDefaultCarIntent(null, true);
            startActivityForResult(addIntent, REQUEST_ADD_CAR);
        }
    }

    @OnClick(R.id.flSearch)
    void toSearch() {
        Intent intent = new Intent(getActivity(), SearchAddressActivity.class);
        startActivityForResult(intent, REQUEST_ADDRESS);
    }

    @OnClick(R.id.btnFilter)
    void onFilter(View view) {
        if (callback != null) {
            callback.openFilter(view);
        }
    }

    @OnClick(R.id.ibOtherOption)
    void toggleOptionPanel() {
        // Spans the bottom of the fragment's view, raised by the parkOptionMarginBottom dimension.
        optionPopup.showAtLocation(getView(), Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0,
                getResources().getDimensionPixelSize(R.dimen.parkOptionMarginBottom));
    }

    @OnCheckedChanged(R.id.cbAuthType)
    void onAuthTypeChanged(boolean checked) {
        // Checked maps to auth type 2 and unchecked to 1; ChangeAuthTypeTask picks its toast from
        // that value.
        new ChangeAuthTypeTask(getActivity()).execute(checked ? 2 : 1);
    }

    public void searchAroundAddress(AddressInfo address) {
        // The address's dimensionality field is passed as latitude, the first LatLng argument.
        LatLng target = new LatLng(address.dimensionality, address.longitude);
        new FetchTargetAroundParkTask(getActivity(), target).execute();
    }

    @Override
    public void setProgress(float progress) {
        progressIndicator.setProgress(progress);
    }

    class CreateOrderTask extends LoadingDialogTask<String, OrderInfo> {

        CreateOrderTask(Activity context) {
            super(context);
        }

        @Override
        protected void onResponseError(BaseResponse response) {
            super.onResponseError(response);
            // A not-paid error that comes as a GenericResponse carries the existing order, which
            // goes to the host as a conflict; other errors get only the base handling.
            if (response.errorCode.equals(BaseResponse.ERR_NOT_PAYED) && callback != null && response instanceof GenericResponse) {
                callback.onOrderConflict((OrderInfo)(((GenericResponse)response).response));
            }
        }

        @Override
        protected void onResult(OrderInfo order) {
            super.onResult(order);
            // The fragment removes itself before notifying the host; commit runs asynchronously,
            // so callback is still set when checked below.
            ToParkFragment.this.getFragmentManager().beginTransaction().remove(ToParkFragment.this).commit();
            if (callback != null) {
                callback.onOrderCreated(order);
            }
        }

        @Override
        protected OrderInfo runTask(String... mers) throws Exception {
            GenericResponse<OrderInfo> response = teslaService.createOrder(session.getToken(), mers[0]);
            return checkResult(response) ? response.response : null;
        }
    }

    /**
     * Creates a direct-pay order from merchantId and parkId under a loading dialog; unlike
     * CreateOrderTask it keeps this fragment and has no conflict handling.
     */
    class CreateJustPayOrderTask extends LoadingDialogTask<String, OrderInfo> {

        CreateJustPayOrderTask(Activity context) {
            super(context);
        }

        @Override
        protected void onResult(OrderInfo order) {
            super.onResult(order);
            if (callback != null) {
                callback.onJustPayOrderCreated(order);
            }
        }

        @Override
        protected OrderInfo runTask(String... mers) throws Exception {
            GenericResponse<OrderInfo> response = teslaService.replaceCreateOrder(
                    session.getToken(), mers[0], mers[1]);
            return checkResult(response) ? response.response : null;
        }
    }

    class FetchAroundParkTask extends ProgressAuthedTask<Void, List<ParkInfo>> {

        FetchAroundParkTask(Activity context) {
            super(context, progressIndicator);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A fresh search starts from the popup's default options, and onResult then selects
            // the radius the loader settled on.
            optionPopup.selectDefault();
        }

        @Override
        protected List<ParkInfo> runTask(Void... params) throws Exception {
            return parkLoader.loadParksAtCurrentLocation(this);
        }

        @Override
        protected void onResponseError(BaseResponse response) {
            // 定位失败时提示 locateFail（ParkSquareLoader 放在 errorMessage 中），其他错误照常
            if (BaseResponse.ERR_LOCATE_FAIL.equals(response.errorCode)) {
                Toaster.showShort(getActivity(), response.errorMessage);
                // This branch skips the base handler, so it publishes END_PROGRESS itself.
                publishProgress(ProgressIndicator.END_PROGRESS);
            } else {
                super.onResponseError(response);
            }
        }

        @Override
        protected void onResult(List<ParkInfo> parks) {
            super.onResult(parks);
            // A null result sends nothing to the host; an empty list still does, after the no-park
            // dialog is shown or deferred.
            if (parks != null) {
                if (parks.isEmpty()) {
                    showNoParkDialog();
                }
                if (callback != null) {
                    callback.onParksLoaded(parks, null, parkLoader.getSearchMode());
                    optionPopup.selectDistance(parkLoader.getFoundRadius());
                }
            }
        }
    }

    /**
     * Same flow as FetchAroundParkTask but centred on a chosen point, which is also passed to the
     * host as target; it has no locate-failure branch.
     */
    class FetchTargetAroundParkTask extends ProgressAuthedTask<Void, List<ParkInfo>> {

        private LatLng target;

        FetchTargetAroundParkTask(Activity context, LatLng target) {
            super(context, progressIndicator);
            this.target = target;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            optionPopup.selectDefault();
        }

        @Override
        protected List<ParkInfo> runTask(Void... params) throws Exception {
            return parkLoader.loadParksAt(this, target);
        }

        @Override
        protected void onResult(List<ParkInfo> parks) {
            super.onResult(parks);
            if (parks != null) {
                if (parks.isEmpty()) {
                    showNoParkDialog();
                }
                if (callback != null) {
                    callback.onParksLoaded(parks, target, parkLoader.getSearchMode());
                    optionPopup.selectDistance(parkLoader.getFoundRadius());
                }
            }
        }
    }

    /**
     * Reloads parks for the auth type passed to execute and reports the loader's custom location
     * as target; unlike the fetch tasks it leaves the popup's selection alone.
     */
    class ChangeAuthTypeTask extends ProgressAuthedTask<Integer, List<ParkInfo>> {

        ChangeAuthTypeTask(Context context) {
            super(context, progressIndicator);
        }
        /**
         * Written in runTask and read in onResult, so it is valid only after runTask has executed.
         */
        int authType;
        @Override
        protected List<ParkInfo> runTask(Integer... params) throws Exception {
            authType = params[0];
            return parkLoader.loadParksWithPage(this, params[0]);
        }

        @Override
        protected void onResult(List<ParkInfo> parks) {
            super.onResult(parks);
            if (parks != null) {
                // Auth type 1 gives the all-parks toast; any other value gives the authed-parks
                // toast.
                Toaster.showShort(ToParkFragment.this.getActivity(), authType == 1 ? R.string.allPark : R.string.authedPark);
                if (parks.isEmpty()) {
                    showNoParkDialog();
                }
                if (callback != null) {
                    callback.onParksLoaded(parks, parkLoader.getCustomLocation(), parkLoader.getSearchMode());
                }
            }
        }
    }

    /**
     * Reloads parks within the radius picked in the option popup; unlike the auth task it shows no
     * toast.
     */
    class ChangeDistanceTask extends ProgressAuthedTask<Integer, List<ParkInfo>> {

        ChangeDistanceTask(Context context) {
            super(context, progressIndicator);
        }

        @Override
        protected List<ParkInfo> runTask(Integer... params) throws Exception {
            return parkLoader.loadParksWithRadius(this, params[0]);
        }

        @Override
        protected void onResult(List<ParkInfo> parks) {
            super.onResult(parks);
            if (parks != null) {
                if (parks.isEmpty()) {
                    showNoParkDialog();
                }
                if (callback != null) {
                    callback.onParksLoaded(parks, parkLoader.getCustomLocation(), parkLoader.getSearchMode());
                }
            }
        }
    }

    /**
     * Builds the dialog once and caches it. It is not cancelable, so its button, whose listener
     * dismisses it, is the only way to close it.
     */
    private Dialog getNoParkDialog() {
        if (noParkDialog == null) {
            noParkDialog = new Dialog(getActivity(), R.style.Dialog_Tip);
            noParkDialog.setContentView(R.layout.dlg);
            noParkDialog.setTitle(null);
            noParkDialog.setCancelable(false);

            TextView tvContent = (TextView) noParkDialog.findViewById(R.id.tvContent);
            tvContent.setText(R.string.noParkTips);
            TextView tvOk = (TextView) noParkDialog.findViewById(R.id.tvButton);
            tvOk.setText(R.string.gotItAndExit);
            tvOk.setOnClickListener(new ToParkFragment$1(this));
        }
        return noParkDialog;
    }

    /**
     * If the screen is not resumed, the flag defers the dialog so a result that arrives while
     * paused is not lost.
     */
    private void showNoParkDialog() {
        if (isResumed()) {
            getNoParkDialog().show();
        } else {
            showDialogOnResume = true;
        }
    }

    @Override public void onDistanceSelected(int distance) {
        new ChangeDistanceTask(getActivity()).execute(distance);
    }
    /**
     * No reload starts here; the loader keeps the scheme, and later results report it through
     * getSearchMode.
     */
    @Override public void onSchemeSelected(int scheme) {
        parkLoader.setSearchMode(scheme);
        if (callback != null) {
            callback.onSchemeChanged(scheme);
        }
    }
}
