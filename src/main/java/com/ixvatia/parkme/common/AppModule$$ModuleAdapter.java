/*
 * Adapts AppModule to Dagger 1 so the graph can use it without reflection: it lists the classes
 * the module may inject, creates the module instance and registers one provides-binding per
 * factory method. Dagger calls the constructor, then newModule, then getBindings. getBindings
 * contributes adapters keyed by the fully qualified type name, and each adapter's get delegates to
 * the matching provideX method on the same module instance. All five bindings are marked singleton
 * and library, so Dagger keeps the first result and does not report a binding that nothing uses.
 */
package com.ixvatia.parkme.common;

import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.common.location.LocationClient;
import com.ixvatia.tesla.TeslaService;
import com.google.gson.Gson;
import com.squareup.otto.Bus;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  /**
   * Keys use the "members/" prefix, which is Dagger's key form for members injection. Each entry
   * mirrors a class in AppModule's injects list, and injecting a class through the graph that has
   * no entry here fails with an error saying no inject is registered.
   */
  private static final String[] INJECTS = {
      "members/com.ixvatia.parkme.Session",
      "members/com.ixvatia.parkme.common.location.LocationClient",
      "members/com.ixvatia.parkme.ui.init.InitialWizard",
      "members/com.ixvatia.parkme.ui.car.AddNewCarActivity",
      "members/com.ixvatia.parkme.ui.account.SignInActivity",
      "members/com.ixvatia.parkme.ui.main.MenuFragment",
      "members/com.ixvatia.parkme.ui.main.MainActivity",
      "members/com.ixvatia.parkme.client.push.PushReceiver",
      "members/com.ixvatia.parkme.ui.main.ParkMapFragment",
      "members/com.ixvatia.parkme.ui.main.ToParkFragment",
      "members/com.ixvatia.parkme.ui.main.ToPickCarFragment",
      "members/com.ixvatia.parkme.ui.SettingsActivity",
      "members/com.ixvatia.parkme.ui.address.StaredAddressActivity",
      "members/com.ixvatia.parkme.ui.address.SearchAddressActivity",
      "members/com.ixvatia.parkme.ui.order.MyOrdersActivity",
      "members/com.ixvatia.parkme.ui.navi.BaiduNaviActivity",
      "members/com.ixvatia.parkme.ui.order.OrderDetailFragment",
      "members/com.ixvatia.parkme.ui.order.JustPayOrderDetailFragment",
      "members/com.ixvatia.parkme.ui.order.JustPayOrderPayResultFragment",
      "members/com.ixvatia.parkme.ui.car.MyCarsActivity",
      "members/com.ixvatia.parkme.ui.main.ParkSquareLoader",
      "members/com.ixvatia.parkme.ui.park.ParkDetailActivity",
      "members/com.ixvatia.parkme.ui.info.FeedbackActivity",
      "members/com.ixvatia.parkme.ui.wallet.MyCouponsActivity",
      "members/com.ixvatia.parkme.ui.car.IllegalQueryActivity",
      "members/com.ixvatia.parkme.ui.car.IllegalQueryPatternActivity",
      "members/com.ixvatia.parkme.ui.car.PickIllegalQueryCityActivity",
      "members/com.ixvatia.parkme.ui.car.IllegalListActivity",
      "members/com.ixvatia.parkme.ui.main.CheckHasIllegalPatternThread", 
  };

  /**
   * Empty, so this module asks for no static field injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  /**
   * Empty, so this module pulls in no other modules.
   */
  private static final Class<?>[] INCLUDES = {
  };

  public AppModule$$ModuleAdapter() {
    // The trailing flags are overrides false, complete false and library true, which match the
    // @Module attributes on AppModule.
    super(AppModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * AppModule has a no-argument constructor, so Dagger can make the instance itself when the
   * caller does not pass one in.
   */
  @Override public AppModule newModule() {
    return new AppModule();
  }

  /**
   * Every adapter receives this same module instance, so all five get calls reach methods on one
   * AppModule object.
   */
  @Override public void getBindings(BindingsGroup map, AppModule module) {
    map.contributeProvidesBinding("com.ixvatia.parkme.Session", new ProvideSessionProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvatia.tesla.TeslaService", new ProvideTeslaServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.otto.Bus", new ProvideBusProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvatia.parkme.common.location.LocationClient", new ProvideLocationClientProvidesAdapter(module));
  }

  /**
   * Provides Dagger bindings to the methods on the specified object
   */
  public static final class ProvideSessionProvidesAdapter extends ProvidesBinding<Session> implements Provider<Session> {
    /**
     * Held so that get reaches the module instance that getBindings was given.
     */
    private final AppModule module;

    public ProvideSessionProvidesAdapter(AppModule module) {
      // The arguments are the binding key, the singleton flag set to true, and the module class
      // and method name that Dagger shows in errors and graph reports.
      super("com.ixvatia.parkme.Session", true, "com.ixvatia.parkme.common.AppModule", "provideSession");
      this.module = module;
      // Library marking keeps Dagger from reporting this binding when no injection point uses it.
      setLibrary(true);
    }

    @Override public Session get() {
      // Because the binding is singleton, this runs once per graph and later requests receive the
      // same Session.
      return module.provideSession();
    }
  }

  /**
   * Provides Dagger bindings to the methods on the specified object
   */
  public static final class ProvideTeslaServiceProvidesAdapter extends ProvidesBinding<TeslaService> implements Provider<TeslaService> {
    private final AppModule module;

    public ProvideTeslaServiceProvidesAdapter(AppModule module) {
      super("com.ixvatia.tesla.TeslaService", true, "com.ixvatia.parkme.common.AppModule", "provideTeslaService");
      this.module = module;
      setLibrary(true);
    }

    @Override public TeslaService get() {
      // Returns the Retrofit proxy built by the module, created once and then shared.
      return module.provideTeslaService();
    }
  }

  /**
   * Provides Dagger bindings to the methods on the specified object
   */
  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson> implements Provider<Gson> {
    private final AppModule module;

    public ProvideGsonProvidesAdapter(AppModule module) {
      super("com.google.gson.Gson", true, "com.ixvatia.parkme.common.AppModule", "provideGson");
      this.module = module;
      setLibrary(true);
    }

    @Override public Gson get() {
      // Delegates to provideGson. The singleton flag means every injection point shares one Gson.
      return module.provideGson();
    }
  }

  /**
   * Provides Dagger bindings to the methods on the specified object
   */
  public static final class ProvideBusProvidesAdapter extends ProvidesBinding<Bus> implements Provider<Bus> {
    private final AppModule module;

    public ProvideBusProvidesAdapter(AppModule module) {
      super("com.squareup.otto.Bus", true, "com.ixvatia.parkme.common.AppModule", "provideBus");
      this.module = module;
      setLibrary(true);
    }

    @Override public Bus get() {
      // All bus users share this one Bus instance, which is what lets posts and subscribers meet.
      return module.provideBus();
    }
  }

  /**
   * Provides Dagger bindings to the methods on the specified object
   */
  public static final class ProvideLocationClientProvidesAdapter extends ProvidesBinding<LocationClient> implements Provider<LocationClient> {
    private final AppModule module;

    public ProvideLocationClientProvidesAdapter(AppModule module) {
      super("com.ixvatia.parkme.common.location.LocationClient", true, "com.ixvatia.parkme.common.AppModule", "provideLocationClient");
      this.module = module;
      setLibrary(true);
    }

    @Override public LocationClient get() {
      // The LocationClient constructor registers the new instance on the bus, so that registration
      // happens once, when the binding is first requested.
      return module.provideLocationClient();
    }
  }
}
