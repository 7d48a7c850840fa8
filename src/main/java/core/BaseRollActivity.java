/*
 * A full-screen clock activity. A tick runs at resume and reposts itself every 500 ms until pause.
 * Each tick reads the time once, then calls show for every view in a fixed order, and each call
 * takes the next entry of shown. That order is what ties an entry to a view, so a subclass may
 * change the view ids but not the sequence. A tap on the frame opens getSwitchTarget and closes
 * this screen.
 */
package core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import app.clock.ClockConfig;
import app.clock.ThemeProvider;
import app.clock.ThemeResources;

import java.util.Calendar;

/**
 * A screen of rolling digits. While shown it ticks every half second; a digit that changed since
 * it was last shown shows the roll frame for one tick, then its new digit. A view id 0 is skipped.
 */
public abstract class BaseRollActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Calendar calendar = Calendar.getInstance();
    private final Runnable tick = this::tick;
    /** The image each view slot shows (7 clock, 5 date, 42 month cells): 0 none yet. */
    private final int[] shown = new int[54];
    /**
     * Index into shown for the next show call. It is reset to 0 at the start of each tick.
     */
    private int slot;

    public abstract Class<?> getSwitchTarget();
    public abstract int getLayoutId();
    public abstract int getFrameId();
    public abstract int getHourViewId();
    public abstract int getMinuteViewId();
    public abstract int getSecondViewId();
    public abstract int getHour01ViewId();
    public abstract int getMinute01ViewId();
    public abstract int getSecond01ViewId();
    public abstract int getSeparatorViewId();
    public abstract boolean hasDateDigits();
    public abstract int getDayViewId();
    public abstract int getWeekdayViewId();
    public abstract int getMonthViewId();
    public abstract int getYear1ViewId();
    public abstract int getYear2ViewId();
    /** 42 cells, six weeks of Monday-first rows. */
    public abstract int[] getMonthDigitIds();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        findViewById(getFrameId()).setOnClickListener(v -> {
            startActivity(new Intent(this, getSwitchTarget()));
            // Finishing after startActivity makes the screens replace each other instead of
            // stacking.
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the loop, and the removeCallbacks in onPause stops it. The two must stay paired,
        // or ticks would pile up on each resume.
        tick();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(tick);
    }

    private void tick() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        slot = 0;
        showDigits(getHourViewId(), getHour01ViewId(), calendar.get(Calendar.HOUR_OF_DAY));
        showDigits(getMinuteViewId(), getMinute01ViewId(), calendar.get(Calendar.MINUTE));
        showDigits(getSecondViewId(), getSecond01ViewId(), calendar.get(Calendar.SECOND));
        show(getSeparatorViewId(), ClockConfig.separatorResId);
        if (hasDateDigits()) {
            ThemeResources theme = ThemeProvider.getInstance();
            int year = calendar.get(Calendar.YEAR);
            show(getDayViewId(), theme.digitResId(calendar.get(Calendar.DAY_OF_MONTH)));
            show(getWeekdayViewId(), ThemeResources.weekdayResIds[mondayFirst()]);
            show(getMonthViewId(), ThemeResources.monthResIds[calendar.get(Calendar.MONTH)]);
            // For 2026 this shows num20, and the next line shows num26.
            show(getYear1ViewId(), theme.digitResId(year / 100));
            show(getYear2ViewId(), theme.digitResId(year % 100));
            // Taken from the current month before the calendar is moved to its first day. The
            // setTimeInMillis at the next tick undoes that move.
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            int first = mondayFirst();
            int[] cells = getMonthDigitIds();
            for (int i = 0; i < cells.length; i++) {
                // For example, a month starting on a Wednesday gives first 2: cells 0 and 1 get
                // days -1 and 0 and stay blank, and cell 2 shows 1. A 31-day month starting on a
                // Sunday (first 6) ends at cell 36, inside the 42.
                int day = i - first + 1;
                show(cells[i], day >= 1 && day <= days ? theme.digitResId(day) : 0);
            }
        }
        handler.postDelayed(tick, 500L);
    }

    /** The weekday of the calendar, Monday 0 to Sunday 6. */
    private int mondayFirst() {
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so Monday 2 gives 7 % 7 = 0 and Sunday 1
        // gives 6.
        return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    private void showDigits(int tensViewId, int onesViewId, int value) {
        ThemeResources theme = ThemeProvider.getInstance();
        show(tensViewId, theme.digitResId(value / 10));
        show(onesViewId, theme.digitResId(value % 10));
    }

    /** Shows resId (0 for none) in the next slot's view, through the roll frame when it changed. */
    private void show(int viewId, int resId) {
        int last = shown[slot];
        // A first showing (last 0) goes straight to the image, and a slot that showed the roll
        // frame passes the new image through. For example, when minutes go from 47 to 48, the ones
        // view shows the roll frame for one tick and num08 at the next.
        if (last != 0 && last != resId && last != ThemeResources.rollFrameResId) resId = ThemeResources.rollFrameResId;
        // setImageResource is called only when the image differs, so views that did not change
        // cost nothing per tick.
        if (viewId != 0 && last != resId) ((ImageView) findViewById(viewId)).setImageResource(resId);
        shown[slot++] = resId;
    }
}
