/*
 * Binds the views of one address row to its AddressRender: the title and detail texts, the more
 * button and the delete area, each looked up as required in the row view. The more button and the
 * delete area also get listeners that call onMoreClick and onDeleteClick on the same renderer, and
 * reset nulls all four fields.
 */
package com.ixvatia.parkme.ui.address;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvatia.parkme.R;

public class StaredAddressActivity$AddressRender$$ViewInjector<T extends StaredAddressActivity.AddressRender> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvDetail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tvDetail, "field 'tvDetail'");
    // The view variable is reused, so each listener must be set on the view just found, before the
    // next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.ibMore, "field 'mIbMore' and method 'onMoreClick'");
    target.mIbMore = finder.castView(view, R.id.ibMore, "field 'mIbMore'");
    view.setOnClickListener(
      new StaredAddressActivity$AddressRender$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, R.id.flDelete, "field 'mFlDelete' and method 'onDeleteClick'");
    target.mFlDelete = finder.castView(view, R.id.flDelete, "field 'mFlDelete'");
    view.setOnClickListener(
      new StaredAddressActivity$AddressRender$$ViewInjector$2(this, target));
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvDetail = null;
    target.mIbMore = null;
    target.mFlDelete = null;
  }
}
