/*
 * Supplies SignInActivity instances and fills their injected fields for the Dagger object graph.
 * attach resolves the four dependency bindings from the linker, and getDependencies reports all of
 * them as member-injection dependencies. get and injectMembers then read from those bindings, so
 * attach must run first or the bindings are still null. The activity is not a singleton, so each
 * get builds a new instance.
 */
package com.ixvatia.parkme.ui.account;

import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.tesla.TeslaService;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SignInActivity$$InjectAdapter extends Binding<SignInActivity> implements Provider<SignInActivity>, MembersInjector<SignInActivity> {
  private Binding<TeslaService> teslaServiceBinding;
  private Binding<Session> sessionBinding;
  private Binding<Gson> gsonBinding;
  private Binding<BaseActivity> baseActivityBinding;

  public SignInActivity$$InjectAdapter() {
    // The first key is used for providing the type and the second for member injection; both name
    // the same class.
    super("com.ixvatia.parkme.ui.account.SignInActivity", "members/com.ixvatia.parkme.ui.account.SignInActivity", NOT_SINGLETON, SignInActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    teslaServiceBinding = (Binding<TeslaService>) linker.requestBinding("com.ixvatia.tesla.TeslaService", SignInActivity.class, SignInActivity$$InjectAdapter.class.getClassLoader());
    sessionBinding = (Binding<Session>) linker.requestBinding("com.ixvatia.parkme.Session", SignInActivity.class, SignInActivity$$InjectAdapter.class.getClassLoader());
    gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", SignInActivity.class, SignInActivity$$InjectAdapter.class.getClassLoader());
    // The superclass is requested as a members binding. In Dagger 1's signature, false means it
    // need not have injections of its own and true means it may come from a library module.
    baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.ixvatia.parkme.base.BaseActivity", SignInActivity.class, SignInActivity$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * getBindings stays empty because the no-argument constructor needs nothing; every dependency is
   * used only when fields are filled.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(teslaServiceBinding);
    injectMembersBindings.add(sessionBinding);
    injectMembersBindings.add(gsonBinding);
    injectMembersBindings.add(baseActivityBinding);
  }

  @Override
  public SignInActivity get() {
    SignInActivity result = new SignInActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SignInActivity object) {
    object.teslaService = teslaServiceBinding.get();
    object.session = sessionBinding.get();
    object.gson = gsonBinding.get();
    // Superclass members are filled last, after the three subclass fields.
    baseActivityBinding.injectMembers(object);
  }

}
