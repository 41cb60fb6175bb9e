/*
 * Wires the fragment's three injected fields into the Dagger object graph. attach looks up a
 * binding for each dependency by key, getDependencies reports those bindings as members-injection
 * needs, and injectMembers copies each binding's value into the fragment's field.
 */
package com.ixvatia.parkme.ui.order;

import com.ixvatia.parkme.Session;
import com.ixvatia.tesla.TeslaService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for com.ixvatia.parkme.ui.order.JustPayOrderDetailFragment members.
 */
public final class JustPayOrderDetailFragment$$InjectAdapter extends Binding<JustPayOrderDetailFragment>
    implements Provider<JustPayOrderDetailFragment>, MembersInjector<JustPayOrderDetailFragment> {
  private Binding<TeslaService> teslaService;
  private Binding<Session> session;
  private Binding<Bus> bus;

  public JustPayOrderDetailFragment$$InjectAdapter() {
    // The provide key and members key both name the fragment, and false marks the binding as not a
    // singleton, so each get call builds a new fragment.
    super("com.ixvatia.parkme.ui.order.JustPayOrderDetailFragment", "members/com.ixvatia.parkme.ui.order.JustPayOrderDetailFragment", false, JustPayOrderDetailFragment.class);
  }

  @Override public void attach(Linker linker) {
    // Each binding is requested with the fragment as the requiring class and this adapter's class
    // loader; attach must run before injectMembers, which reads these three fields.
    teslaService = (Binding<TeslaService>) linker.requestBinding("com.ixvatia.tesla.TeslaService", JustPayOrderDetailFragment.class, getClass().getClassLoader());
    session = (Binding<Session>) linker.requestBinding("com.ixvatia.parkme.Session", JustPayOrderDetailFragment.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", JustPayOrderDetailFragment.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // They go into the members-injection set rather than the get set because they are assigned to
    // fields after construction, not passed to a constructor.
    injectMembersBindings.add(teslaService);
    injectMembersBindings.add(session);
    injectMembersBindings.add(bus);
  }

  @Override public JustPayOrderDetailFragment get() {
    JustPayOrderDetailFragment result = new JustPayOrderDetailFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(JustPayOrderDetailFragment object) {
    // Each call takes whatever the bound provider yields now and overwrites any earlier value in
    // the fragment's fields.
    object.teslaService = teslaService.get();
    object.session = session.get();
    object.bus = bus.get();
  }
}
