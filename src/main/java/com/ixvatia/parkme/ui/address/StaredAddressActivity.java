/*
 * Shows the user's saved addresses and lets them add one through the search screen, delete one
 * from its row, or pick one to return to the caller. onCreate injects services and views, builds a
 * RendererAdapter over the shared addresses collection and starts FetchStaredAddressTask, which
 * replaces that collection with data from teslaService. Adds and deletes run as LoadingDialogTask
 * subclasses: an add refetches the whole list, while a delete removes the matching row locally.
 * Picking a row finishes with RESULT_OK and the chosen AddressInfo under EXTRA_ADDRESS.
 */
package com.ixvatia.parkme.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ixvatia.base.ListCollection;
import com.ixvatia.base.LoadingDialogTask;
import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.tesla.TeslaService;
import com.ixvatia.tesla.bean.AddressInfo;
import com.ixvatia.tesla.response.BaseResponse;
import com.ixvatia.tesla.response.GenericResponse;
import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StaredAddressActivity extends BaseActivity {
    /**
     * The same key is used both for the address this screen returns on a pick and for the address
     * read back from the search screen's result.
     */
    public static final String EXTRA_ADDRESS = "ADDRESS";

    private static final String EXTRA_OPERABLE = "OPRABLE";

    private static final String TAG = "StaredAddressActivity";
    private static final int REQUEST_CODE_SEARCH_ADDRESS = 1;
    @InjectView(android.R.id.list)
    ListView listView;

    RendererAdapter<AddressInfo> adapter;

    @Inject
    TeslaService teslaService;

    @Inject
    Session session;

    /**
     * Backing data for adapter; the tasks change this collection and then call
     * notifyDataSetChanged, so it must stay the same instance the adapter was built with.
     */
    ListCollection<AddressInfo> addresses = new ListCollection<>();

    // When false the per-item "more" button (and with it deleting) is hidden
    private boolean operable = true;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before anything reads teslaService or session, and the fetch started
        // at the end of onCreate uses both.
        App.getInstance().getObjectGraph().inject(this);
        setContentView(R.layout.activity_address);
        ButterKnife.inject(this);

        // Defaults to true, so only callers that set the extra to false, as newIntent does, get
        // the read-only list.
        operable = getIntent().getBooleanExtra(EXTRA_OPERABLE, true);

        setTitle(R.string.recentAddresses);
        setLeftIcon(R.drawable.nav_ico_back);
        setRightIcon(R.drawable.nav_ico_add);

        adapter = new RendererAdapter<>(LayoutInflater.from(this), new AddressRendererBuilder(),
                addresses);

        listView.setAdapter(adapter);

        new FetchStaredAddressTask(this).execute();
    }

    // Opens the list for picking an address only, without the per-item controls
    public static Intent newIntent() {
        Intent intent = new Intent(App.getInstance(), StaredAddressActivity.class);
        intent.putExtra(EXTRA_OPERABLE, false);
        return intent;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, including a cancelled search, is passed to the superclass unchanged.
        if (requestCode == REQUEST_CODE_SEARCH_ADDRESS && resultCode == RESULT_OK) {
            AddressInfo addressInfo = data.getParcelableExtra(EXTRA_ADDRESS);
            new AddAddressTask(this).execute(addressInfo);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override protected void onTitleRightClick() {
        super.onTitleRightClick();
        // The address chosen on the search screen comes back through onActivityResult under
        // REQUEST_CODE_SEARCH_ADDRESS.
        Intent intent = SearchAddressActivity.createIntent(true);
        startActivityForResult(intent, REQUEST_CODE_SEARCH_ADDRESS);
    }

    @OnItemClick(android.R.id.list)
    void onAddressClick(int position) {
        Intent ret = new Intent();
        ret.putExtra(EXTRA_ADDRESS, adapter.getItem(position));
        setResult(RESULT_OK, ret);
        finish();
    }

    class FetchStaredAddressTask extends LoadingDialogTask<Void, List<AddressInfo>> {

        protected FetchStaredAddressTask(Activity context) {
            super(context);
        }

        @Override
        protected List<AddressInfo> runTask(Void... params) throws Exception {
            GenericResponse response = teslaService.getAddressList(session.getToken());
            // When checkResult accepts the response, its payload is cast unchecked to a list of
            // AddressInfo; otherwise the result is null.
            return checkResult(response) ? (List<AddressInfo>) response.response : null;
        }

        @Override
        protected void onResult(List<AddressInfo> addressInfos) {
            super.onResult(addressInfos);
            // Clearing first makes each fetch a full replacement, so refetching after an add does
            // not duplicate rows.
            addresses.clear();
            addresses.addAll(addressInfos);
            adapter.notifyDataSetChanged();
        }
    }

    class AddAddressTask extends LoadingDialogTask<AddressInfo, Void> {

        protected AddAddressTask(Activity context) {
            super(context);
        }

        @Override
        protected void onResult(Void aVoid) {
            super.onResult(aVoid);
            // The new address is not inserted locally; instead the list is reloaded from
            // teslaService.
            new FetchStaredAddressTask(StaredAddressActivity.this).execute();
        }

        @Override
        protected Void runTask(AddressInfo... params) throws Exception {
            AddressInfo newAddress = params[0];
            GenericResponse response = teslaService.addAddress(session.getToken(), newAddress.addressName, newAddress.addressDetail,
                    newAddress.longitude, newAddress.dimensionality, "0");
            checkResult(response);
            return null;
        }
    }

    class AddressRendererBuilder extends RendererBuilder<AddressInfo> {
        public AddressRendererBuilder() {
            List<Renderer<AddressInfo>> prototypes = new ArrayList<>();
            prototypes.add(new AddressRender());
            setPrototypes(prototypes);
        }

        @Override
        protected Class getPrototypeClass(AddressInfo addressInfo) {
            return AddressRender.class;
        }
    }

    class AddressRender extends Renderer<AddressInfo> {

        @InjectView(R.id.tvTitle)
        TextView tvTitle;
        @InjectView(R.id.tvDetail)
        TextView tvDetail;
        @InjectView(R.id.ibMore)
        ImageView mIbMore;
        @InjectView(R.id.flDelete)
        FrameLayout mFlDelete;

        @Override
        protected void setUpView(View rootView) {

        }

        @Override
        protected void hookListeners(View rootView) {

        }

        @Override
        protected View inflate(LayoutInflater inflater, ViewGroup parent) {
            View v = inflater.inflate(R.layout.list_item_address, parent, false);
            // Views and click listeners are bound here, once per inflated row, which leaves
            // setUpView and hookListeners with nothing to do.
            ButterKnife.inject(this, v);
            return v;
        }

        @Override
        public void render() {
            AddressInfo addressInfo = this.getContent();
            tvTitle.setText(addressInfo.addressName);
            tvDetail.setText(addressInfo.addressDetail);
            // Each render resets the row to collapsed, since a reused renderer may still show an
            // earlier row's delete area.
            mIbMore.setImageResource(R.drawable.ico_arrow_down);
            mFlDelete.setVisibility(View.GONE);
            // When the list is not operable the more button is hidden, and with the delete area
            // already GONE the row offers no way to delete.
            mIbMore.setVisibility(operable ? View.VISIBLE : View.GONE);
        }

        @OnClick(R.id.ibMore)
        void onMoreClick() {
            // show is true when the delete area is visible. For example, a visible area goes to
            // GONE with the down arrow, and a hidden one goes to VISIBLE with the up arrow.
            boolean show = mFlDelete.getVisibility() == View.VISIBLE;
            mFlDelete.setVisibility(show ? View.GONE : View.VISIBLE);
            mIbMore.setImageResource(show ? R.drawable.ico_arrow_down : R.drawable.ico_arrow_up);
        }

        @OnClick(R.id.flDelete)
        void onDeleteClick() {
            // The id of the renderer's current content is sent, so a reused renderer deletes the
            // address it now shows.
            new DeleteAddressTask(StaredAddressActivity.this).execute(this.getContent().id);
        }
    }

    class DeleteAddressTask extends LoadingDialogTask<String, Void> {

        /**
         * Kept from runTask so that onResult, which receives no parameters, knows which row to
         * remove.
         */
        String addressId;

        protected DeleteAddressTask(Activity context) {
            super(context);
        }

        @Override
        protected Void runTask(String... params) throws Exception {
            addressId = params[0];
            BaseResponse response = teslaService.deleteAddress(session.getToken(), addressId);
            checkResult(response);
            return null;
        }

        @Override
        protected void onResult(Void aVoid) {
            super.onResult(aVoid);
            for (int i = 0; i < addresses.size(); i++) {
                // Only the first row whose id matches is removed; if none matches, the list stays
                // unchanged but is still refreshed.
                if (addresses.get(i).id.equals(addressId)) {
                    addresses.removeAt(i);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

}
