/*
 * Dagger binding that resolves the three injected dependencies of OrderDetailFragment and either
 * builds a new fragment or fills an existing one. The linker calls attach first to look up each
 * dependency by its key string, and then reads getDependencies to link them. Only after that may
 * get, create or injectMembers run, because they call get on those bindings.
 */
package com.ixvatia.parkme.ui.order;

import com.ixvatia.parkme.Session;
import com.ixvatia.tesla.TeslaService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class OrderDetailFragment$$InjectAdapter extends Binding<OrderDetailFragment>
  implements MembersInjector<OrderDetailFragment>, Provider<OrderDetailFragment>
{
    private Binding<TeslaService> teslaService;
    private Binding<Session> session;
    private Binding<Bus> bus;

    @Override
    public OrderDetailFragment get()
    {
        return create();
    }

    @Override
    public void injectMembers(OrderDetailFragment object)
    {
        injectFields(object);
    }

    public OrderDetailFragment$$InjectAdapter()
    {
        // Registers the provide key and the members key, and is not a singleton, so each get
        // builds a new fragment.
        super("com.ixvatia.parkme.ui.order.OrderDetailFragment", "members/com.ixvatia.parkme.ui.order.OrderDetailFragment", false, OrderDetailFragment.class);
    }

    @SuppressWarnings("unchecked")
    public void attach(Linker linker)
    {
        // The fragment class is passed as the requester, so linking errors name it. The adapter's
        // own class loader loads the dependency types.
        this.teslaService = (Binding<TeslaService>) linker.requestBinding("com.ixvatia.tesla.TeslaService", OrderDetailFragment.class, getClass().getClassLoader());
        this.session = (Binding<Session>) linker.requestBinding("com.ixvatia.parkme.Session", OrderDetailFragment.class, getClass().getClassLoader());
        this.bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", OrderDetailFragment.class, getClass().getClassLoader());
    }

    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // All three go to the members-injection set and none to the get set, since construction
        // takes no arguments and only field injection needs them.
        injectMembersBindings.add(this.teslaService);
        injectMembersBindings.add(this.session);
        injectMembersBindings.add(this.bus);
    }

    public OrderDetailFragment create()
    {
        OrderDetailFragment detailFragment=new OrderDetailFragment();
        injectFields(detailFragment);
        return detailFragment;
    }

    /**
     * Each call asks the bindings again, so the fields get whatever instances those bindings hand
     * out at that moment.
     */
    public void injectFields(OrderDetailFragment fragment)
    {
        fragment.teslaService = this.teslaService.get();
        fragment.session = this.session.get();
        fragment.bus = this.bus.get();
    }
}
