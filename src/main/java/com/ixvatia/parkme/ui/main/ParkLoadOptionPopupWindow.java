/*
 * Shows a drop-down sheet for choosing a search radius and a sort scheme. The constructor inflates
 * the layout, injects the two radio groups and click handlers, and wraps the view in a
 * PopupWindow. A click on any option closes the popup and reports the choice through
 * OptionCallback. selectDefault and selectDistance set the checked buttons from code, and
 * RadioGroup.check does not fire the click handlers, so they never reach the callback.
 */
package com.ixvatia.parkme.ui.main;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixvatia.parkme.R;

import timber.log.Timber;

class ParkLoadOptionPopupWindow {

    @InjectView(R.id.rgSelectScheme) RadioGroup mRgSelectScheme;
    @InjectView(R.id.rgSelectDistance) RadioGroup mRgSelectDistance;

    /**
     * Created once in the constructor and reused for every show and dismiss.
     */
    private PopupWindow popupWindow;
    private OptionCallback callback;

    ParkLoadOptionPopupWindow(Context context, OptionCallback cb) {
        callback = cb;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_window_park_option, null);
        // Injection must come before anything reads the radio groups, or they are still null.
        ButterKnife.inject(this, contentView);
        // The local variable shadows the field until it is stored.
        PopupWindow popupWindow = createPopupWindow();
        popupWindow.setContentView(contentView);
        this.popupWindow = popupWindow;
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * The popup is dismissed before the callback runs, so a callback that reopens it starts from a
     * closed state.
     */
    @OnClick(R.id.rbDistance1) void onDistance1() {
        popupWindow.dismiss();
        callback.onDistanceSelected(ParkSquareLoader.SEARCH_RADIUS_250);
    }

    @OnClick(R.id.rbDistance2) void onDistance2() {
        popupWindow.dismiss();
        callback.onDistanceSelected(ParkSquareLoader.SEARCH_RADIUS_500);
    }

    @OnClick(R.id.rbDistance3) void onDistance3() {
        popupWindow.dismiss();
        callback.onDistanceSelected(ParkSquareLoader.SEARCH_RADIUS_750);
    }

    @OnClick(R.id.rbDistance4) void onDistance4() {
        popupWindow.dismiss();
        callback.onDistanceSelected(ParkSquareLoader.SEARCH_RADIUS_1000);
    }

    @OnClick(R.id.rbSchemeCheap) void onSchemeCheap() {
        popupWindow.dismiss();
        callback.onSchemeSelected(1);
    }

    @OnClick(R.id.rbSchemeMost) void onSchemeMost() {
        popupWindow.dismiss();
        callback.onSchemeSelected(2);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void selectDefault() {
        // Defaults are the 250 radius and the scheme sent as 2.
        mRgSelectDistance.check(R.id.rbDistance1);
        mRgSelectScheme.check(R.id.rbSchemeMost);
    }

    public void selectDistance(int distance) {
        // 0 means no match, because generated resource ids are never 0. For example,
        // SEARCH_RADIUS_500 checks rbDistance2, while any other value logs an error and leaves the
        // current selection unchanged.
        int id = 0;
        switch (distance) {
            case ParkSquareLoader.SEARCH_RADIUS_250: id = R.id.rbDistance1; break;
            case ParkSquareLoader.SEARCH_RADIUS_500: id = R.id.rbDistance2; break;
            case ParkSquareLoader.SEARCH_RADIUS_750: id = R.id.rbDistance3; break;
            case ParkSquareLoader.SEARCH_RADIUS_1000: id = R.id.rbDistance4; break;
        }

        if (id != 0) {
            mRgSelectDistance.check(id);
        } else {
            Timber.e("invalid park square result distance.");
        }
    }

    private PopupWindow createPopupWindow() {
        PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background lets the popup close on an outside touch or the back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focus lets the popup take back-key and touch events away from the activity underneath.
        popupWindow.setFocusable(true);
        return popupWindow;
    }

    public interface OptionCallback {

        void onDistanceSelected(int distance);

        void onSchemeSelected(int scheme);
    }
}
