/*
 * Builds AddNewCarActivity instances for the Dagger object graph and fills their injected fields.
 * attach resolves bindings for the car service, the session, the event bus and the members binding
 * of BaseActivity. getDependencies reports all four as members-injection dependencies.
 * injectMembers sets the three fields and then delegates to the superclass binding, so attach must
 * run before get or injectMembers, while the binding fields are still null.
 */
package com.ixvatia.parkme.ui.car;

import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.tesla.TeslaService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@link AddNewCarActivity} and injects its members.
 */
public final class AddNewCarActivity$$InjectAdapter extends Binding<AddNewCarActivity>
        implements MembersInjector<AddNewCarActivity>, Provider<AddNewCarActivity> {
    private Binding<TeslaService> teslaService;
    private Binding<Session> session;
    private Binding<Bus> bus;
    private Binding<BaseActivity> supertype;

    public AddNewCarActivity$$InjectAdapter() {
        // The first key is the provides key and the second the members key; false marks the
        // binding as not a singleton, so each get call builds a new activity.
        super("com.ixvatia.parkme.ui.car.AddNewCarActivity", "members/com.ixvatia.parkme.ui.car.AddNewCarActivity", false,
                AddNewCarActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        teslaService = (Binding<TeslaService>) linker.requestBinding("com.ixvatia.tesla.TeslaService",
                AddNewCarActivity.class, getClass().getClassLoader());
        session = (Binding<Session>) linker.requestBinding("com.ixvatia.parkme.Session",
                AddNewCarActivity.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus",
                AddNewCarActivity.class, getClass().getClassLoader());
        // The extra false and true arguments relax the lookup for the superclass members binding,
        // so BaseActivity does not need injected fields of its own.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.ixvatia.parkme.base.BaseActivity",
                AddNewCarActivity.class, getClass().getClassLoader(),
                false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All four go into the members set because none is needed to construct the activity, only
        // to fill it afterwards.
        injectMembersBindings.add(teslaService);
        injectMembersBindings.add(session);
        injectMembersBindings.add(bus);
        injectMembersBindings.add(supertype);
    }

    @Override
    public AddNewCarActivity get() {
        // The no-argument constructor is used, and the fields are filled before the instance is
        // returned.
        AddNewCarActivity result = new AddNewCarActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AddNewCarActivity object) {
        object.teslaService = teslaService.get();
        object.session = session.get();
        object.bus = bus.get();
        // Superclass fields are filled last, after this class's own three.
        supertype.injectMembers(object);
    }
}
