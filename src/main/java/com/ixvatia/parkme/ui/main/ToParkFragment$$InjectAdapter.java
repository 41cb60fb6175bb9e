/*
 * A Dagger binding for ToParkFragment that can build the fragment and fill its injected fields.
 * The linker calls attach first, which resolves the Session and TeslaService bindings.
 * getDependencies then reports both as members-injection dependencies, and get and injectMembers
 * read from them, so neither may run before attach.
 */
package com.ixvatia.parkme.ui.main;

import com.ixvatia.parkme.Session;
import com.ixvatia.tesla.TeslaService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ToParkFragment$$InjectAdapter extends Binding<ToParkFragment> implements MembersInjector<ToParkFragment>, Provider<ToParkFragment> {
  private Binding<Session> sessionBinding;
  private Binding<TeslaService> teslaServiceBinding;

  public ToParkFragment$$InjectAdapter() {
    // The first key is for providing the fragment, the members/ key is for injecting its fields,
    // and false marks the binding as not a singleton.
    super("com.ixvatia.parkme.ui.main.ToParkFragment", "members/com.ixvatia.parkme.ui.main.ToParkFragment", false, ToParkFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    sessionBinding = (Binding<Session>) linker.requestBinding("com.ixvatia.parkme.Session", ToParkFragment.class, getClass().getClassLoader());
    teslaServiceBinding = (Binding<TeslaService>) linker.requestBinding("com.ixvatia.tesla.TeslaService", ToParkFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(sessionBinding);
    injectMembersBindings.add(teslaServiceBinding);
  }

  @Override
  public ToParkFragment get() {
    ToParkFragment result = new ToParkFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ToParkFragment object) {
    object.session = sessionBinding.get();
    object.teslaService = teslaServiceBinding.get();
  }
}
