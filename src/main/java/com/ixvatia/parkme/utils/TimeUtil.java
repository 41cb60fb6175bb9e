/*
 * Static helpers that turn durations and millisecond timestamps into display text. Unit labels for
 * durations come from the App singleton's string resources, and timestamps are formatted with a
 * fresh SimpleDateFormat in the default locale and time zone.
 */
package com.ixvatia.parkme.utils;

import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    private TimeUtil() {
    }

    /**
     * A negative input returns the error string. Otherwise the largest nonzero unit leads and
     * every smaller unit follows, zeros included: 1500 gives days(1) hours(1) minutes(0), 90 gives
     * hours(1) minutes(30), and 0 gives minutes(0).
     */
    public static String formatMinutes(int minutes) {
        if (minutes < 0) {
            return App.getInstance().getString(R.string.error);
        }
        int hours = minutes / 60;
        int days  = hours / 24;
        StringBuilder builder = new StringBuilder();
        if (days > 0) {
            builder.append(App.getInstance().getString(R.string.days, days))
                    .append(App.getInstance().getString(R.string.hours, hours % 24))
                    .append(App.getInstance().getString(R.string.minutes, minutes % 60));
        } else if (hours > 0) {
            builder.append(App.getInstance().getString(R.string.hours, hours))
                    .append(App.getInstance().getString(R.string.minutes, minutes % 60));
        } else {
            builder.append(App.getInstance().getString(R.string.minutes, minutes));
        }
        return builder.toString();
    }

    public static String formatDate(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(timestamp));
    }

    public static String formatTime(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(new Date(timestamp));
    }

    public static String formatDateTime(long timestamp) {
        // The non-letter characters are copied literally, while M and d print the month and day
        // without leading zeros.
        SimpleDateFormat sdf = new SimpleDateFormat("M月d日 HH:mm");
        return sdf.format(new Date(timestamp));
    }

}
