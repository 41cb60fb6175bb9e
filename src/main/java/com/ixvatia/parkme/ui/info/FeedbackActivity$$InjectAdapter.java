/*
 * Tells the Dagger 1 linker how to fill FeedbackActivity's injected fields. attach must run before
 * get or injectMembers, because it resolves the TeslaService, Session and BaseActivity members
 * bindings that those methods read. injectMembers sets the two own fields and then hands the
 * object to the BaseActivity binding for the inherited ones.
 */
package com.ixvatia.parkme.ui.info;

import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.tesla.TeslaService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FeedbackActivity$$InjectAdapter 
    extends Binding < FeedbackActivity > implements MembersInjector < FeedbackActivity >, Provider < FeedbackActivity > {
  private Binding < TeslaService > teslaService;
  private Binding < Session > session;
  /**
   * Keyed with the members-only prefix, so this binding injects BaseActivity's fields into an
   * existing object and never constructs one.
   */
  private Binding < BaseActivity > supertype;

  public FeedbackActivity$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get() call builds a new
    // activity.
    super("com.ixvatia.parkme.ui.info.FeedbackActivity", "members/com.ixvatia.parkme.ui.info.FeedbackActivity", false, 
        FeedbackActivity.class);
  }

  @Override public void attach(Linker linker) {
    teslaService = (Binding<TeslaService>) linker.requestBinding("com.ixvatia.tesla.TeslaService",
        FeedbackActivity.class, getClass().getClassLoader());
    session = (Binding<Session>) linker.requestBinding("com.ixvatia.parkme.Session", FeedbackActivity.class,
        getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding(
        "members/com.ixvatia.parkme.base.BaseActivity", FeedbackActivity.class,
        getClass().getClassLoader(), false, true);
  }

  /**
   * All three go into the members set and none into the get set, because the activity is built
   * with its no-argument constructor.
   */
  @Override public void getDependencies(Set < Binding<?>> getBindings, Set < Binding < ?>> injectMembersBindings) {
    injectMembersBindings.add(teslaService);
    injectMembersBindings.add(session);
    injectMembersBindings.add(supertype);
  }

  @Override public FeedbackActivity get() {
    FeedbackActivity result = new FeedbackActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(FeedbackActivity object) {
    object.teslaService = teslaService.get();
    object.session = session.get();
    supertype.injectMembers(object);
  }
}
