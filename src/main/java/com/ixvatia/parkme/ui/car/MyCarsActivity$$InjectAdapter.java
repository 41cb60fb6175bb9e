/*
 * Builds and fills MyCarsActivity instances for a Dagger 1 object graph. attach looks up the
 * TeslaService, Session and Bus bindings, plus the BaseActivity members binding, from the linker.
 * getDependencies reports all four as field-injection dependencies so the graph can check them.
 * injectMembers copies each provided value into the activity's package-visible fields and then
 * lets the supertype binding fill the fields BaseActivity declares. attach must run before get or
 * injectMembers, because the four binding fields are null until then.
 */
package com.ixvatia.parkme.ui.car;

import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.tesla.TeslaService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MyCarsActivity$$InjectAdapter extends Binding<MyCarsActivity> implements MembersInjector<MyCarsActivity>, Provider<MyCarsActivity> {
  private Binding<TeslaService> teslaService;
  private Binding<Session> session;
  private Binding<Bus> bus;
  private Binding<BaseActivity> supertype;

  public MyCarsActivity$$InjectAdapter() {
    // Passes the provider key, the "members/" key for field injection, a non-singleton flag and
    // the class used when reporting errors.
    super("com.ixvatia.parkme.ui.car.MyCarsActivity", "members/com.ixvatia.parkme.ui.car.MyCarsActivity", false, MyCarsActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    teslaService = (Binding<TeslaService>) linker.requestBinding("com.ixvatia.tesla.TeslaService", MyCarsActivity.class, getClass().getClassLoader());
    session = (Binding<Session>) linker.requestBinding("com.ixvatia.parkme.Session", MyCarsActivity.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", MyCarsActivity.class, getClass().getClassLoader());
    // The "members/" key asks for BaseActivity's field injector rather than a provider of it; the
    // two flags allow it to have no injections and mark it as a library binding.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.ixvatia.parkme.base.BaseActivity", MyCarsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(teslaService);
    injectMembersBindings.add(session);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MyCarsActivity get() {
    MyCarsActivity result = new MyCarsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MyCarsActivity object) {
    object.teslaService = teslaService.get();
    object.session = session.get();
    object.bus = bus.get();
    // Runs after the activity's own fields are set, so BaseActivity's injected fields are filled
    // on the same object.
    supertype.injectMembers(object);
  }

}
