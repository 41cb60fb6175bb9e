/*
 * Tells the dependency graph how to build a Session and fill its gson field. attach must run first
 * to resolve the Gson binding; get then creates a Session with its no-argument constructor and
 * injects it, and injectMembers copies the current Gson into the field.
 */
package com.ixvatia.parkme;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class Session$$InjectAdapter extends Binding<Session> implements Provider<Session>, MembersInjector<Session> {
  private Binding<Gson> gsonBinding;

  public Session$$InjectAdapter() {
    super("com.ixvatia.parkme.Session", "members/com.ixvatia.parkme.Session", NOT_SINGLETON, Session.class);
  }

  @Override public void attach(Linker linker) {
    gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", Session.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(gsonBinding);
  }

  @Override public Session get() {
    Session result = new Session();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(Session object) {
    object.gson = gsonBinding.get();
  }

}
