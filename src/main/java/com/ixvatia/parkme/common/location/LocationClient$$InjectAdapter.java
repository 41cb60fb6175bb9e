/*
 * Lets Dagger 1 build and members-inject LocationClient without reflection. attach looks up the
 * Bus binding, getDependencies reports it for graph validation, and get or injectMembers copy the
 * resolved bus into the instance's package-private field.
 */
package com.ixvatia.parkme.common.location;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LocationClient$$InjectAdapter extends Binding<LocationClient> implements MembersInjector<LocationClient>, Provider<LocationClient> {
  private Binding<Bus> busBinding;

  public LocationClient$$InjectAdapter() {
    // The singleton flag is false here; the single shared instance comes from AppModule's
    // @Singleton provider instead.
    super("com.ixvatia.parkme.common.location.LocationClient", "members/com.ixvatia.parkme.common.location.LocationClient", false, LocationClient.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", LocationClient.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed only as a members-injection dependency, because the constructor takes no arguments.
    injectMembersBindings.add(busBinding);
  }

  @Override
  public LocationClient get() {
    // The constructor's own setup runs before injectMembers assigns the bus.
    LocationClient result = new LocationClient();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LocationClient object) {
    object.bus = busBinding.get();
  }
}
