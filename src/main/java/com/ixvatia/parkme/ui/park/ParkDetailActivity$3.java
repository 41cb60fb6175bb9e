/*
 * Positive-button handler for the upload dialog that onUploadStallNumber opens; it checks the
 * entered empty-stall count against the lot's total before starting the upload.
 */
package com.ixvatia.parkme.ui.park;

import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvatia.base.utils.NumberUtil;
import com.ixvatia.parkme.R;
import com.github.kevinsawicki.wishlist.Toaster;

class ParkDetailActivity$3 extends MaterialDialog.ButtonCallback {
  final ParkDetailActivity activity;

  ParkDetailActivity$3(ParkDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPositive(MaterialDialog dialog) {
    EditText etStallNumber = (EditText) dialog.findViewById(R.id.etStallNumber);
    // The -1 fallback sends unparseable text into the negative branch. Zero and a count equal to
    // parkingCount are both accepted, so with parkingCount 50, "50" uploads and "51" shows the
    // exceed message.
    int stallNumber = NumberUtil.parseInt(etStallNumber.getText().toString().trim(), -1);
    if (stallNumber < 0) {
      Toaster.showShort(this.activity, R.string.inputValidNumber);
    } else if (stallNumber > this.activity.parkInfo.parkingCount) {
      Toaster.showShort(this.activity, R.string.emptyExceedTotalPark);
    } else {
      // UpdateParkStallNumberTask is an inner class, so it is created on the activity as its outer
      // instance.
      this.activity.new UpdateParkStallNumberTask(this.activity).execute(stallNumber);
    }
  }

  @Override
  public void onNegative(MaterialDialog dialog) {
  }
}
