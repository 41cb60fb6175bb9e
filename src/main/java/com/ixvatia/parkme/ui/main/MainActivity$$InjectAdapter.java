/*
 * Dagger binding for MainActivity that both creates instances and injects existing ones. attach
 * must run first: it asks the Linker for the bindings of TeslaService, Session, LocationClient and
 * Bus, plus the members binding of BaseActivity, and keeps them in fields. getDependencies reports
 * all five as injection dependencies. get builds the activity with its no-argument constructor and
 * hands it to injectMembers, which fills the four fields and then lets the BaseActivity binding
 * inject the inherited members.
 */
package com.ixvatia.parkme.ui.main;

import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.parkme.common.location.LocationClient;
import com.ixvatia.tesla.TeslaService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that provides and injects {@link MainActivity}.
 */
public final class MainActivity$$InjectAdapter extends Binding<MainActivity> implements MembersInjector<MainActivity>, Provider<MainActivity> {
  /**
   * These stay null until attach runs, and injectMembers reads all five of them.
   */
  private Binding<TeslaService> teslaBinding;
  private Binding<Session> sessionBinding;
  private Binding<LocationClient> locationBinding;
  private Binding<Bus> busBinding;
  private Binding<BaseActivity> baseBinding;

  /**
   * NOT_SINGLETON means no instance is cached, so each call to get builds a new MainActivity.
   */
  public MainActivity$$InjectAdapter() {
    super("com.ixvatia.parkme.ui.main.MainActivity", "members/com.ixvatia.parkme.ui.main.MainActivity", NOT_SINGLETON, MainActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    teslaBinding = (Binding<TeslaService>) linker.requestBinding("com.ixvatia.tesla.TeslaService", MainActivity.class, getClass().getClassLoader());
    sessionBinding = (Binding<Session>) linker.requestBinding("com.ixvatia.parkme.Session", MainActivity.class, getClass().getClassLoader());
    locationBinding = (Binding<LocationClient>) linker.requestBinding("com.ixvatia.parkme.common.location.LocationClient", MainActivity.class, getClass().getClassLoader());
    busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", MainActivity.class, getClass().getClassLoader());
    // The members/ key asks only for BaseActivity's field injection, not for a way to construct
    // one.
    baseBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.ixvatia.parkme.base.BaseActivity", MainActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
    // All five are member dependencies. The constructor takes none.
    injectBindings.add(teslaBinding);
    injectBindings.add(sessionBinding);
    injectBindings.add(locationBinding);
    injectBindings.add(busBinding);
    injectBindings.add(baseBinding);
  }

  @Override
  public MainActivity get() {
    MainActivity result = new MainActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MainActivity object) {
    object.teslaService = teslaBinding.get();
    object.session = sessionBinding.get();
    object.locationClient = locationBinding.get();
    object.bus = busBinding.get();
    // This runs after the activity's own fields are set, so inherited members are injected last.
    baseBinding.injectMembers(object);
  }

}
