/*
 * A Dagger binding that creates and fills a MyCouponsActivity. attach looks up bindings for
 * TeslaService and Session by key, plus the members binding of BaseActivity; getDependencies
 * reports all three to the graph. injectMembers assigns the two fields and then lets the
 * BaseActivity binding inject the inherited members. get builds a new activity and injects it, so
 * attach must have run before get or injectMembers.
 */
package com.ixvatia.parkme.ui.wallet;

import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.tesla.TeslaService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MyCouponsActivity$$InjectAdapter extends Binding<MyCouponsActivity>
    implements MembersInjector<MyCouponsActivity>, Provider<MyCouponsActivity> {
  private Binding<TeslaService> teslaServiceBinding;
  private Binding<Session> sessionBinding;
  private Binding<BaseActivity> baseActivityBinding;

  public MyCouponsActivity$$InjectAdapter() {
    // The provide key is the class name and the members key adds the members/ prefix; false marks
    // the binding as not a singleton.
    super("com.ixvatia.parkme.ui.wallet.MyCouponsActivity", "members/com.ixvatia.parkme.ui.wallet.MyCouponsActivity", false, MyCouponsActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    teslaServiceBinding = (Binding<TeslaService>) linker.requestBinding("com.ixvatia.tesla.TeslaService", MyCouponsActivity.class, getClass().getClassLoader());
    sessionBinding = (Binding<Session>) linker.requestBinding("com.ixvatia.parkme.Session", MyCouponsActivity.class, getClass().getClassLoader());
    // This is requested by its members key, so it injects the fields declared on BaseActivity into
    // the same object instead of providing a new instance.
    baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.ixvatia.parkme.base.BaseActivity", MyCouponsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(teslaServiceBinding);
    injectMembersBindings.add(sessionBinding);
    injectMembersBindings.add(baseActivityBinding);
  }

  @Override
  public MyCouponsActivity get() {
    MyCouponsActivity result = new MyCouponsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MyCouponsActivity object) {
    object.teslaService = teslaServiceBinding.get();
    object.session = sessionBinding.get();
    baseActivityBinding.injectMembers(object);
  }

}
