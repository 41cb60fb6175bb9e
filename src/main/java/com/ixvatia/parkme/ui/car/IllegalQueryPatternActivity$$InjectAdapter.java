/*
 * Supplies IllegalQueryPatternActivity to the Dagger 1 object graph. attach asks the Linker for
 * bindings of Session, TeslaService, Gson and the members of BaseActivity. injectActivity copies
 * the first three into the activity's fields, then hands the object to the BaseActivity members
 * binding. attach must run before get or injectMembers, because until then every binding field is
 * null.
 */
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

public final class IllegalQueryPatternActivity$$InjectAdapter extends Binding<IllegalQueryPatternActivity>
		implements MembersInjector<IllegalQueryPatternActivity>, Provider<IllegalQueryPatternActivity> {
	private Binding<Session> sessionBinding;
	private Binding<TeslaService> teslaServiceBinding;
	private Binding<Gson> gsonBinding;
	private Binding<BaseActivity> baseActivityBinding;

	@Override public IllegalQueryPatternActivity get()
	{
		return createInstance();
	}

	@Override public void injectMembers(IllegalQueryPatternActivity object)
	{
		injectActivity(object);
	}

	public IllegalQueryPatternActivity$$InjectAdapter()
	{
		// Registers both a provider key and a members key for the activity and is not a singleton,
		// so each get builds a new instance through createInstance.
		super("com.ixvatia.parkme.ui.car.IllegalQueryPatternActivity",
				"members/com.ixvatia.parkme.ui.car.IllegalQueryPatternActivity", false,
				IllegalQueryPatternActivity.class);
	}

	@Override public void attach(Linker linker)
	{
		sessionBinding = (Binding<Session>) linker.requestBinding("com.ixvatia.parkme.Session",
				IllegalQueryPatternActivity.class, getClass().getClassLoader());
		teslaServiceBinding = (Binding<TeslaService>) linker.requestBinding("com.ixvatia.tesla.TeslaService",
				IllegalQueryPatternActivity.class, getClass().getClassLoader());
		gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", IllegalQueryPatternActivity.class,
				getClass().getClassLoader());
		// Requested by its members key, so only the superclass's field injection is linked, not a
		// way to construct a BaseActivity.
		baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.ixvatia.parkme.base.BaseActivity",
				IllegalQueryPatternActivity.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * All four are field or superclass injections, so none of them go into getBindings.
	 */
	@Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
	{
		injectMembersBindings.add(sessionBinding);
		injectMembersBindings.add(teslaServiceBinding);
		injectMembersBindings.add(gsonBinding);
		injectMembersBindings.add(baseActivityBinding);
	}

	public IllegalQueryPatternActivity createInstance()
	{
		IllegalQueryPatternActivity result = new IllegalQueryPatternActivity();
		injectActivity(result);
		return result;
	}

	public void injectActivity(IllegalQueryPatternActivity object)
	{
		object.session = sessionBinding.get();
		object.teslaService = teslaServiceBinding.get();
		object.gson = gsonBinding.get();
		baseActivityBinding.injectMembers(object);
	}
}
