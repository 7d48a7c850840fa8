/*
 * Launches the app's manifest launcher activity at the real current time and prints the time its
 * screen shows. It steps half a second of real time at a time, at least six times, until no digit
 * is rolling. The helpers read each digit view back as a number by finding its drawable in
 * ThemeResources.digitResIds.
 */
package com.bralavel.it.animated.rolling.theme.gold;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.ImageView;

import app.clock.ThemeResources;

import core.BaseRollActivity;

import java.time.LocalTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric, its host here: launches the manifest's launcher activity at the
 * current time, lets its clock run a few seconds of real time and prints the time that the screen shows. Run
 * alone by the README's start command, not by the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The time that the screen shows, with ~ for a digit that is rolling. */
    private static String shownTime(BaseRollActivity screen) {
        return digit(screen, screen.getHourViewId()) + digit(screen, screen.getHour01ViewId()) + ":"
                + digit(screen, screen.getMinuteViewId()) + digit(screen, screen.getMinute01ViewId()) + ":"
                + digit(screen, screen.getSecondViewId()) + digit(screen, screen.getSecond01ViewId());
    }

    private static String digit(BaseRollActivity screen, int viewId) {
        int shown = shadowOf(((ImageView) screen.findViewById(viewId)).getDrawable()).getCreatedFromResId();
        // Only entries 0 to 9 are searched, so any other drawable, such as the roll frame, reads
        // as "~".
        for (int n = 0; n < 10; n++) if (ThemeResources.digitResIds[n] == shown) return String.valueOf(n);
        return "~";
    }

    @Test
    public void start() throws Exception {
        // Robolectric's SystemClock does not follow the wall clock by itself. Setting it before
        // setup makes the first frame show the real time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The activity to start is taken from the manifest's launch intent rather than named here.
        // The cast at setup needs it to be a BaseRollActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(R.class.getPackage().getName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        BaseRollActivity screen = (BaseRollActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        // A few seconds of the real clock, until no digit is rolling.
        for (int tick = 0; tick < 6 || shownTime(screen).contains("~"); tick++) {
            Thread.sleep(500L);
            // Each pass copies the wall clock into SystemClock before idling the looper, so work
            // that is now due runs and the digits advance.
            SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
            ShadowLooper.idleMainLooper();
        }
        System.out.println(launcher.getSimpleName() + " shows " + shownTime(screen) + " (now " + LocalTime.now().withNano(0) + ")");
    }
}
