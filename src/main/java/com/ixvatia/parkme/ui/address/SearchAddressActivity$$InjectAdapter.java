/*
 * Supplies SearchAddressActivity to the Dagger object graph and fills its injected fields. attach
 * looks up the TeslaService, Session and BaseActivity members bindings through the linker. get and
 * injectMembers then read those bindings, so attach must have run first. The activity's own fields
 * are set before the BaseActivity members binding fills what the superclass declares.
 */
package com.ixvatia.parkme.ui.address;

import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.tesla.TeslaService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SearchAddressActivity$$InjectAdapter extends Binding<SearchAddressActivity>
    implements MembersInjector<SearchAddressActivity>, Provider<SearchAddressActivity> {
  private Binding<TeslaService> teslaServiceBinding;
  private Binding<Session> sessionBinding;
  private Binding<BaseActivity> baseActivityBinding;

  @Override public SearchAddressActivity get() {
    return createInstance();
  }

  @Override public void injectMembers(SearchAddressActivity object) {
    injectFields(object);
  }

  /**
   * The two keys register this type both as something that can be provided and as a target for
   * members injection. False marks it as not a singleton, so each get call builds a new activity.
   */
  @SuppressWarnings("unchecked")
  public SearchAddressActivity$$InjectAdapter() {
    super("com.ixvatia.parkme.ui.address.SearchAddressActivity",
        "members/com.ixvatia.parkme.ui.address.SearchAddressActivity", false,
        SearchAddressActivity.class);
  }

  @Override public void attach(Linker linker) {
    teslaServiceBinding =
        (Binding<TeslaService>) linker.requestBinding("com.ixvatia.tesla.TeslaService",
            SearchAddressActivity.class, getClass().getClassLoader());
    sessionBinding =
        (Binding<Session>) linker.requestBinding("com.ixvatia.parkme.Session",
            SearchAddressActivity.class, getClass().getClassLoader());
    baseActivityBinding =
        (Binding<BaseActivity>) linker.requestBinding("members/com.ixvatia.parkme.base.BaseActivity",
            SearchAddressActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Only injection dependencies are added. The activity is built with its no-argument constructor,
   * so getBindings stays empty.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings)
  {
    injectBindings.add(teslaServiceBinding);
    injectBindings.add(sessionBinding);
    injectBindings.add(baseActivityBinding);
  }

  public SearchAddressActivity createInstance() {
    SearchAddressActivity result = new SearchAddressActivity();
    injectFields(result);
    return result;
  }

  /**
   * The own fields come first, then the superclass members binding, so one call injects both
   * levels of the class hierarchy.
   */
  public void injectFields(SearchAddressActivity object) {
    object.teslaService = teslaServiceBinding.get();
    object.session = sessionBinding.get();
    baseActivityBinding.injectMembers(object);
  }
}
