package com.ixvatia.parkme.ui.car;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvatia.parkme.R;

/**
 * Binds the activity's views to its fields and wires the title back button.
 */
public class IllegalListActivity$$ViewInjector<T extends IllegalListActivity > implements ButterKnife.Injector<T > {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One lookup serves both the field and the click handler.
    View btnTitleLeft = (View) finder.findRequiredView(source, R.id.btnTitleLeft, "field 'mBtnTitleLeft' and method 'onLeft'");
    target.mBtnTitleLeft = (ImageButton) finder.castView(btnTitleLeft, R.id.btnTitleLeft, "field 'mBtnTitleLeft'");
    // DebouncingOnClickListener ignores clicks that follow too closely, so onLeft does not run
    // twice for a quick double tap.
    btnTitleLeft.setOnClickListener(new DebouncingOnClickListener(){

      @Override
      public void doClick(View view)
      {
        target.onLeft();
      }
    });

    View tvCarPlate = (View) finder.findRequiredView(source, R.id.tvCarPlate, "field 'mTvCarPlate'");
    target.mTvCarPlate = (TextView) finder.castView(tvCarPlate, R.id.tvCarPlate, "field 'mTvCarPlate'");

    View tvQueryCity = (View) finder.findRequiredView(source, R.id.tvQueryCity, "field 'mTvQueryCity'");
    target.mTvQueryCity = (TextView) finder.castView(tvQueryCity, R.id.tvQueryCity, "field 'mTvQueryCity'");

    // The layout must use the platform ids for list and empty, matching the @InjectView
    // annotations.
    View list = (View) finder.findRequiredView(source, android.R.id.list, "field 'mList'");
    target.mList = (ListView) finder.castView(list, android.R.id.list, "field 'mList'");

    View empty = (View) finder.findRequiredView(source, android.R.id.empty, "field 'mEmpty'");
    target.mEmpty = (TextView) finder.castView(empty, android.R.id.empty, "field 'mEmpty'");

    View tvNotHandled = (View) finder.findRequiredView(source, R.id.tvNotHandled, "field 'mTvNotHandled'");
    target.mTvNotHandled = (TextView) finder.castView(tvNotHandled, R.id.tvNotHandled, "field 'mTvNotHandled'");

    View tvDeduction = (View) finder.findRequiredView(source, R.id.tvDeduction, "field 'mTvDeduction'");
    target.mTvDeduction = (TextView) finder.castView(tvDeduction, R.id.tvDeduction, "field 'mTvDeduction'");

    View tvFine = (View) finder.findRequiredView(source, R.id.tvFine, "field 'mTvFine'");
    target.mTvFine = (TextView) finder.castView(tvFine, R.id.tvFine, "field 'mTvFine'");
  }

  @Override
  public void reset(T target) {
    // Every bound field is cleared so the activity no longer holds its views.
    target.mBtnTitleLeft = null;
    target.mTvCarPlate = null;
    target.mTvQueryCity = null;
    target.mList = null;
    target.mEmpty = null;
    target.mTvNotHandled = null;
    target.mTvDeduction = null;
    target.mTvFine = null;
  }
}
