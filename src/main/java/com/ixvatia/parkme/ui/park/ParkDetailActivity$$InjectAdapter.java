/*
 * Dagger binding for ParkDetailActivity that can both build a new instance and fill the injected
 * fields of an existing one. attach must run first, because it looks up the bindings for
 * TeslaService, Session and the BaseActivity member injector, and get and injectMembers
 * dereference them later. getDependencies reports all three as member-injection dependencies.
 * injectMembers sets the two fields on the activity before handing it to the BaseActivity
 * injector.
 */
package com.ixvatia.parkme.ui.park;

import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.tesla.TeslaService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Dagger Injector implementation for {@link com.ixvatia.parkme.ui.park.ParkDetailActivity}.
 *
 * It injects:
 * {@link com.ixvatia.parkme.ui.park.ParkDetailActivity#teslaService}
 * {@link com.ixvatia.parkme.ui.park.ParkDetailActivity#session}
 * {@link com.ixvatia.parkme.base.BaseActivity}
 *
 * ...and binds:
 * {@link com.ixvatia.parkme.ui.park.ParkDetailActivity}
 */
public final class ParkDetailActivity$$InjectAdapter extends Binding<ParkDetailActivity> implements MembersInjector<ParkDetailActivity>, Provider<ParkDetailActivity> {
  private Binding<TeslaService> teslaService;
  private Binding<Session> session;
  private Binding<BaseActivity> supertype;

  public ParkDetailActivity$$InjectAdapter() {
    // The first key is the provide key and the second is the members key, so this adapter answers
    // both kinds of request. The false argument marks the binding as not a singleton, so each get
    // call builds a new activity.
    super("com.ixvatia.parkme.ui.park.ParkDetailActivity", "members/com.ixvatia.parkme.ui.park.ParkDetailActivity", false, ParkDetailActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    teslaService = (Binding<TeslaService>) linker.requestBinding("com.ixvatia.tesla.TeslaService", ParkDetailActivity.class, getClass().getClassLoader());
    session = (Binding<Session>) linker.requestBinding("com.ixvatia.parkme.Session", ParkDetailActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.ixvatia.parkme.base.BaseActivity", ParkDetailActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(teslaService);
    injectMembersBindings.add(session);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ParkDetailActivity get() {
    ParkDetailActivity result = new ParkDetailActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ParkDetailActivity object) {
    object.teslaService = teslaService.get();
    object.session = session.get();
    supertype.injectMembers(object);
  }

}
