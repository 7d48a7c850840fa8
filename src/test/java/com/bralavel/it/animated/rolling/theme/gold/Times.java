/*
 * Pins Robolectric's SystemClock to a local date and time and returns that instant in
 * milliseconds.
 */
package com.bralavel.it.animated.rolling.theme.gold;

import android.os.SystemClock;

import java.util.Calendar;

/** Sets the clock that the app reads under Robolectric to a local time, and returns it. */
public final class Times {
    public static long set(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current instant's fields, including milliseconds, so the result falls
        // on a whole second. month takes the zero-based Calendar constants.
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        SystemClock.setCurrentTimeMillis(calendar.getTimeInMillis());
        return calendar.getTimeInMillis();
    }
}
