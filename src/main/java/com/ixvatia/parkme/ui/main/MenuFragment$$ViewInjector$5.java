/*
 * Click listener for the tvIllegalQuery view: Butter Knife's debouncing base passes each accepted
 * click to doClick, which calls onIllegalQuery on the bound fragment.
 */
package com.ixvatia.parkme.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuFragment$$ViewInjector$5 extends DebouncingOnClickListener {
  final MenuFragment$$ViewInjector injector;
  final MenuFragment target;

  MenuFragment$$ViewInjector$5(MenuFragment$$ViewInjector injector, MenuFragment target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onIllegalQuery();
  }
}
