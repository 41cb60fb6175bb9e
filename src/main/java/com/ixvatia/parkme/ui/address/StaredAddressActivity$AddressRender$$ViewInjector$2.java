/*
 * Handles taps on a row's delete area by calling the renderer's onDeleteClick, which starts a
 * delete request. Going through DebouncingOnClickListener limits duplicate delete requests from a
 * double tap.
 */
package com.ixvatia.parkme.ui.address;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StaredAddressActivity$AddressRender$$ViewInjector$2 extends DebouncingOnClickListener {
  final StaredAddressActivity$AddressRender$$ViewInjector injector;
  final StaredAddressActivity.AddressRender render;

  StaredAddressActivity$AddressRender$$ViewInjector$2(StaredAddressActivity$AddressRender$$ViewInjector injector, StaredAddressActivity.AddressRender render) {
    this.injector = injector;
    this.render = render;
  }

  @Override
  public void doClick(View view) {
    this.render.onDeleteClick();
  }
}
