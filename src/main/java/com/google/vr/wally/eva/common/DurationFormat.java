/*
 * Renders a Joda Period two ways: a clock-style string for the recording timer and a spoken string
 * for accessibility. Both first convert the period to the hours-minutes-seconds type; the clock
 * form picks one of two formatters depending on whether any hours are present.
 */
package com.google.vr.wally.eva.common;

import android.content.Context;
import android.content.res.Resources;

import com.google.vr.eva.R;
import com.google.vr180.common.logging.Log;

import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

/** Formats a duration for display. */
public final class DurationFormat {

    /** Formats a single period for use as the current elapsed recording time. */
    public static String formatElapsedRecordingTime(Period period) {
        try {
            // withPeriodType throws IllegalArgumentException when the period holds fields the time
            // type cannot take, such as days; that case is logged and yields an empty string.
            period = period.withPeriodType(PeriodType.time());
            // Example: 1 hour 2 minutes 3 seconds prints as 1:02:03, while 2 minutes 3 seconds
            // prints as 2:03 and 5 seconds as 0:05.
            if (period.getHours() > 0) {
                return ELAPSED_TIME_FORMATTER_HOURS.print(period);
            } else {
                return ELAPSED_TIME_FORMATTER_NO_HOURS.print(period);
            }
        } catch (IllegalArgumentException e) {
            Log.e("DurationFormat", "Unable to format time period.", e);
            return "";
        }
    }

    public static String formatElapsedRecordingTimeTalkback(Context context, Period period) {
        // Unlike the clock form, a conversion failure here reaches the caller.
        period = period.withPeriodType(PeriodType.time());

        StringBuilder builder = new StringBuilder();
        Resources resources = context.getResources();

        // Hours and minutes are spoken only when nonzero while seconds always are, so one hour and
        // five seconds skips the minutes phrase.
        if (period.getHours() > 0) {
            builder.append(resources.getQuantityString(R.plurals.duration_hours,
                    period.getHours(), period.getHours()));
            builder.append(" ");
        }
        if (period.getMinutes() > 0) {
            builder.append(resources.getQuantityString(R.plurals.duration_minutes,
                    period.getMinutes(), period.getMinutes()));
            builder.append(" ");
        }
        builder.append(resources.getQuantityString(R.plurals.duration_seconds,
                period.getSeconds(), period.getSeconds()));

        return builder.toString();
    }

    private static final PeriodFormatter ELAPSED_TIME_FORMATTER_HOURS =
            new PeriodFormatterBuilder()
                    .appendHours()
                    .appendSeparator(":")
                    .minimumPrintedDigits(2)
                    .printZeroAlways()
                    .appendMinutes()
                    .appendSeparator(":")
                    .appendSeconds()
                    .toFormatter();

    private static final PeriodFormatter ELAPSED_TIME_FORMATTER_NO_HOURS =
            new PeriodFormatterBuilder()
                    .printZeroAlways()
                    .appendMinutes()
                    .appendSeparator(":")
                    .minimumPrintedDigits(2)
                    .appendSeconds()
                    .toFormatter();
}
