/*
 * Click handler for the no-park dialog's button; it only dismisses the dialog held in
 * noParkDialog.
 */
package com.ixvatia.parkme.ui.main;

import android.view.View;

class ToParkFragment$1 implements View.OnClickListener {
    final ToParkFragment fragment;

    ToParkFragment$1(ToParkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.noParkDialog.dismiss();
    }
}
