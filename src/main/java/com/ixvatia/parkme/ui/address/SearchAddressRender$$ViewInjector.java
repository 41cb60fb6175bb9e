/*
 * Binds the title and detail TextViews of one search-result row into a SearchAddressRender.
 * findRequiredView fails if either id is missing, and reset clears both fields.
 */
package com.ixvatia.parkme.ui.address;

import butterknife.ButterKnife;

import com.ixvatia.parkme.R;

public class SearchAddressRender$$ViewInjector<T extends SearchAddressRender> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tvDetail = finder.castView(finder.findRequiredView(source, R.id.tvDetail, "field 'tvDetail'"), R.id.tvDetail, "field 'tvDetail'");
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvDetail = null;
  }
}
