/*
 * Lets the user pick an address, either from the saved addresses fetched through TeslaService or
 * from a Baidu POI keyword search, and returns the chosen AddressInfo as the activity result. A
 * single ListCollection backs the list adapter. The saved-address fetch and each successful search
 * both replace its content and then call notifyDataSetChanged. Searches are asynchronous:
 * onSearchClicked sends the query, and poiSearchListener fills the list when the answer arrives.
 * The PoiSearch created in onCreate is released in onDestroy.
 */
package com.ixvatia.parkme.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.ixvatia.base.ListCollection;
import com.ixvatia.base.LoadingDialogTask;
import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.tesla.TeslaService;
import com.ixvatia.tesla.bean.AddressInfo;
import com.ixvatia.tesla.response.GenericResponse;
import com.github.kevinsawicki.wishlist.Toaster;
import com.pedrogomez.renderers.RendererAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/** 查询地址 */
public class SearchAddressActivity extends BaseActivity {
    private static final String PAGE_NAME = "SearchAddressActivity";
    /**
     * Key under which the selected AddressInfo is handed back to the caller through setResult.
     */
    public static final String EXTRA_ADDRESS = "ADDRESS";
    private static final String EXTRA_SHOW_STARED = "SHOW_STARED";

    @Inject TeslaService teslaService;
    @Inject Session session;

    /**
     * 创建地址查询Intent
     * @param showStared 是否显示收藏的地址
     * @return Intent
     */
    public static Intent createIntent(boolean showStared){
        // onCreate reads this extra with a default of true, so an Intent without it still loads
        // the saved addresses.
        return new Intent(App.getInstance(), SearchAddressActivity.class)
                .putExtra(EXTRA_SHOW_STARED, showStared);
    }

    private PoiSearch poiSearch;

    @InjectView(R.id.etSearch) EditText etSearch;
    @InjectView(R.id.btnSearch) Button btnSearch;
    RendererAdapter<AddressInfo> adapter;
    @InjectView(android.R.id.list) ListView listView;
    @InjectView(R.id.btnHeadLeft) ImageButton btnTitleLeft;
    /**
     * Shared by the saved-address fetch and the POI search, so whichever finishes last decides
     * what the list shows.
     */
    ListCollection<AddressInfo> addresses = new ListCollection<AddressInfo>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before FetchStaredAddressTask starts, since runTask() reads teslaService and
        // session.
        App.getInstance().getObjectGraph().inject(this);
        setContentView(R.layout.activity_search_address);
        ButterKnife.inject(this);

        adapter = new RendererAdapter<AddressInfo>(LayoutInflater.from(this),
                new SearchAddressRendererBuilder(),addresses);
        listView.setAdapter(adapter);

        // 获取收藏的地址
        if(getIntent().getBooleanExtra(EXTRA_SHOW_STARED, true)){
            new FetchStaredAddressTask(this).execute();
        }

        // 初始化地址搜索
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
    }

    @Override public void onResume() {
        super.onResume();
        // Page start and page end are paired in onResume and onPause under the same PAGE_NAME, so
        // the tracked time covers only the period when the screen is visible.
        MobclickAgent.onPageStart(PAGE_NAME);
    }

    @Override public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        poiSearch.destroy();
    }

    @OnClick(R.id.btnSearch) void onSearchClicked(){
        String city = "南京";
        String keyword = etSearch.getText().toString().trim();
        // The city is fixed and at most 50 results are requested per page. A keyword that trims to
        // an empty string is still sent. The answer arrives in poiSearchListener, not here.
        poiSearch.searchInCity(new PoiCitySearchOption()
                        .city(city)
                        .keyword(keyword)
                        .pageCapacity(50)
        );

    }

    @OnClick(R.id.btnHeadLeft)
    void onBackClicked(){
        finish();
    }

    @OnItemClick(android.R.id.list)
    void onAddressSelected(int position){
        // The item comes from the same addresses list the adapter renders, so the clicked position
        // maps directly to an entry. Passing it to putExtra requires AddressInfo to be
        // Serializable or Parcelable.
        Intent result = new Intent()
                .putExtra(EXTRA_ADDRESS, adapter.getItem(position));
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Latitude is stored in dimensionality. The PoiInfo must have a location.
     */
    private static AddressInfo toAddressInfo(PoiInfo poiInfo){
        AddressInfo address = new AddressInfo();
        address.addressName = poiInfo.name;
        address.addressDetail = poiInfo.address;
        address.dimensionality = poiInfo.location.latitude;
        address.longitude = poiInfo.location.longitude;
        return address;
    }

    /** 获取收藏地址 */
    class FetchStaredAddressTask extends LoadingDialogTask<Void, List<AddressInfo>>{

        FetchStaredAddressTask(Activity context) {
            super(context);
        }

        /**
         * Replaces whatever the list holds, including any search results that arrived earlier,
         * with the fetched saved addresses.
         */
        @Override protected void onResult(List<AddressInfo> addressList) {
            super.onResult(addressList);
            addresses.clear();
            addresses.addAll(addressList);
            adapter.notifyDataSetChanged();
        }

        @Override protected List<AddressInfo> runTask(Void... voids) throws Exception {
            GenericResponse<List<AddressInfo>> res = teslaService.getAddressList(session.getToken());
            // checkResult decides whether the response counts as a success, and the payload is
            // returned only in that case.
            return checkResult(res) ? res.response : null;
        }
    }

    // 地址搜索回调侦听器
    private OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {

        @Override
        public void onGetPoiResult(PoiResult result) {
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                // 成功查到数据
                addresses.clear();
                // For example, three POIs of which one is a metro line with no location produce
                // two list entries.
                for(PoiInfo poiInfo : result.getAllPoi()){
                    // Entries without a location, such as a bus or metro line, are skipped.
                    if (poiInfo.location != null) {
                        addresses.add(toAddressInfo(poiInfo));
                    }
                }
                adapter.notifyDataSetChanged();
            } else if(result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND){
                // When nothing is found or an error occurs, the earlier list content stays as it
                // was and only a toast is shown.
                Toaster.showShort(SearchAddressActivity.this, getString(R.string.notFoundResult));
            } else {
                Toaster.showShort(SearchAddressActivity.this, getString(R.string.queryFailAndRetry));
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
            Timber.d("@onGetPoiDetailResult:%s", result.toString());
        }
    };
}
