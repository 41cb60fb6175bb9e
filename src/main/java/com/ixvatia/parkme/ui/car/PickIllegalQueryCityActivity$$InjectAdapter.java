/*
 * Dagger binding that both creates PickIllegalQueryCityActivity and fills its injected members.
 * The Linker calls attach to resolve the Gson and BaseActivity member bindings, and
 * getDependencies reports them for graph validation. get and injectMembers then use them, so
 * attach must run first.
 */
package com.ixvatia.parkme.ui.car;

import com.ixvatia.parkme.base.BaseActivity;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PickIllegalQueryCityActivity$$InjectAdapter extends Binding<PickIllegalQueryCityActivity> implements Provider<PickIllegalQueryCityActivity>, MembersInjector<PickIllegalQueryCityActivity> {
  private Binding<Gson> gson;
  private Binding<BaseActivity> supertype;

  public PickIllegalQueryCityActivity$$InjectAdapter() {
    // The first key is the provider key and the second the members-only key; false marks the
    // binding as not singleton, so each get builds a new activity.
    super("com.ixvatia.parkme.ui.car.PickIllegalQueryCityActivity", "members/com.ixvatia.parkme.ui.car.PickIllegalQueryCityActivity", false, PickIllegalQueryCityActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", PickIllegalQueryCityActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.ixvatia.parkme.base.BaseActivity", PickIllegalQueryCityActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(gson);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PickIllegalQueryCityActivity get() {
    PickIllegalQueryCityActivity result = new PickIllegalQueryCityActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PickIllegalQueryCityActivity object) {
    object.gson = gson.get();
    // Running after gson is set lets BaseActivity's own injected fields be filled as well.
    supertype.injectMembers(object);
  }

}
