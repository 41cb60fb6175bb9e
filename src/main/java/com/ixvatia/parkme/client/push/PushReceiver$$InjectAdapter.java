/*
 * Dagger binding for PushReceiver. attach looks up the bindings for Gson, Bus, Session and
 * TeslaService by key. getDependencies reports them as members-injection dependencies.
 * injectMembers copies one instance from each into the receiver's fields. attach must run before
 * get or injectMembers, or the binding fields are still null.
 */
package com.ixvatia.parkme.client.push;

import com.ixvatia.parkme.Session;
import com.ixvatia.tesla.TeslaService;
import com.google.gson.Gson;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PushReceiver$$InjectAdapter extends Binding<PushReceiver> implements MembersInjector<PushReceiver>, Provider<PushReceiver> {
  private Binding<Gson> gsonBinding;
  private Binding<Bus> busBinding;
  private Binding<Session> sessionBinding;
  private Binding<TeslaService> teslaServiceBinding;

  public PushReceiver$$InjectAdapter() {
    // Registers the provide key and the members key under the receiver's class name, with
    // PushReceiver as the class that requires the binding.
    super("com.ixvatia.parkme.client.push.PushReceiver", "members/com.ixvatia.parkme.client.push.PushReceiver", false, PushReceiver.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each request uses a fully qualified type name as the key, and the receiver's class loader to
    // resolve it.
    gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", PushReceiver.class, getClass().getClassLoader());
    busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", PushReceiver.class, getClass().getClassLoader());
    sessionBinding = (Binding<Session>) linker.requestBinding("com.ixvatia.parkme.Session", PushReceiver.class, getClass().getClassLoader());
    teslaServiceBinding = (Binding<TeslaService>) linker.requestBinding("com.ixvatia.tesla.TeslaService", PushReceiver.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four are field injections, so none is added to the constructor dependency set.
    injectMembersBindings.add(gsonBinding);
    injectMembersBindings.add(busBinding);
    injectMembersBindings.add(sessionBinding);
    injectMembersBindings.add(teslaServiceBinding);
  }

  @Override
  public PushReceiver get() {
    // Uses the no-argument constructor, then fills the fields exactly as injection into an
    // existing receiver would.
    PushReceiver result = new PushReceiver();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PushReceiver object) {
    object.gson = gsonBinding.get();
    object.bus = busBinding.get();
    object.session = sessionBinding.get();
    object.teslaService = teslaServiceBinding.get();
  }
}
