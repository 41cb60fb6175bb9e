// Stand-in for the Baidu navigation SDK's RGModeController: the guidance's mode (3 guiding, 4 picking a point);
// while picking, the guidance's own buttons give way to the pick-point view.
package com.baidu.navisdk.ui.routeguide.control;

public class RGModeController {
    private static final RGModeController INSTANCE = new RGModeController();

    public static RGModeController getInstance() {
        return INSTANCE;
    }

    public void setMode(int mode) {
        RGViewController.getInstance().setControlsVisible(mode != 4);
    }
}
