/*
 * Builds ToPickCarFragment instances for a Dagger 1 object graph and fills their injected fields.
 * attach asks the linker for the TeslaService, Session and Bus bindings and keeps them.
 * getDependencies reports those same three as members-injection needs. get constructs a fragment
 * with its no-argument constructor and passes it to injectMembers, which copies each binding's
 * value into the matching field. attach must run before get or injectMembers, because until then
 * the three binding fields are null.
 */
package com.ixvatia.parkme.ui.main;

import com.ixvatia.parkme.Session;
import com.ixvatia.tesla.TeslaService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ToPickCarFragment$$InjectAdapter extends Binding<ToPickCarFragment>
        implements Provider<ToPickCarFragment>, MembersInjector<ToPickCarFragment> {
    private Binding<TeslaService> teslaService;
    private Binding<Session> session;
    private Binding<Bus> bus;

    public ToPickCarFragment$$InjectAdapter() {
        // The false flag marks the binding as not a singleton, so every get() returns a new
        // fragment.
        super("com.ixvatia.parkme.ui.main.ToPickCarFragment", "members/com.ixvatia.parkme.ui.main.ToPickCarFragment", false, ToPickCarFragment.class);
    }

    @Override public void attach(Linker linker) {
        teslaService = (Binding<TeslaService>) linker.requestBinding("com.ixvatia.tesla.TeslaService", ToPickCarFragment.class, getClass().getClassLoader());
        session = (Binding<Session>) linker.requestBinding("com.ixvatia.parkme.Session", ToPickCarFragment.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ToPickCarFragment.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three go in the members set, not the get set, because construction takes no
        // arguments and only the field assignments use them.
        injectMembersBindings.add(teslaService);
        injectMembersBindings.add(session);
        injectMembersBindings.add(bus);
    }

    @Override public ToPickCarFragment get() {
        ToPickCarFragment result = new ToPickCarFragment();
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(ToPickCarFragment object) {
        object.teslaService = teslaService.get();
        object.session = session.get();
        object.bus = bus.get();
    }

}
