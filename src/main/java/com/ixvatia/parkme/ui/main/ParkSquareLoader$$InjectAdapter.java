/*
 * Injects the three dependencies of ParkSquareLoader through Dagger's object graph. attach asks
 * the linker for bindings of Session, TeslaService and LocationClient by key, and getDependencies
 * reports them as members-injection dependencies. injectMembers then copies each binding's value
 * into the loader's package-visible fields. attach must run before injectMembers, because the
 * binding fields start out null.
 */
package com.ixvatia.parkme.ui.main;

import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.common.location.LocationClient;
import com.ixvatia.tesla.TeslaService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ParkSquareLoader$$InjectAdapter extends Binding<ParkSquareLoader> implements MembersInjector<ParkSquareLoader> {
  private Binding<Session> sessionBinding;
  private Binding<TeslaService> teslaServiceBinding;
  private Binding<LocationClient> locationClientBinding;

  public ParkSquareLoader$$InjectAdapter() {
    // With null as the provide key and only a "members/" key, this binding can fill in an existing
    // loader but never construct one, which fits the loader calling inject(this) on itself;
    // NOT_SINGLETON means nothing is cached.
    super(null, "members/com.ixvatia.parkme.ui.main.ParkSquareLoader", NOT_SINGLETON, ParkSquareLoader.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    sessionBinding = (Binding<Session>) linker.requestBinding("com.ixvatia.parkme.Session", ParkSquareLoader.class, getClass().getClassLoader());
    teslaServiceBinding = (Binding<TeslaService>) linker.requestBinding("com.ixvatia.tesla.TeslaService", ParkSquareLoader.class, getClass().getClassLoader());
    locationClientBinding = (Binding<LocationClient>) linker.requestBinding("com.ixvatia.parkme.common.location.LocationClient", ParkSquareLoader.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(sessionBinding);
    injectMembersBindings.add(teslaServiceBinding);
    injectMembersBindings.add(locationClientBinding);
  }

  @Override
  public void injectMembers(ParkSquareLoader object) {
    object.session = sessionBinding.get();
    object.teslaService = teslaServiceBinding.get();
    object.locationClient = locationClientBinding.get();
  }
}
