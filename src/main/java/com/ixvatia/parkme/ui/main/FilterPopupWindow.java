/*
 * Wraps a PopupWindow that holds the park-type filter choices. The constructor inflates
 * pop_filter_park, binds its four labels to the click handlers here and sets the view as the
 * window content. Each handler forwards the choice to FilterCallback and then dismisses, so one
 * tap both applies a filter and closes the popup.
 */
package com.ixvatia.parkme.ui.main;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatia.parkme.R;

/**
 * Responsible for showing and hiding the pop window, and handling user page interactions.
 *
 * Anything related to data is responded by Callback (see below).
 */
class FilterPopupWindow {

    private PopupWindow popupWindow;
    private FilterCallback callback;

    interface FilterCallback {
        void onAll();

        void onGround();

        void onUnderground();

        void onRoad();
    }

    FilterPopupWindow(Activity activity, FilterCallback callback) {
        this.callback = callback;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_filter_park, null);
        // This wires the label clicks on the inflated view before the window shows it; without it
        // the labels would not react.
        ButterKnife.inject(this, view);

        PopupWindow popupWindow = createPopupWindow();
        popupWindow.setContentView(view);
        this.popupWindow = popupWindow;
    }

    public void showAsDropDown(View view, int x, int y) {
        popupWindow.showAsDropDown(view, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @OnClick(R.id.tvAll)
    void onAll() {
        callback.onAll();
        dismiss();
    }

    @OnClick(R.id.tvGround)
    void onGround() {
        callback.onGround();
        dismiss();
    }

    @OnClick(R.id.tvUnderground)
    void onUnderground() {
        callback.onUnderground();
        dismiss();
    }

    @OnClick(R.id.tvRoad)
    void onRoad() {
        callback.onRoad();
        dismiss();
    }

    private PopupWindow createPopupWindow() {
        PopupWindow popupWindow = new PopupWindow(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // a background lets touches outside the window dismiss it
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focusable lets the popup take focus, so Back and outside touches close it instead of
        // reaching the activity.
        popupWindow.setFocusable(true);
        return popupWindow;
    }
}
