/*
 * Binds the EULA text view and clears it on reset.
 */
package com.ixvatia.parkme.ui.info;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvatia.parkme.R;

public class EulaActivity$$ViewInjector<T extends EulaActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookup: a layout lacking R.id.tvEula fails here naming mTvEula.
    view = finder.findRequiredView(source, R.id.tvEula, "field 'mTvEula'");
    target.mTvEula = finder.<TextView>castView(view, R.id.tvEula, "field 'mTvEula'");
  }

  @Override public void reset(T target) {
    target.mTvEula = null;
  }
}
