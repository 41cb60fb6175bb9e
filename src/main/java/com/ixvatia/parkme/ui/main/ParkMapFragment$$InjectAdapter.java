package com.ixvatia.parkme.ui.main;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Adapter for {@code com.ixvatia.parkme.ui.main.ParkMapFragment}. This adapter is
 * used to inject instances of {@code com.ixvatia.parkme.ui.main.ParkMapFragment} using a no-args
 * constructor.
 * <p/>
 * Note that values are injected directly into fields.
 */
public final class ParkMapFragment$$InjectAdapter extends Binding<ParkMapFragment> implements Provider<ParkMapFragment>, MembersInjector<ParkMapFragment> {
  /**
   * Resolved in attach from the linker by Bus's fully qualified name.
   */
  private Binding<Bus> bus;

  public ParkMapFragment$$InjectAdapter() {
    super("com.ixvatia.parkme.ui.main.ParkMapFragment", "members/com.ixvatia.parkme.ui.main.ParkMapFragment", false, ParkMapFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ParkMapFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Bus is only a member dependency; the fragment is built with a no-arg constructor.
    injectMembersBindings.add(bus);
  }

  @Override
  public ParkMapFragment get() {
    // Each call builds a new fragment and fills its injected fields.
    ParkMapFragment result = new ParkMapFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ParkMapFragment object) {
    // Written straight into the field, which therefore cannot be private.
    object.bus = bus.get();
  }

}
