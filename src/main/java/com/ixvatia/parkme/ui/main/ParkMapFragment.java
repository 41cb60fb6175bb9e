/*
 * Hosts the map view inside an inflated frame layout and draws parking data on it: a live location
 * dot fed by bus events, a filtered set of park markers with an optional home marker, or a single
 * parked-car marker. showParkList and showParkedCar each clear what the other drew and move the
 * camera, while filter and scheme selection work on the current overlay. Marker taps flow from
 * ParkOverlay back to onParkClicked, which opens an info window that reports actions to the host
 * activity through ParkOprCallback. The bus and map live from onViewCreated to onDestroyView, and
 * the public methods expect onCreateView to have run, since they use mapView directly.
 */
package com.ixvatia.parkme.ui.main;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.tesla.bean.OrderInfo;
import com.ixvatia.tesla.bean.ParkInfo;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * ParkMapFragment包括地图及一个定位按钮
 * <p/>
 * 公有方法：
 * filterRoad / filterGround / filterUnderground / clearParkFilter 按类型筛选停车点
 * showParkedCar 显示停车位置
 * showParkList 显示停车点列表
 * <p/>
 * 回调方法：
 * ParkOprCallback 由所附加的Activity实现
 * <p/>
 * ParkOverlay.OnParkClickedListener
 * onParkClicked，显示停车点详情
 */
public class ParkMapFragment extends Fragment implements ParkOverlay.OnParkClickedListener {

    private static final String TAG = "ParkMapFragment";
    /**
     * Null when the fragment was made with its no-arg constructor, or when newInstance got null;
     * onCreateView then builds a map view with default options.
     */
    private BaiduMapOptions mapOptions;
    private enum Mode {
        init,
        located,
        parkList,
        parkedOrder
    }

    /* fields */
    public static final int ZOOM_CLOSE = 19;
    public static final int ZOOM_FAR = 17;
    /**
     * The zoom used by every camera move here except onParkClicked, which sets no zoom.
     */
    private static final float ZOOM_LEVEL = 17.5F;

    /**
     * Filled by the object graph in onCreate; it must be there before onViewCreated registers this
     * fragment for location events.
     */
    @Inject
    Bus bus;

    /**
     * The host activity; handed to each info window so that park actions reach the activity.
     */
    private ParkOprCallback callback;

    /**
     * Built in code in onCreateView rather than from the layout, so it is null until then; the
     * public methods assume it exists.
     */
    MapView mapView;

    /* 信息窗口相对标记的纵向偏移 */
    private int markerOffset = 0;

    /* 首次定位时跳转到当前位置 */
    private boolean firstLocate = true;

    /**
     * Only logs where the camera settled; nothing else in this class reads it.
     */
    private BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        boolean initialized = false;

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            Timber.d("onMapStatusChangeFinish target:latitude %f, longitude %f; target screen:%d,%d",
                    mapStatus.target.latitude, mapStatus.target.longitude,
                    mapStatus.targetScreen.x, mapStatus.targetScreen.y);
        }

    };

    /* 创建地图fragment */
    public static ParkMapFragment newInstance(BaiduMapOptions options) {
        // Options go into a field, not into the arguments bundle.
        ParkMapFragment fragment = new ParkMapFragment();
        /* 设置地图选项 */
        fragment.setMapOptions(options);
        return fragment;
    }

    /* 添加地图选项 */
    void setMapOptions(BaiduMapOptions mapOptions) {
        this.mapOptions = mapOptions;
    }

    /* Fragment创建时 */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Timber.d("onCreate");
        App.getInstance().getObjectGraph().inject(this);
    }

    /* Fragment附加到Activity */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Timber.d("onAttach");
        // Throws ClassCastException if the activity does not implement ParkOprCallback.
        callback = (ParkOprCallback) activity;
    }

    /* 创建View */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        Timber.d("onCreateView");

        FrameLayout view = (FrameLayout) layoutInflater.inflate( R.layout.fragment_map, viewGroup, false);
        // Binds the location button's click handler in the inflated layout.
        ButterKnife.inject(this, view);

        mapView = mapOptions != null ? new MapView(getActivity(), mapOptions) : new MapView(getActivity());

        BaiduMap baiduMap = mapView.getMap();
        /* 地图显示建筑物 */
        baiduMap.setBuildingsEnabled(true);
        /* 监听地图操作 */
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);

        // Index 0 places the map first among the frame's children, so the layout's own views, such
        // as the location button, draw on top of it.
        view.addView(mapView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mapView.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map closes any open park window; POI taps return false so the map
                // handles them as usual.
                mapView.getMap().hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Timber.d("onViewCreated");

        // Negative icon height, so info windows sit above the marker tip; for example, a
        // 48-pixel-tall icon gives -48.
        markerOffset = -getResources().getDrawable(R.drawable.ico_location_blue).getIntrinsicHeight();

        /* 显示定位图标 */
        mapView.getMap().setMyLocationEnabled(true);
        /* 订阅定位事件 */
        bus.register(this);
    }

    /**
     * Only logs; no state depends on this step.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Timber.d("onActivityCreated");
    }

    @Override
    public void onResume() {
        super.onResume();

        Timber.d("onResume");
        if (mapView != null) {
            mapView.onResume();
        }
    }

    // The map and the bus registration belong to the view, which can be destroyed and created again
    // while the fragment lives on.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView.onDestroy();
        bus.unregister(this);
    }

    @OnClick(R.id.btnMyLocation)
    void onMyLocationClick() {
        showMyLocationAsCenter();
    }

    /**
     * Uses the last fix already given to the map, not a new request; before any fix it only logs
     * and the camera stays where it is.
     */
    private void showMyLocationAsCenter() {
        BaiduMap baiduMap = mapView.getMap();

        if (baiduMap.getLocationData() != null) {
            // Centres the fix on the middle of the view, at half its width and height, and zooms
            // to ZOOM_LEVEL.
            MapStatus mapStatus = new MapStatus.Builder()
                    .target(new LatLng(baiduMap.getLocationData().latitude, baiduMap.getLocationData().longitude))
                    .targetScreen(new Point(mapView.getWidth() / 2, mapView.getHeight() / 2))
                    .zoom(ZOOM_LEVEL)
                    .build();
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        } else {
            Timber.d("request showMyLocationAsCenter while not got located!");
        }
    }


    /**
     * 订阅定位事件
     * 显示定位信息
     * 首次定位时跳转到定位点
     * */
    @Subscribe public void onReceiveLocation(BDLocation location) {
        // Guards against events that arrive before the view, and so the map, has been created.
        if (mapView == null)
            return;

        // build the locating point
        final MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(location.getDirection())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();

        // Updates the location dot on every event; only the branch below can move the camera.
        mapView.getMap().setMyLocationData(locData);

        // The flag is cleared even when a park list already exists, so the camera jumps to the
        // user at most once and never overrides a view chosen by showParkList.
        if (firstLocate) {
            firstLocate = false;
            /* 尚无停车点列表时跳转到当前位置 */
            if (this.parkList == null) {
                showMyLocationAsCenter();
            }
        }
    }

    /**
     * Car and home markers carry no extra info bundle, so the overlay's marker handler returns
     * false for them.
     */
    private Marker carMarker;
    private Marker homeMarker;
    private List<ParkInfo> parkList;
    private ParkOverlay parkOverlay;
    /**
     * Kept outside the overlay so that it survives showParkList rebuilding the overlay; new
     * overlays start with it.
     */
    private ParkOverlay.Filter filter = new ParkOverlay.AcceptAllFilter();
    private ParkInfo selectedPark = null;
    /**
     * Set together with selectedPark; onParkClicked shows this tag only for that one park.
     */
    private ParkInfoMapWindow.SchemeTag schemeTag = ParkInfoMapWindow.SchemeTag.NONE;
    /**
     * Order matters: old markers and the old overlay are cleared first, the new overlay is built
     * with the current filter, then a scheme park is chosen and the camera moved, and only then
     * are the markers drawn and made clickable.
     */
    public void showParkList(@NonNull List<ParkInfo> parkList, LatLng homePark, int parkSchemeType) {
        this.parkList = parkList;
        mapView.getMap().hideInfoWindow();
        if (carMarker != null) {
            carMarker.remove();
            carMarker = null;
        }

        if (homeMarker != null) {
            homeMarker.remove();
            homeMarker = null;
        }

        if (homePark != null) {
            BitmapDescriptor bd_home = BitmapDescriptorFactory
                    .fromResource(R.drawable.home_mark_loction);
            OverlayOptions ooHome = new MarkerOptions().position(homePark)
                    .icon(bd_home);
            homeMarker = (Marker) mapView.getMap().addOverlay(ooHome);

        }

        // Takes the previous list's markers off the map so that they do not linger beside the new
        // set.
        if (parkOverlay != null) {
            parkOverlay.removeFromMap();
            parkOverlay = null;
        }
        parkOverlay = new ParkOverlay(getActivity(), mapView.getMap(), parkList, this, filter);

        //查看是否有方案模式（1：最便宜，2：泊位最多）
        selectedPark = null;
        schemeTag = ParkInfoMapWindow.SchemeTag.NONE;
        // Scheme 1 takes the first park with cheapFlag above zero, scheme 2 the first with
        // mostFlag above zero, and any other value selects none; for example, with scheme 1 and
        // parks [A with cheapFlag 0, B with cheapFlag 2], B is chosen and tagged CHEAP.
        if (parkSchemeType == 1) {
            for (ParkInfo info: parkList) {
                if (info.cheapFlag > 0) {
                    selectedPark = info;
                    schemeTag = ParkInfoMapWindow.SchemeTag.CHEAP;
                    break;
                }
            }
        } else if (parkSchemeType == 2) {
            for (ParkInfo info : parkList) {
                if (info.mostFlag > 0) {
                    selectedPark = info;
                    schemeTag = ParkInfoMapWindow.SchemeTag.MOST;
                    break;
                }
            }
        }

        if (selectedPark != null) {
            /* 显示方案停车点 */
            LatLng ll = new LatLng(selectedPark.dimensionality, selectedPark.longitude);
            MapStatus mapStatus = new MapStatus.Builder()
                    .target(ll)
                    .targetScreen(new Point(mapView.getWidth() / 2, mapView.getHeight() / 2))
                    .zoom(ZOOM_LEVEL)
                    .build();
            mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
            // Opens the chosen park's window even though its marker is only added below.
            onParkClicked(ll, selectedPark);
        } else {
            /* 没有方案停车点 */
            if (homePark == null) {
                // With no scheme park and no home point, the camera falls back to the current fix;
                // with neither, it stays put.
                MyLocationData myLocationData = mapView.getMap().getLocationData();
                homePark = (myLocationData != null) ? new LatLng(myLocationData.latitude, myLocationData.longitude) : null;
            }
            if (homePark != null) {
                MapStatus mapStatus = new MapStatus.Builder()
                        .target(homePark)
                        .targetScreen(new Point(mapView.getWidth() / 2, mapView.getHeight() / 2))
                        .zoom(ZOOM_LEVEL)
                        .build();
                mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
            }
        }
        parkOverlay.addToMap();
        // Replaces any earlier marker listener on the map, so taps go to this overlay.
        mapView.getMap().setOnMarkerClickListener(parkOverlay);
    }

    public void filterGround() {
        applyParkTypeFilter(ParkInfo.TYPE_GROUND);
    }

    public void filterUnderground() {
        applyParkTypeFilter(ParkInfo.TYPE_UNDERGROUND);
    }

    public void filterRoad() {
        applyParkTypeFilter(ParkInfo.TYPE_ROAD);
    }

    /**
     * Each call replaces the previous filter rather than combining with it: filterGround then
     * filterRoad shows only road parks. An existing overlay redraws at once, and later lists keep
     * the filter.
     */
    void applyParkTypeFilter(final int parkType) {
        filter = new ParkOverlay.Filter() {
            @Override
            public boolean accept(ParkInfo parkInfo) {
                return parkInfo.parkType == parkType;
            }
        };

        if (parkOverlay != null) {
            parkOverlay.setFilter(filter);
        }
    }

    public void clearParkFilter() {
        // apply all filter now
        filter = new ParkOverlay.AcceptAllFilter();
        if (parkOverlay != null) {
            parkOverlay.setFilter(filter);
        }
    }

    /**
     * Reached both from marker taps in the overlay and from scheme selection; the window is offset
     * by markerOffset and the camera is recentred on the park without a zoom value.
     */
    @Override
    public void onParkClicked(LatLng latLng, ParkInfo parkInfo) {
        ParkInfoMapWindow parkInfoWindow = new ParkInfoMapWindow(getActivity(),
                latLng, parkInfo, markerOffset,
                parkInfo.equals(selectedPark) ? schemeTag : ParkInfoMapWindow.SchemeTag.NONE,
                mapView, callback);

        InfoWindow infoWindow = parkInfoWindow.getInfoWindow();
        mapView.getMap().showInfoWindow(infoWindow);
        MapStatus mapStatus = new MapStatus.Builder()
                .target(latLng)
                .targetScreen(new Point(mapView.getWidth() / 2, mapView.getHeight() / 2))
                .build();
        mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));

    }

    /**
     * Reselects within the current list without rebuilding markers; without a list it does
     * nothing. With no match, the window stays hidden and the camera does not move.
     */
    public void selectSchemePark(int parkSchemeType) {
        // Reset before the early return, so calling with no list, or with a scheme that finds no
        // park, also clears an earlier selection.
        selectedPark = null;
        schemeTag = ParkInfoMapWindow.SchemeTag.NONE;

        mapView.getMap().hideInfoWindow();
        if (parkList == null) {
            return;
        }
        if (parkSchemeType == 1) {
            for (ParkInfo info: parkList) {
                if (info.cheapFlag > 0) {
                    selectedPark = info;
                    schemeTag = ParkInfoMapWindow.SchemeTag.CHEAP;
                    break;
                }
            }
        } else if (parkSchemeType == 2) {
            for (ParkInfo info : parkList) {
                if (info.mostFlag > 0) {
                    selectedPark = info;
                    schemeTag = ParkInfoMapWindow.SchemeTag.MOST;
                    break;
                }
            }
        }

        if (selectedPark != null) {
            /* 显示方案停车点 */
            LatLng ll = new LatLng(selectedPark.dimensionality, selectedPark.longitude);
            MapStatus mapStatus = new MapStatus.Builder()
                    .target(ll)
                    .targetScreen(new Point(mapView.getWidth() / 2, mapView.getHeight() / 2))
                    .zoom(ZOOM_LEVEL)
                    .build();
            mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
            onParkClicked(ll, selectedPark);
        }

    }

    /**
     * Implemented by the host activity and passed into each park info window, which reports the
     * park a user selects or wants directions to.
     */
    public interface ParkOprCallback {
        void onParkSelected(ParkInfo parkInfo);

        void onParkNavi(ParkInfo parkInfo);

    }

    public void showParkedCar(@NonNull OrderInfo orderInfo) {
        Timber.d("showParkedPoint");

        /* 释放停车点 */
        if (parkList != null) {
            // Clearing the list also makes selectSchemePark return early until showParkList runs
            // again.
            parkList = null;
        }

        if (parkOverlay != null) {
            parkOverlay.removeFromMap();
            parkOverlay = null;
        }

        mapView.getMap().hideInfoWindow();
        if (carMarker != null) {
            carMarker.remove();
            carMarker = null;
        }

        // A longitude or dimensionality of exactly zero counts as no position: the parks are still
        // cleared, but no marker is added and the camera does not move.
        if (orderInfo.longitude == 0d || orderInfo.dimensionality == 0d) {
            return;
        }
        /* 显示停车点 */
        LatLng ll = new LatLng(orderInfo.dimensionality, orderInfo.longitude);
        BitmapDescriptor bd_car = BitmapDescriptorFactory
                .fromResource(R.drawable.ico_car_location);
        OverlayOptions ooCar = new MarkerOptions().position(ll).icon(bd_car);
        carMarker = (Marker) mapView.getMap().addOverlay(ooCar);
        MapStatus mapStatus = new MapStatus.Builder()
                .target(ll)
                .targetScreen(new Point(mapView.getWidth() / 2, mapView.getHeight() / 2))
                .zoom(ZOOM_LEVEL)
                .build();

        mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

}
