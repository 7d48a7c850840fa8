/*
 * Checks, under Robolectric, the clock and calendar screens at a fixed time. The clock test pins
 * the time at 09:05:59 and advances the main looper. It expects the digits that change to show the
 * roll frame for part of a second and then their new values. It also expects a paused screen to
 * stop updating and a tap to swap it for the calendar. The calendar test checks the date digits,
 * weekday, month and month grid, and the tap back to the clock. Every check reads the resource id
 * that a view's drawable was created from.
 */
package com.bralavel.it.animated.rolling.theme.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import app.clock.ThemeResources;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RollScreensTest {
    private static final int[] CLOCK_DIGITS = {R.id.ziffer_cl_stunde, R.id.ziffer_cl_stunde01, R.id.ziffer_cl_minute,
            R.id.ziffer_cl_minute01, R.id.ziffer_cl_sekunde, R.id.ziffer_cl_sekunde01};

    /**
     * Maps a number to its digit drawable through ThemeResources.digitResIds. The calendar test
     * also passes 20 and 26 for the year halves, so the array needs more than ten entries for that
     * test to pass.
     */
    static int tile(int n) { return ThemeResources.digitResIds[n]; }

    private static int shows(Activity activity, int viewId) {
        return shadowOf(((ImageView) activity.findViewById(viewId)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Compares view and resource ids by position, so resIds needs at least as many entries as
     * viewIds.
     */
    private static void assertShows(Activity activity, int[] viewIds, int... resIds) {
        for (int i = 0; i < viewIds.length; i++) assertEquals("view " + i, resIds[i], shows(activity, viewIds[i]));
    }

    @Test
    public void clockScreenRollsChangedDigitsStopsWhenPausedAndTapOpensCalendar() {
        Times.set(2026, Calendar.FEBRUARY, 1, 9, 5, 59);
        ActivityController<RollClockActivity> controller = Robolectric.buildActivity(RollClockActivity.class).setup();
        RollClockActivity clock = controller.get();
        assertShows(clock, CLOCK_DIGITS, tile(0), tile(9), tile(0), tile(5), tile(5), tile(9));
        assertEquals(R.drawable.separator, shows(clock, R.id.ziffer_cl_separator));

        // One second on, the time is 09:06:00. The three digits that change (5 to 6, 5 to 0 and 9
        // to 0) show roll_frame, while the hour digits and the tens of minutes keep their tiles.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int roll = R.drawable.roll_frame;
        assertShows(clock, CLOCK_DIGITS, tile(0), tile(9), tile(0), roll, roll, roll);
        // Another half second ends the roll and the new digits appear.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertShows(clock, CLOCK_DIGITS, tile(0), tile(9), tile(0), tile(6), tile(0), tile(0));

        // Three more seconds would reach 09:06:03, so a ones-seconds digit still at 0 shows that
        // the paused screen stopped updating.
        controller.pause();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(tile(0), shows(clock, R.id.ziffer_cl_sekunde01));

        // The tap starts the calendar and finishes the clock, so the two screens replace each
        // other rather than stack.
        clock.findViewById(R.id.roll_frame_clock).performClick();
        assertEquals(RollCalendarActivity.class.getName(), shadowOf(clock).getNextStartedActivity().getComponent().getClassName());
        assertTrue(clock.isFinishing());
    }

    @Test
    public void calendarScreenShowsTheDateAndMonthGridAndTapOpensClock() {
        Times.set(2026, Calendar.FEBRUARY, 1, 9, 5, 59);
        RollCalendarActivity calendar = Robolectric.setupActivity(RollCalendarActivity.class);
        // The hour and seconds ones digits read 9 (from 09 and 59), the day reads 1, and the year
        // is split into the tiles 20 and 26.
        assertShows(calendar, new int[]{R.id.ziffer_stunde01, R.id.ziffer_sekunde01, R.id.ziffer_tag, R.id.ziffer_jahr1, R.id.ziffer_jahr2},
                tile(9), tile(9), tile(1), tile(20), tile(26));
        assertEquals(R.drawable.weekday6, shows(calendar, R.id.ziffer_wtag));
        // month01 goes with Calendar.FEBRUARY, whose value is 1.
        assertEquals(R.drawable.month01, shows(calendar, R.id.ziffer_monat));
        int[] cells = calendar.getMonthDigitIds();
        for (int i = 0; i < cells.length; i++) {
            // Days 1 to 28 of February 2026 fill cells 6 to 33, so cell i shows tile(i - 5): cell
            // 6 is day 1 and cell 33 is day 28. Every other cell has no drawable.
            if (i >= 6 && i <= 33) assertEquals("cell " + i, tile(i - 5), shows(calendar, cells[i]));
            else assertNull("cell " + i, ((ImageView) calendar.findViewById(cells[i])).getDrawable());
        }

        calendar.findViewById(R.id.roll_frame_calendar).performClick();
        assertEquals(RollClockActivity.class.getName(), shadowOf(calendar).getNextStartedActivity().getComponent().getClassName());
        assertTrue(calendar.isFinishing());
    }
}
