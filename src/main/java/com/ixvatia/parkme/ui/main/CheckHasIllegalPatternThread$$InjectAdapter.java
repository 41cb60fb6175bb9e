/*
 * Dagger members injector for CheckHasIllegalPatternThread. attach asks the Linker for the
 * TeslaService and Session bindings, getDependencies lists them as member-injection dependencies,
 * and injectMembers copies each binding's value into the thread's package-private fields. attach
 * must run before injectMembers, because both bindings start null.
 */
package com.ixvatia.parkme.ui.main;

import com.ixvatia.parkme.Session;
import com.ixvatia.tesla.TeslaService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class CheckHasIllegalPatternThread$$InjectAdapter extends Binding<CheckHasIllegalPatternThread> implements MembersInjector<CheckHasIllegalPatternThread> {
  private Binding<TeslaService> teslaService;
  private Binding<Session> session;

  public CheckHasIllegalPatternThread$$InjectAdapter() {
    // A null provide key means this binding only injects members of an existing instance, and
    // false marks it as not a singleton.
    super(null, "members/com.ixvatia.parkme.ui.main.CheckHasIllegalPatternThread", false, CheckHasIllegalPatternThread.class);
  }

  @Override public void attach(Linker linker) {
    teslaService = (Binding<TeslaService>) linker.requestBinding("com.ixvatia.tesla.TeslaService", CheckHasIllegalPatternThread.class, getClass().getClassLoader());
    session = (Binding<Session>) linker.requestBinding("com.ixvatia.parkme.Session", CheckHasIllegalPatternThread.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(teslaService);
    injectMembersBindings.add(session);
  }

  @Override public void injectMembers(CheckHasIllegalPatternThread object) {
    object.teslaService = teslaService.get();
    object.session = session.get();
  }
}
