/*
 * Shows the records returned for one car: a header with plate, city and three totals, and a list
 * with one row per record. onCreate reads the car id, binds the views, injects the session,
 * service and Gson, then starts LoadIllegalDetailTask. runTask fetches the records, resolves the
 * city code through a bundled JSON table and sums the totals into task fields. onResult copies
 * them into the header and installs a RendererAdapter whose builder renders every record with
 * IllegalDetailRenderer. Both back paths reopen MainActivity first when this is the last activity
 * in its task.
 */
package com.ixvatia.parkme.ui.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixvatia.base.LoadingDialogTask;
import com.ixvatia.base.utils.NumberUtil;
import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.parkme.bean.IllegalQueryCity;
import com.ixvatia.parkme.ui.main.MainActivity;
import com.ixvatia.tesla.TeslaService;
import com.ixvatia.tesla.bean.IllegalDetail;
import com.ixvatia.tesla.bean.IllegalQueryResponse;
import com.ixvatia.tesla.response.GenericResponse;
import com.github.kevinsawicki.wishlist.Toaster;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class IllegalListActivity extends BaseActivity {
    /**
     * The same key is passed to onPageStart and onPageEnd, so the analytics start and end calls
     * pair up.
     */
    private static final String PAGE_NAME = "IllegalList";
    private static final String EXTRA_CAR_ID = "CAR_ID";
    @Inject
    Session session;
    @Inject
    TeslaService teslaService;
    @Inject
    Gson gson;
    @InjectView(R.id.tvCarPlate)
    TextView mTvCarPlate;
    @InjectView(R.id.tvQueryCity)
    TextView mTvQueryCity;
    @InjectView(android.R.id.list)
    ListView mList;
    @InjectView(android.R.id.empty)
    TextView mEmpty;
    @InjectView(R.id.btnTitleLeft)
    ImageButton mBtnTitleLeft;
    @InjectView(R.id.tvNotHandled)
    TextView mTvNotHandled;
    @InjectView(R.id.tvDeduction)
    TextView mTvDeduction;
    @InjectView(R.id.tvFine)
    TextView mTvFine;

    /**
     * Holds -1 only when the extra was missing, and in that case onCreate finishes at once.
     */
    private int carId;

    /**
     * The intent is built with the application instance, so it can be created without an activity;
     * a carId of -1 would be treated as missing.
     */
    public static Intent newIntent(int carId) {
        Intent intent = new Intent(App.getInstance(), IllegalListActivity.class);
        intent.putExtra(EXTRA_CAR_ID, carId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default of -1 marks an absent extra, so a real car id of -1 cannot be shown.
        carId = getIntent().getIntExtra(EXTRA_CAR_ID, -1);
        if (carId == -1) {
            Timber.e("invalid carId in IllegalList");
            Toaster.showShort(this, R.string.error_not_carId_given);
            finish();
        } else {
            setContentView(R.layout.activity_illegal_list);
            // Views must be bound after setContentView, because setEmptyView and the task's
            // onResult use these fields.
            ButterKnife.inject(this);
            mList.setEmptyView(mEmpty);
            // Fills session, teslaService and gson; this has to happen before the task starts,
            // because runTask uses all three.
            App.getInstance().inject(this);

            new LoadIllegalDetailTask(this).execute();
        }

    }

    /**
     * 返回键点击
     */
    @OnClick(R.id.btnTitleLeft)
    void onLeft() {
        // When this activity is the root of its task, finishing would empty the task, so
        // MainActivity is started first; REORDER_TO_FRONT brings an existing instance to the front
        // instead of stacking a new one.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
        finish();
    }

    /**
     * 手机返回键点击
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; finish ends the activity after the same root check as
        // onLeft.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
    }

    /**
     * Loads the car's records and sums the header totals. runTask fills the fields below and onResult
     * copies them into the views.
     */
    class LoadIllegalDetailTask extends LoadingDialogTask<Void, List<IllegalDetail>> {


        /**
         * Stays null when no city code matches, and onResult then keeps the layout's own city
         * text.
         */
        private String cityName;
        private String plateNumber;
        /**
         * onResult reads these fields after runTask returns; they are never reset, so each task
         * instance sums only once.
         */
        int notHandledCount = 0;
        int totalFine = 0;
        int totalDeduction = 0;

        protected LoadIllegalDetailTask(Activity context) {
            super(context);
        }

        @Override
        protected List<IllegalDetail> runTask(Void... params) throws Exception {
            GenericResponse<IllegalQueryResponse> response = teslaService.queryIllegalDetail(session.getToken(), carId);
            // When the check fails, runTask returns null and every total stays 0.
            if (checkResult(response)) {
                // 查询城市代码对应的城市名
                List<IllegalQueryCity> cities;
                // try-with-resources closes the reader even if parsing throws; the city table is
                // read again on every load.
                try (InputStreamReader jsonReader = new InputStreamReader(getResources().openRawResource(R.raw.wz_cities))) {
                    cities = gson.fromJson(jsonReader, new TypeToken<List<IllegalQueryCity>>() {
                    }.getType());
                }
                for (IllegalQueryCity city : cities) {
                    // The first entry whose code equals the response's city wins.
                    if (city.cityCode.equals(response.response.city)) {
                        cityName = city.cityName;
                        break;
                    }
                }
                plateNumber = response.response.hphm;
                // A null list is replaced with an empty one, so the sums below and the adapter in
                // onResult still get a list and the totals read 0.
                if (response.response.lists == null) response.response.lists = new ArrayList<IllegalDetail>();
                for (IllegalDetail ill : response.response.lists) {
                    // Example: records (handled "0", money "200", fen "3") and (handled "1", money
                    // "100", fen "6") give notHandledCount 1, totalFine 300 and totalDeduction 9.
                    if (NumberUtil.parseInt(ill.handled, 0) < 1) notHandledCount++;
                    int fine = NumberUtil.parseInt(ill.money, 0);
                    // Only positive amounts are added, so a parsed value of zero or less never
                    // lowers a total.
                    if (fine > 0) totalFine += fine;
                    int deduction = NumberUtil.parseInt(ill.fen, 0);
                    if (deduction > 0) totalDeduction += deduction;
                }
                return response.response.lists;
            }
            return null;
        }

        @Override
        protected void onResult(List<IllegalDetail> illegalDetails) {
            super.onResult(illegalDetails);
            mTvCarPlate.setText(plateNumber);
            // The city label is updated only when runTask found a name.
            if (!TextUtils.isEmpty(cityName))
                mTvQueryCity.setText(getString(R.string.queryCityContent, cityName));
            // A new adapter is set on each result, and its builder decides which renderer draws
            // each record.
            mList.setAdapter(new RendererAdapter<IllegalDetail>(LayoutInflater.from(IllegalListActivity.this), new IllegalDetailRendererBuilder(), new ListAdapteeCollection<IllegalDetail>(illegalDetails)));
            mTvNotHandled.setText(String.valueOf(notHandledCount));
            mTvDeduction.setText(String.valueOf(totalDeduction));
            mTvFine.setText(String.valueOf(totalFine));
        }

    }
    /**
     * An inner class, so render can call the activity's getString.
     */
    class IllegalDetailRenderer extends Renderer<IllegalDetail> {

        @InjectView(R.id.tvPoint)
        TextView mTvPoint;
        @InjectView(R.id.tvFine)
        TextView mTvFine;
        @InjectView(R.id.tvDatetime)
        TextView mTvDatetime;
        @InjectView(R.id.ctvHandleStatus)
        CheckedTextView mCtvHandleStatus;
        @InjectView(R.id.tvAct)
        TextView mTvAct;
        @InjectView(R.id.tvArea)
        TextView mTvArea;

        @Override
        protected void setUpView(View view) {

        }

        /**
         * Inflate the view that the renderer is going to be using.
         *
         * @param layoutInflater The inflater used to create the view.
         * @param viewGroup      ViewGroup required to inflate the view.
         */
        @Override
        protected View inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            // attachToRoot is false because the list attaches the row itself; the bind call then
            // fills this renderer's view fields from the new row.
            View v = layoutInflater.inflate(R.layout.list_item_illegal_detail, viewGroup, false);
            ButterKnife.inject(this, v);
            return v;
        }

        @Override
        protected void hookListeners(View view) {

        }

        /***
         * Update the view with the data included in the content associated with this renderer.
         */
        @Override
        public void render() {
            IllegalDetail illegalDetail = getContent();
            // An empty fen shows the no-deduction text; otherwise the fen string is formatted into
            // the deduction text.
            mTvPoint.setText(TextUtils.isEmpty(illegalDetail.fen) ? getString(R.string.noDeduction) : getString(R.string.deductionNum, illegalDetail.fen));
            mTvFine.setText(getString(R.string.FineDesp, illegalDetail.money));
            mTvAct.setText(illegalDetail.act);
            mTvDatetime.setText(illegalDetail.date);
            mTvArea.setText(illegalDetail.area);
            // Uses the same threshold of 1 as notHandledCount, so a row's status agrees with the
            // header count.
            boolean isHandled = NumberUtil.parseInt(illegalDetail.handled, 0) >= 1;
            mCtvHandleStatus.setChecked(isHandled);
            mCtvHandleStatus.setText(isHandled ? R.string.handled : R.string.notHandled);
        }

    }

    /**
     * Registers a single prototype, and the library builds row renderers from the registered
     * prototypes.
     */
    private class IllegalDetailRendererBuilder extends RendererBuilder<IllegalDetail> {
        private IllegalDetailRendererBuilder() {
            List<Renderer<IllegalDetail>> prototypes = new ArrayList<>();
            prototypes.add(new IllegalDetailRenderer());
            setPrototypes(prototypes);
        }

        @Override
        protected Class getPrototypeClass(IllegalDetail responseObject) {
            // Every record maps to the same class, so all rows share one layout and one binding.
            return IllegalDetailRenderer.class;
        }
    }

}
