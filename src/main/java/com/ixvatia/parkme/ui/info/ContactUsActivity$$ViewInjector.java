/*
 * Binds the three contact value TextViews of ContactUsActivity, failing at inject time if any id
 * is missing, and nulls them again on reset.
 */
package com.ixvatia.parkme.ui.info;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvatia.parkme.R;

public class ContactUsActivity$$ViewInjector<T extends ContactUsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required; the description string names the field in the error for a missing
    // view.
    view = finder.findRequiredView(source, R.id.telValue, "field 'mTelValue'");
    target.mTelValue = finder.<TextView>castView(view, R.id.telValue, "field 'mTelValue'");
    view = finder.findRequiredView(source, R.id.mailValue, "field 'mMailValue'");
    target.mMailValue = finder.<TextView>castView(view, R.id.mailValue, "field 'mMailValue'");
    view = finder.findRequiredView(source, R.id.businessCorpValue, "field 'mBusinessCorpValue'");
    target.mBusinessCorpValue = finder.<TextView>castView(view, R.id.businessCorpValue, "field 'mBusinessCorpValue'");
  }

  @Override public void reset(T target) {
    // Clearing the fields drops references to views of a discarded layout.
    target.mTelValue = null;
    target.mMailValue = null;
    target.mBusinessCorpValue = null;
  }
}
