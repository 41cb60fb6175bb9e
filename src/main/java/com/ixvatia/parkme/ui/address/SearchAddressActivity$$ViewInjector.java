/*
 * Binds the search screen's views into a SearchAddressActivity and wires its list and button
 * events. inject finds each view by id and casts it into the target's field. For the list, the
 * back button and the search button it also attaches a listener that calls the matching handler on
 * the target. reset clears the four view fields.
 */
package com.ixvatia.parkme.ui.address;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvatia.parkme.R;

public class SearchAddressActivity$$ViewInjector<T extends SearchAddressActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout lacks the id. The layout must
    // therefore contain the list, the back button, the search field and the search button.
    view = finder.findRequiredView(source, android.R.id.list, "field 'listView' and method 'onAddressSelected'");
    target.listView = finder.castView(view, android.R.id.list, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> parent, View itemView, int position, long id
        ) {
          target.onAddressSelected(position);
        }
      });
    view = finder.findRequiredView(source, R.id.btnHeadLeft, "field 'btnTitleLeft' and method 'onBackClicked'");
    target.btnTitleLeft = finder.castView(view, R.id.btnHeadLeft, "field 'btnTitleLeft'");
    // The debouncing listener drops clicks that come right after an accepted one, so a double tap
    // does not finish the activity twice or send two searches.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onBackClicked();
        }
      });
    target.etSearch = finder.castView(finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'"), R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onSearchClicked'");
    target.btnSearch = finder.castView(view, R.id.btnSearch, "field 'btnSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onSearchClicked();
        }
      });
  }

  @Override public void reset(T target) {
    target.listView = null;
    target.btnTitleLeft = null;
    target.etSearch = null;
    target.btnSearch = null;
  }
}
