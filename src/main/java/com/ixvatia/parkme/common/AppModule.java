/*
 * Declares the app-wide Dagger 1 module: it names the classes that may be injected from this graph
 * and supplies five singletons, a Session, a Retrofit client for TeslaService, a Gson, an Otto bus
 * and the app's LocationClient. complete=false allows dependencies that nothing here provides to
 * come from another module in the graph, and library=true keeps unused bindings from being
 * reported. Under @Singleton each provider runs at most once per graph, on first request. The
 * Retrofit provider reads its endpoint from App's resources, so App.getInstance() must be ready
 * before TeslaService is first requested.
 */
package com.ixvatia.parkme.common;

import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.client.push.PushReceiver;
import com.ixvatia.parkme.common.location.LocationClient;
import com.ixvatia.parkme.ui.SettingsActivity;
import com.ixvatia.parkme.ui.account.SignInActivity;
import com.ixvatia.parkme.ui.address.SearchAddressActivity;
import com.ixvatia.parkme.ui.address.StaredAddressActivity;
import com.ixvatia.parkme.ui.car.AddNewCarActivity;
import com.ixvatia.parkme.ui.car.IllegalListActivity;
import com.ixvatia.parkme.ui.car.IllegalQueryActivity;
import com.ixvatia.parkme.ui.car.IllegalQueryPatternActivity;
import com.ixvatia.parkme.ui.car.MyCarsActivity;
import com.ixvatia.parkme.ui.car.PickIllegalQueryCityActivity;
import com.ixvatia.parkme.ui.info.FeedbackActivity;
import com.ixvatia.parkme.ui.init.InitialWizard;
import com.ixvatia.parkme.ui.main.CheckHasIllegalPatternThread;
import com.ixvatia.parkme.ui.main.MainActivity;
import com.ixvatia.parkme.ui.main.MenuFragment;
import com.ixvatia.parkme.ui.main.ParkMapFragment;
import com.ixvatia.parkme.ui.main.ParkSquareLoader;
import com.ixvatia.parkme.ui.main.ToParkFragment;
import com.ixvatia.parkme.ui.main.ToPickCarFragment;
import com.ixvatia.parkme.ui.navi.BaiduNaviActivity;
import com.ixvatia.parkme.ui.order.JustPayOrderDetailFragment;
import com.ixvatia.parkme.ui.order.JustPayOrderPayResultFragment;
import com.ixvatia.parkme.ui.order.MyOrdersActivity;
import com.ixvatia.parkme.ui.order.OrderDetailFragment;
import com.ixvatia.parkme.ui.park.ParkDetailActivity;
import com.ixvatia.parkme.ui.wallet.MyCouponsActivity;
import com.ixvatia.tesla.TeslaService;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit.RestAdapter;

import timber.log.Timber;

/**
 * Each class here needs a matching "members/" key in the module adapter, and injecting a class
 * that is not listed fails at runtime.
 */
@Module(complete = false,

        injects = {Session.class, LocationClient.class,

                InitialWizard.class,
                AddNewCarActivity.class,
                SignInActivity.class,

                MenuFragment.class,
                MainActivity.class,
                PushReceiver.class,
                ParkMapFragment.class,
                ToParkFragment.class,
                ToPickCarFragment.class,

                SettingsActivity.class,
                StaredAddressActivity.class,
                SearchAddressActivity.class,
                MyOrdersActivity.class,
                BaiduNaviActivity.class,
                OrderDetailFragment.class,
                JustPayOrderDetailFragment.class,
                JustPayOrderPayResultFragment.class,
                MyCarsActivity.class,
                ParkSquareLoader.class,
                ParkDetailActivity.class,
                FeedbackActivity.class,
                MyCouponsActivity.class,
                IllegalQueryActivity.class,
                IllegalQueryPatternActivity.class,
                PickIllegalQueryCityActivity.class,
                IllegalListActivity.class,

                CheckHasIllegalPatternThread.class
        },

        library = true)
public class AppModule {
    @Provides
    @Singleton
    Session provideSession() {
        return new Session();
    }

    @Provides
    @Singleton
    TeslaService provideTeslaService() {
        // Builds a Retrofit 1 RestAdapter and returns a dynamic proxy that implements
        // TeslaService, so calls on it become HTTP requests to the configured endpoint.
        return new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setLog(new RestAdapter.Log() {
                    @Override
                    public void log(String s) {
                        // The tag is set right before each message because a Timber tag applies
                        // only to the next log call on the same thread.
                        Timber.tag("Retrofit");
                        Timber.i(s);
                    }
                })
                .setEndpoint(App.getInstance().getString(R.string.teslaBaseUri))
                .build().create(TeslaService.class);
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }


    @Provides
    @Singleton
    Bus provideBus() {
        // ThreadEnforcer.MAIN makes Otto throw when register, unregister or post is called off the
        // main thread.
        return new Bus(ThreadEnforcer.MAIN);
    }

    @Provides
    @Singleton
    LocationClient provideLocationClient() {
        // The LocationClient constructor injects itself from the app graph and registers on the
        // bus, so provideBus must be reachable in that graph.
        return new LocationClient();
    }


}
