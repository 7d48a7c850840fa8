/*
 * Checks all ten widget providers across a year change. Each widget is created at 21:07:09 on 31
 * December 2026, and the test checks its digits and that each widget has scheduled one alarm. The
 * clock then moves to 1 January 2027 and each widget's own alarm intent is delivered by hand.
 * Animated widgets must show the roll frame on changed slots, and all widgets show the new digits
 * after 300 ms. A tap then opens the clock screen. The second test checks that disabling the
 * provider cancels its alarm.
 */
package com.bralavel.it.animated.rolling.theme.gold;

import static com.bralavel.it.animated.rolling.theme.gold.RollScreensTest.tile;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import core.BaseWidgetProvider;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * Each row pairs a provider class with the layout its widget is created from.
     */
    private static final Object[][] WIDGETS = {
            {RollWidgetProvider11.class, R.layout.widget11}, {RollWidgetProvider21.class, R.layout.widget21},
            {RollWidgetProvider21Case.class, R.layout.widget21_case}, {RollWidgetProvider31Case.class, R.layout.widget31_case},
            {RollWidgetProvider41.class, R.layout.widget41}, {RollWidgetProvider41Case.class, R.layout.widget41_case},
            {RollWidgetProvider41Date.class, R.layout.widget41_date}, {RollWidgetProvider42.class, R.layout.widget42},
            {RollWidgetProvider42Case.class, R.layout.widget42_case}, {RollWidgetProvider52Case.class, R.layout.widget52_case}};
    /** Slots 0 to 9 at 21:07:09 on 31 December 2026, and at 00:00:00 on 1 January 2027. */
    private static final String TIME = "0200000179", NEXT_TIME = "0000000000";
    /**
     * Position i of each string goes with getDigitIds()[i]. Slot 0 is never compared, because
     * ids[0] is used to mark date widgets with -1.
     */
    private static final String DATE = "0311220260", NEXT_DATE = "0010120270";

    private final Application context = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

    /** The widget shows digits, with the roll frame where they differ from last (when not null). */
    static void assertShows(View widget, int[] ids, String digits, String last) {
        // Slot 0 is skipped, and a slot whose id is 0 has no view in that layout.
        for (int i = 1; i < ids.length; i++) {
            if (ids[i] == 0) continue;
            // With TIME as last and NEXT_TIME as digits, slot 1 goes from '2' to '0' and shows
            // roll_frame, while slot 2 stays '0' and shows tile(0).
            boolean rolls = last != null && last.charAt(i) != digits.charAt(i);
            ImageView view = widget.findViewById(ids[i]);
            assertEquals("slot " + i, rolls ? R.drawable.roll_frame : tile(digits.charAt(i) - '0'),
                    shadowOf(view.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void eachWidgetShowsTheTimeKeepsItByAlarmAndOpensTheClockScreen() throws Exception {
        long added = Times.set(2026, Calendar.DECEMBER, 31, 21, 7, 9);
        int[] created = new int[WIDGETS.length];
        for (int n = 0; n < WIDGETS.length; n++) {
            // Creating the widget runs its provider, which draws the digits and schedules the
            // alarm counted below.
            int id = created[n] = widgets.createWidget((Class<? extends AppWidgetProvider>) WIDGETS[n][0], (Integer) WIDGETS[n][1]);
            int[] ids = ((BaseWidgetProvider) widgets.getAppWidgetProviderFor(id)).getDigitIds();
            // An ids[0] of -1 marks a date layout, which is checked against DATE instead of TIME.
            assertShows(widgets.getViewFor(id), ids, ids[0] == -1 ? DATE : TIME, null);
        }
        assertEquals(WIDGETS.length, alarms.getScheduledAlarms().size());
        Times.set(2027, Calendar.JANUARY, 1, 0, 0, 0);
        for (int id : created) {
            BaseWidgetProvider provider = (BaseWidgetProvider) widgets.getAppWidgetProviderFor(id);
            int[] ids = provider.getDigitIds();
            ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().stream().filter(a -> provider.getClass().getName()
                    .equals(shadowOf(a.operation).getSavedIntent().getComponent().getClassName())).findFirst().get();
            // Providers with a ninth slot id are due 1 second after creation. The others are due
            // 51 seconds after, since 09 + 51 seconds lands on 21:08:00.
            assertEquals(added + (ids[9] != 0 ? 1000 : 51000), alarm.getTriggerAtMs());
            // Delivering the alarm's saved intent to onReceive plays the part of AlarmManager
            // firing it.
            provider.onReceive(context, shadowOf(alarm.operation).getSavedIntent());
            assertShows(widgets.getViewFor(id), ids, ids[0] == -1 ? NEXT_DATE : NEXT_TIME,
                    provider.isAnimationEnabled() ? TIME : null);
        }
        // 300 ms of looper time lets the roll finish on every widget.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        for (int id : created) {
            BaseWidgetProvider provider = (BaseWidgetProvider) widgets.getAppWidgetProviderFor(id);
            assertShows(widgets.getViewFor(id), provider.getDigitIds(), provider.getDigitIds()[0] == -1 ? NEXT_DATE : NEXT_TIME, null);
            // Every widget's main layout opens the clock screen.
            widgets.getViewFor(id).findViewById(provider.getMainLayoutId()).performClick();
            assertEquals(RollClockActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void removingTheLastWidgetCancelsItsAlarm() {
        int id = widgets.createWidget(RollWidgetProvider41.class, R.layout.widget41);
        assertEquals(1, alarms.getScheduledAlarms().size());
        // ACTION_APPWIDGET_DISABLED is the broadcast for the last instance of a provider being
        // removed. Handling it must leave no alarm scheduled.
        widgets.getAppWidgetProviderFor(id).onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertEquals(0, alarms.getScheduledAlarms().size());
    }
}
