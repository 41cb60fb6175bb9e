/*
 * Binds ToParkFragment's views and handlers from an inflated layout. inject finds each view by id
 * through the finder, which raises an error with the given description if the view is absent. It
 * stores btnBtmAction and mProgressBar on the target and attaches listeners that forward events to
 * the fragment. reset clears only those two fields.
 */
package com.ixvatia.parkme.ui.main;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvatia.parkme.R;

public class ToParkFragment$$ViewInjector<T extends ToParkFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBottomAction, "field 'btnBtmAction' and method 'onBtmAction'");
    target.btnBtmAction = finder.castView(view, R.id.btnBottomAction, "field 'btnBtmAction'");
    // One lookup serves as both the btnBtmAction field and the source of onBtmAction clicks.
    view.setOnClickListener(new ToParkFragment$$ViewInjector$1(this, target));
    target.mProgressBar = finder.castView(finder.findRequiredView(source, R.id.progress_wheel, "field 'mProgressBar'"), R.id.progress_wheel, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.cbAuthType, "method 'onAuthTypeChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(new ToParkFragment$$ViewInjector$2(this, target));
    view = finder.findRequiredView(source, R.id.llLeftBtn, "method 'onProfile'");
    view.setOnClickListener(new ToParkFragment$$ViewInjector$3(this, target));
    view = finder.findRequiredView(source, R.id.btnScanQr, "method 'toScan'");
    view.setOnClickListener(new ToParkFragment$$ViewInjector$4(this, target));
    view = finder.findRequiredView(source, R.id.flSearch, "method 'toSearch'");
    view.setOnClickListener(new ToParkFragment$$ViewInjector$5(this, target));
    view = finder.findRequiredView(source, R.id.ibOtherOption, "method 'toggleOptionPanel'");
    view.setOnClickListener(new ToParkFragment$$ViewInjector$6(this, target));
    view = finder.findRequiredView(source, R.id.btnFilter, "method 'onFilter'");
    // onFilter needs the clicked view, which the fragment passes on to the host as the filter
    // anchor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFilter(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.btnBtmAction = null;
    target.mProgressBar = null;
  }
}
