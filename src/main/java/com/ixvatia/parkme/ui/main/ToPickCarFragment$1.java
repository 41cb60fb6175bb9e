package com.ixvatia.parkme.ui.main;

import com.ixvatia.parkme.R;
import com.ixvatia.parkme.utils.TimeUtil;
import com.ixvatia.widget.ChronometerTextView;

/**
 * Builds the text for the parking duration counter: the parkedTag string followed by
 * TimeUtil.formatMinutes.
 */
class ToPickCarFragment$1 implements ChronometerTextView.TimeFormatter {
    final ToPickCarFragment this$0;

    ToPickCarFragment$1(final ToPickCarFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public String format(final StringBuilder stringBuilder, final long n) {
        // The shared builder is emptied first so text from the previous tick is not kept.
        stringBuilder.setLength(0);
        // Integer division drops the remainder, so n = 150 gives formatMinutes(2).
        stringBuilder.append(this.this$0.getString(R.string.parkedTag)).append(TimeUtil.formatMinutes((int) (n / 60L)));
        return stringBuilder.toString();
    }
}
