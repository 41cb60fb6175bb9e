/*
 * Handles taps on a row's more button by calling that row renderer's onMoreClick. Because it
 * extends ButterKnife's DebouncingOnClickListener, doClick runs through its debouncing, so a quick
 * second tap can be ignored.
 */
package com.ixvatia.parkme.ui.address;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StaredAddressActivity$AddressRender$$ViewInjector$1 extends DebouncingOnClickListener {
  final StaredAddressActivity$AddressRender$$ViewInjector injector;
  final StaredAddressActivity.AddressRender render;

  StaredAddressActivity$AddressRender$$ViewInjector$1(StaredAddressActivity$AddressRender$$ViewInjector injector, StaredAddressActivity.AddressRender render) {
    this.injector = injector;
    this.render = render;
  }

  @Override
  public void doClick(View view) {
    this.render.onMoreClick();
  }
}
