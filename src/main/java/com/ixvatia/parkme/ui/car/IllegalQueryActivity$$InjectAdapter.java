/*
 * Lets Dagger's runtime linker create and fill in IllegalQueryActivity. attach looks up the
 * bindings for Session, TeslaService and the members of BaseActivity, and getDependencies reports
 * all three as member-injection dependencies. injectMembers sets session and teslaService, then
 * passes the object to the BaseActivity members binding so the superclass fields are filled too.
 * get builds a new activity and injects it. attach must run before get or injectMembers, because
 * the binding fields stay null until then.
 */
package com.ixvatia.parkme.ui.car;

import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.tesla.TeslaService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that injects the members of {@link IllegalQueryActivity}.
 */
public final class IllegalQueryActivity$$InjectAdapter extends Binding<IllegalQueryActivity>
    implements MembersInjector<IllegalQueryActivity>, Provider<IllegalQueryActivity> {
  private Binding<Session> sessionBinding;
  private Binding<TeslaService> teslaServiceBinding;
  private Binding<BaseActivity> activityBinding;

  public IllegalQueryActivity$$InjectAdapter() {
    // The first key provides instances and the second injects members; NOT_SINGLETON means each
    // get() builds a new activity.
    super("com.ixvatia.parkme.ui.car.IllegalQueryActivity", "members/com.ixvatia.parkme.ui.car.IllegalQueryActivity",
        NOT_SINGLETON, IllegalQueryActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    sessionBinding = (Binding<Session>) linker.requestBinding("com.ixvatia.parkme.Session",
        IllegalQueryActivity.class, getClass().getClassLoader());
    teslaServiceBinding = (Binding<TeslaService>) linker.requestBinding("com.ixvatia.tesla.TeslaService",
        IllegalQueryActivity.class, getClass().getClassLoader());
    // The members key asks only for BaseActivity's field injection, not for a way to construct
    // one.
    activityBinding = (Binding<BaseActivity>) linker.requestBinding(
        "members/com.ixvatia.parkme.base.BaseActivity", IllegalQueryActivity.class,
        getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(sessionBinding);
    injectMembersBindings.add(teslaServiceBinding);
    injectMembersBindings.add(activityBinding);
  }

  @Override
  public IllegalQueryActivity get() {
    IllegalQueryActivity result = new IllegalQueryActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(IllegalQueryActivity object) {
    object.session = sessionBinding.get();
    object.teslaService = teslaServiceBinding.get();
    // The superclass members are injected after this class's own fields are set.
    activityBinding.injectMembers(object);
  }
}
