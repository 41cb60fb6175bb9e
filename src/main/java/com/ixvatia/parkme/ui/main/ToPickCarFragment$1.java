/*
 * Formats the parking chronometer's elapsed seconds as the parkedTag string followed by whole
 * minutes from TimeUtil.formatMinutes. The fragment owns one instance and hands it to its
 * ChronometerTextView.
 */
package com.ixvatia.parkme.ui.main;

import com.ixvatia.parkme.R;
import com.ixvatia.parkme.utils.TimeUtil;
import com.ixvatia.widget.ChronometerTextView;

class ToPickCarFragment$1 implements ChronometerTextView.TimeFormatter {
    final ToPickCarFragment fragment;

    ToPickCarFragment$1(final ToPickCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String format(final StringBuilder stringBuilder, final long seconds) {
        // The caller supplies the builder, so it is cleared first to keep text from earlier ticks
        // out of the result.
        stringBuilder.setLength(0);
        // Integer division drops the remainder, so seconds = 150 gives formatMinutes(2).
        stringBuilder.append(this.fragment.getString(R.string.parkedTag)).append(TimeUtil.formatMinutes((int) (seconds / 60L)));
        return stringBuilder.toString();
    }
}
