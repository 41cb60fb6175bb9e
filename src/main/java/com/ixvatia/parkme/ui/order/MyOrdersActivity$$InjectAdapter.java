/*
 * Dagger binding for MyOrdersActivity. attach resolves bindings for the activity's three injected
 * fields and for BaseActivity's members, getDependencies reports them, and get or injectMembers
 * fills an activity. attach must run before the other methods, since they read the binding fields
 * it sets.
 */
package com.ixvatia.parkme.ui.order;

import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.tesla.TeslaService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing {@link MyOrdersActivity}'s members.
 */
public final class MyOrdersActivity$$InjectAdapter extends Binding<MyOrdersActivity> implements Provider<MyOrdersActivity>, MembersInjector<MyOrdersActivity> {
  private Binding<TeslaService> teslaServiceBinding;
  private Binding<Session> sessionBinding;
  private Binding<Bus> busBinding;
  private Binding<BaseActivity> baseActivityBinding;

  public MyOrdersActivity$$InjectAdapter() {
    // Passes the provide key, the members key prefixed with members/, false for a binding that is
    // not a singleton, and the class itself.
    super("com.ixvatia.parkme.ui.order.MyOrdersActivity", "members/com.ixvatia.parkme.ui.order.MyOrdersActivity", false, MyOrdersActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at runtime.
   */
  @Override
  public void attach(Linker linker) {
    teslaServiceBinding = (Binding<TeslaService>) linker.requestBinding("com.ixvatia.tesla.TeslaService", MyOrdersActivity.class, getClass().getClassLoader());
    sessionBinding = (Binding<Session>) linker.requestBinding("com.ixvatia.parkme.Session", MyOrdersActivity.class, getClass().getClassLoader());
    busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", MyOrdersActivity.class, getClass().getClassLoader());
    // Requesting the supertype's members key lets injectMembers hand the same object on, so
    // BaseActivity's own injected fields are filled too.
    baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.ixvatia.parkme.base.BaseActivity", MyOrdersActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings needed to inject the members.
   */
  @Override
  public void getDependencies(Set<Binding<?>> keys, Set<Binding<?>> dependencies) {
    dependencies.add(teslaServiceBinding);
    dependencies.add(sessionBinding);
    dependencies.add(busBinding);
    dependencies.add(baseActivityBinding);
  }

  /**
   * Returns the fully-injected instance.
   */
  @Override
  public MyOrdersActivity get() {
    // get builds a new instance and then fills it, while injectMembers alone fills an instance
    // that already exists.
    MyOrdersActivity result = new MyOrdersActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any member/fields.
   */
  @Override
  public void injectMembers(MyOrdersActivity object) {
    object.teslaService = teslaServiceBinding.get();
    object.session = sessionBinding.get();
    object.bus = busBinding.get();
    // The subclass fields are set first, and then the supertype binding fills the BaseActivity
    // fields on the same object.
    baseActivityBinding.injectMembers(object);
  }
}
