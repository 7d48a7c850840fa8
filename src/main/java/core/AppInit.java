/*
 * Registers this theme's drawable ids in the static tables of ClockConfig and ThemeResources,
 * which every lookup reads. It runs at most once per process: the synchronized method checks and
 * sets a flag, so later callers return at once and concurrent first callers wait. The widget
 * provider constructors call it, and so does the test before it builds a view.
 */
package core;

import app.clock.ClockConfig;
import app.clock.ThemeResources;

import com.bralavel.it.animated.rolling.theme.gold.R;

/**
 * The app's one-time setup, run by every entry class's constructor: hands this theme's drawables
 * to ClockConfig and ThemeResources, once per process.
 */
public final class AppInit {
    /**
     * Guarded by the class lock of ensure. It is false until the first call.
     */
    private static boolean done;

    public static synchronized void ensure() {
        if (done) return;
        done = true;
        ClockConfig.separatorResId = R.drawable.separator;
        ClockConfig.separatorAltResId = R.drawable.separator_alt;
        ClockConfig.topLeftResId = R.drawable.decor_top_left;
        ClockConfig.topCenterResId = R.drawable.decor_top_center;
        ClockConfig.topRightResId = R.drawable.decor_top_right;
        ClockConfig.bottomRightResId = R.drawable.decor_bottom_right;
        // Indexed by the number shown, 0 to 59. Minutes, seconds, the day of the month, both
        // halves of the year, single digits in the widgets and the hour in the wallpaper all look
        // up here.
        ThemeResources.digitResIds = new int[]{R.drawable.num00, R.drawable.num01, R.drawable.num02, R.drawable.num03, R.drawable.num04, R.drawable.num05, R.drawable.num06, R.drawable.num07, R.drawable.num08, R.drawable.num09, R.drawable.num10, R.drawable.num11, R.drawable.num12, R.drawable.num13, R.drawable.num14, R.drawable.num15, R.drawable.num16, R.drawable.num17, R.drawable.num18, R.drawable.num19, R.drawable.num20, R.drawable.num21, R.drawable.num22, R.drawable.num23, R.drawable.num24, R.drawable.num25, R.drawable.num26, R.drawable.num27, R.drawable.num28, R.drawable.num29, R.drawable.num30, R.drawable.num31, R.drawable.num32, R.drawable.num33, R.drawable.num34, R.drawable.num35, R.drawable.num36, R.drawable.num37, R.drawable.num38, R.drawable.num39, R.drawable.num40, R.drawable.num41, R.drawable.num42, R.drawable.num43, R.drawable.num44, R.drawable.num45, R.drawable.num46, R.drawable.num47, R.drawable.num48, R.drawable.num49, R.drawable.num50, R.drawable.num51, R.drawable.num52, R.drawable.num53, R.drawable.num54, R.drawable.num55, R.drawable.num56, R.drawable.num57, R.drawable.num58, R.drawable.num59};
        // Indexed by hour of day, 0 to 23. The test expects hour13 at 13:47.
        ThemeResources.hourResIds = new int[]{R.drawable.hour00, R.drawable.hour01, R.drawable.hour02, R.drawable.hour03, R.drawable.hour04, R.drawable.hour05, R.drawable.hour06, R.drawable.hour07, R.drawable.hour08, R.drawable.hour09, R.drawable.hour10, R.drawable.hour11, R.drawable.hour12, R.drawable.hour13, R.drawable.hour14, R.drawable.hour15, R.drawable.hour16, R.drawable.hour17, R.drawable.hour18, R.drawable.hour19, R.drawable.hour20, R.drawable.hour21, R.drawable.hour22, R.drawable.hour23};
        ThemeResources.hourAltResIds = new int[]{R.drawable.hour_alt00, R.drawable.hour_alt01, R.drawable.hour_alt02, R.drawable.hour_alt03, R.drawable.hour_alt04, R.drawable.hour_alt05, R.drawable.hour_alt06, R.drawable.hour_alt07, R.drawable.hour_alt08, R.drawable.hour_alt09, R.drawable.hour_alt10, R.drawable.hour_alt11, R.drawable.hour_alt12, R.drawable.hour_alt13, R.drawable.hour_alt14, R.drawable.hour_alt15, R.drawable.hour_alt16, R.drawable.hour_alt17, R.drawable.hour_alt18, R.drawable.hour_alt19, R.drawable.hour_alt20, R.drawable.hour_alt21, R.drawable.hour_alt22, R.drawable.hour_alt23};
        // Indexed Monday 0 to Sunday 6, which matches BaseRollActivity's mondayFirst. The test
        // expects weekday5 on a Saturday.
        ThemeResources.weekdayResIds = new int[]{R.drawable.weekday0, R.drawable.weekday1, R.drawable.weekday2, R.drawable.weekday3, R.drawable.weekday4, R.drawable.weekday5, R.drawable.weekday6};
        // Indexed by Calendar.MONTH, which counts January as 0, so February reads month01.
        ThemeResources.monthResIds = new int[]{R.drawable.month00, R.drawable.month01, R.drawable.month02, R.drawable.month03, R.drawable.month04, R.drawable.month05, R.drawable.month06, R.drawable.month07, R.drawable.month08, R.drawable.month09, R.drawable.month10, R.drawable.month11};
        ThemeResources.dayLabelResId = R.drawable.label_day;
        ThemeResources.weekdayLabelResId = R.drawable.label_weekday;
        // Shown in place of a digit for one step when that digit changes, both by BaseRollActivity
        // and by the animated widget path.
        ThemeResources.rollFrameResId = R.drawable.roll_frame;
    }
}
