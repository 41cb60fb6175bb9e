package com.ixvatia.parkme.ui.car;

import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.tesla.TeslaService;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<IllegalListActivity>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the members of IllegalListActivity
 * </ul>
 */
public final class IllegalListActivity$$InjectAdapter extends Binding<IllegalListActivity> implements MembersInjector<IllegalListActivity>, Provider<IllegalListActivity> {
  /**
   * These stay null until attach runs, and injectMembers depends on them.
   */
  private Binding<Session> sessionBinding;
  private Binding<TeslaService> teslaServiceBinding;
  private Binding<Gson> gsonBinding;
  private Binding<BaseActivity> baseActivityBinding;

  public IllegalListActivity$$InjectAdapter() {
    // Provide key and members key for IllegalListActivity. false leaves it unscoped, so each get
    // builds a new instance.
    super("com.ixvatia.parkme.ui.car.IllegalListActivity", "members/com.ixvatia.parkme.ui.car.IllegalListActivity", false, IllegalListActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    sessionBinding = (Binding<Session>) linker.requestBinding("com.ixvatia.parkme.Session", IllegalListActivity.class, getClass().getClassLoader());
    teslaServiceBinding = (Binding<TeslaService>) linker.requestBinding("com.ixvatia.tesla.TeslaService", IllegalListActivity.class, getClass().getClassLoader());
    gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", IllegalListActivity.class, getClass().getClassLoader());
    // BaseActivity is requested by its members key so that superclass fields are injected too.
    baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.ixvatia.parkme.base.BaseActivity", IllegalListActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Creates a new instance and injects its members.
   */
  @Override
  public IllegalListActivity get() {
    // Builds with the no-argument constructor, then injects fields.
    IllegalListActivity result = new IllegalListActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@link javax.inject.Inject} annotated fields in the given instance,
   * satisfying the dependencies of all managed bindings.
   */
  @Override
  public void injectMembers(IllegalListActivity object) {
    // This class's fields are set first, then BaseActivity's members.
    object.session = sessionBinding.get();
    object.teslaService = teslaServiceBinding.get();
    object.gson = gsonBinding.get();
    baseActivityBinding.injectMembers(object);
  }

  /**
   * Adds the provided bindings to the provided
   * {@code Set} of managed bindings.  These are the bindings that will have
   * their dependencies satisfied.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the members set. The get set stays empty because the constructor takes no
    // injected arguments.
    injectMembersBindings.add(sessionBinding);
    injectMembersBindings.add(teslaServiceBinding);
    injectMembersBindings.add(gsonBinding);
    injectMembersBindings.add(baseActivityBinding);
  }

}
