package com.ixvatia.parkme.ui.main;

import com.ixvatia.parkme.Session;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that fills MenuFragment's session and bus fields and can also create a fragment.
 */
public final class MenuFragment$$InjectAdapter extends Binding<MenuFragment> implements MembersInjector<MenuFragment>, Provider<MenuFragment> {
  private Binding<Session> sessionBinding;
  private Binding<Bus> busBinding;

  public MenuFragment$$InjectAdapter() {
    // The two keys name the provided type and its members-only binding. false marks the binding as
    // not a singleton.
    super("com.ixvatia.parkme.ui.main.MenuFragment", "members/com.ixvatia.parkme.ui.main.MenuFragment", false, MenuFragment.class);
  }

  /**
   * Requests the bindings for the injected fields from the linker.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    sessionBinding = (Binding<Session>) linker.requestBinding("com.ixvatia.parkme.Session", MenuFragment.class, getClass().getClassLoader());
    busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", MenuFragment.class, getClass().getClassLoader());
  }

  /**
   * Collects the bindings that this {@code Binding} depends on.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(sessionBinding);
    injectMembersBindings.add(busBinding);
  }

  /**
   * Returns a new {@code MenuFragment} with its fields injected.
   */
  @Override public MenuFragment get() {
    // The MenuFragment constructor already injects through the app graph, so injectMembers assigns
    // the same fields a second time.
    MenuFragment fragment = new MenuFragment();
    injectMembers(fragment);
    return fragment;
  }

  /**
   * Injects the {@code @Inject} fields of the given {@code MenuFragment}.
   *
   * @param menuFragment  MenuFragment object to inject
   *                      fields into
   */
  @Override public void injectMembers(MenuFragment menuFragment) {
    // attach must have run first; before that both bindings are null.
    menuFragment.session = sessionBinding.get();
    menuFragment.bus = busBinding.get();
  }
}
