/*
 * Supplies StaredAddressActivity instances to the Dagger object graph and fills their injected
 * fields. attach must run first: it asks the Linker for the bindings that get and injectMembers
 * read later, namely TeslaService, Session and the members of BaseActivity. getDependencies
 * reports all three as members-injection dependencies, so the graph links them before they are
 * used. get builds an activity with the no-argument constructor and then injects it.
 */
package com.ixvatia.parkme.ui.address;

import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.tesla.TeslaService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class StaredAddressActivity$$InjectAdapter extends Binding<StaredAddressActivity>
    implements MembersInjector<StaredAddressActivity>, Provider<StaredAddressActivity> {
  private Binding<TeslaService> teslaServiceBinding;
  private Binding<Session> sessionBinding;
  private Binding<BaseActivity> baseActivityBinding;

  public StaredAddressActivity$$InjectAdapter() {
    super("com.ixvatia.parkme.ui.address.StaredAddressActivity", "members/com.ixvatia.parkme.ui.address.StaredAddressActivity", false,
        StaredAddressActivity.class);
  }

  @Override public void attach(Linker linker) {
    teslaServiceBinding = (Binding<TeslaService>) linker.requestBinding("com.ixvatia.tesla.TeslaService",
        StaredAddressActivity.class, getClass().getClassLoader());
    sessionBinding = (Binding<Session>) linker.requestBinding("com.ixvatia.parkme.Session",
        StaredAddressActivity.class, getClass().getClassLoader());
    // The members/ key requests BaseActivity's field injection rather than a BaseActivity
    // instance, so the inherited fields are filled on the same activity object.
    baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.ixvatia.parkme.base.BaseActivity",
        StaredAddressActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(teslaServiceBinding);
    injectMembersBindings.add(sessionBinding);
    injectMembersBindings.add(baseActivityBinding);
  }

  @Override public StaredAddressActivity get() {
    StaredAddressActivity result = new StaredAddressActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Sets the activity's two own fields, then delegates to the BaseActivity members binding so the
   * inherited injected fields are filled too. Calling this before attach fails on the still-null
   * bindings.
   */
  @Override public void injectMembers(StaredAddressActivity object) {
    object.teslaService = teslaServiceBinding.get();
    object.session = sessionBinding.get();
    baseActivityBinding.injectMembers(object);
  }
}
