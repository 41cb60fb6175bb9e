// Stand-in for the Baidu navigation SDK's BaseSubView: a part of the guidance that its host shows and hides.
package com.baidu.navisdk.ui.routeguide.subview;

public abstract class BaseSubView {
    protected SubViewListener listener;

    public void show() {
        onShow();
    }

    public void hide() {
        onHide();
    }

    protected void onShow() {
    }

    protected void onHide() {
    }
}
