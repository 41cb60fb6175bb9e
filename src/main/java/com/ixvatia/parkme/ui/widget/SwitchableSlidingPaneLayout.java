/*
 * Wraps SlidingPaneLayout so that dragging the pane by touch can be turned off while code can
 * still open and close it. A flag set through the accessors decides whether the layout intercepts
 * touches, and togglePane flips the pane's state.
 */
package com.ixvatia.parkme.ui.widget;

import android.content.Context;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SwitchableSlidingPaneLayout extends SlidingPaneLayout {
    private boolean canTouchSlid = true;

    public SwitchableSlidingPaneLayout(Context context) {
        super(context);
    }

    public SwitchableSlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchableSlidingPaneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * When the flag is false, this returns false without calling super, so the superclass never
     * sees the gesture and touches go straight to the children.
     */
    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isCanTouchSlid() && super.onInterceptTouchEvent(ev);
    }

    public boolean isCanTouchSlid() {
        return canTouchSlid;
    }

    public void setCanTouchSlid(boolean canTouchSlid) {
        this.canTouchSlid = canTouchSlid;
    }

    public void togglePane() {
        if (isOpen()) {
            closePane();
        } else {
            openPane();
        }
    }

}
