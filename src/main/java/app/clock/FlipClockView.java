/*
 * Runs a self-rescheduling loop on a Handler that reads the system clock into a shared ClockState,
 * steps each displayed digit and date tile toward its target, and repaints the surface only when
 * something moved. The (Context, AttributeSet) constructor seeds the state and posts the first
 * tick after 100 ms. Each tick then reposts itself for a time fixed at the start of that tick. All
 * values and bitmaps live in the object returned by ClockState.getInstance(), which both the
 * constructor and the tick read and write. Bitmaps come from ThemeProvider through decode, which
 * prefers the theme's resources over the app's.
 */
package app.clock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Calendar;

/**
 * A SurfaceView that draws inside tickRunnable on the Handler's thread rather than in onDraw; it
 * keeps no clock values of its own.
 */
public class FlipClockView extends SurfaceView {

    /**
     * Set from getHolder just before each draw and used again in the finally block to post the
     * canvas.
     */
    SurfaceHolder holder;
    /**
     * Only valid between lockCanvas and unlockCanvasAndPost within one tick, and null when the
     * surface could not be locked.
     */
    Canvas canvas;

    // Periodic loop: refreshes the time at most every 188 ms, advances the flip animation and redraws on change
    public Runnable tickRunnable = new Runnable() {
        @Override
        public final void run() {
            // The target is taken before any work, so time spent refreshing, decoding and drawing
            // does not push the next tick later: with tickOffset 50 and a 20 ms tick, the next run
            // still starts 50 ms after this one began.
            long target = SystemClock.uptimeMillis() + ClockConfig.tickOffset;

            ClockState st = ClockState.getInstance();
            // Ticks that come sooner than 188 ms after the last read only advance animations
            // toward the last read time. The first tick, posted 100 ms after the constructor
            // seeded the state, therefore skips this refresh.
            if (System.currentTimeMillis() - st.lastUpdateTime >= 188L) {
                st.lastUpdateTime = System.currentTimeMillis();
                st.calendar.setTimeInMillis(st.lastUpdateTime);
                st.weekday = st.calendar.get(Calendar.DAY_OF_WEEK);
                // DAY_OF_WEEK runs from Sunday 1 to Saturday 7; this maps it to a Monday-based
                // index, so Monday 2 becomes 0, Wednesday 4 becomes 2 and Sunday 1 becomes 6.
                switch (st.weekday) {
                    case Calendar.SUNDAY: st.weekday = 6; break;
                    default: st.weekday -= 2; break;
                }
                // In this branch each time unit is scaled by unitSize and stored only in the tens
                // fields; the ones fields keep their previous values.
                if (ClockConfig.is24h) {
                    // MONTH is zero-based, so January is 0.
                    st.secondTens = st.calendar.get(Calendar.SECOND) * ClockConfig.unitSize;
                    st.minuteTens = st.calendar.get(Calendar.MINUTE) * ClockConfig.unitSize;
                    st.hourTens = st.calendar.get(Calendar.HOUR_OF_DAY) * ClockConfig.unitSize;
                    st.weekdayValue = st.weekday * ClockConfig.unitSize;
                    st.dayValue = st.calendar.get(Calendar.DAY_OF_MONTH) * ClockConfig.unitSize;
                    st.monthValue = st.calendar.get(Calendar.MONTH) * ClockConfig.unitSize;
                } else {
                    // Each time unit is split with digitOf at positions 1 and 0 into the tens and
                    // ones fields, while the date values are still scaled by unitSize as in the
                    // other branch.
                    st.secondTens = TimeUtil.digitOf(st.calendar.get(Calendar.SECOND), 1);
                    st.minuteTens = TimeUtil.digitOf(st.calendar.get(Calendar.MINUTE), 1);
                    st.hourTens = TimeUtil.digitOf(st.calendar.get(Calendar.HOUR_OF_DAY), 1);
                    st.secondOnes = TimeUtil.digitOf(st.calendar.get(Calendar.SECOND), 0);
                    st.minuteOnes = TimeUtil.digitOf(st.calendar.get(Calendar.MINUTE), 0);
                    st.hourOnes = TimeUtil.digitOf(st.calendar.get(Calendar.HOUR_OF_DAY), 0);
                    st.weekdayValue = st.weekday * ClockConfig.unitSize;
                    st.dayValue = st.calendar.get(Calendar.DAY_OF_MONTH) * ClockConfig.unitSize;
                    st.monthValue = st.calendar.get(Calendar.MONTH) * ClockConfig.unitSize;
                }
            }

            // --- Render logic ---
            ClockState s = ClockState.getInstance();
            // Stays false while frozen, so a frozen clock draws nothing but keeps rescheduling.
            boolean dirty = false;
            // Reset on every tick so that each advance pass below can mark the frame as needing a
            // repaint.
            s.changed = false;

            if (!s.frozen) {
                ThemeResources theme;

                // --- Load pass ---
                if (s.needsReload) {
                    // Cleared before decoding so that a reload request is served once. Tiles are
                    // decoded from the current state indices, not the targets, so the images match
                    // where each flip currently stands.
                    s.needsReload = false;

                    // The alternate-hours flag chooses between hourResIdAlt and hourResId, the
                    // same choice the hour advance pass makes below.
                    if (s.isAlternateHours) {
                        theme = ThemeProvider.getInstance();
                        s.hourTensBitmap = decode(theme, theme.hourResIdAlt(s.hourTensState, false), ThemeResources.decodeOptions);
                    } else {
                        theme = ThemeProvider.getInstance();
                        s.hourTensBitmap = decode(theme, theme.hourResId(s.hourTensState, false), ThemeResources.decodeOptions);
                    }
                    // Minute tens always loads through digitBitmap, while second tens uses it only
                    // in compact layout and otherwise decodes by digitResId.
                    s.minuteTensBitmap = ThemeProvider.getInstance().digitBitmap(s.minuteTensState, false);
                    if (s.isCompactLayout) {
                        s.secondTensBitmap = ThemeProvider.getInstance().digitBitmap(s.secondTensState, false);
                    } else {
                        theme = ThemeProvider.getInstance();
                        s.secondTensBitmap = decode(theme, theme.digitResId(s.secondTensState), ThemeResources.decodeOptions);
                    }
                    s.weekdayTile = decode(ThemeProvider.getInstance(), ThemeResources.weekdayResIds[s.weekdayState], ThemeResources.decodeOptions);
                    theme = ThemeProvider.getInstance();
                    s.dayTile = decode(theme, theme.digitResId(s.dayState), ThemeResources.decodeOptions);
                    s.monthTile = decode(ThemeProvider.getInstance(), ThemeResources.monthResIds[s.monthState], ThemeResources.decodeOptions);
                    s.dayLabelBitmap = ThemeProvider.getInstance().getDayLabelBitmap();
                    s.weekdayLabelBitmap = ThemeProvider.getInstance().getWeekdayLabelBitmap();
                    // Compact layout uses separatorResId and the other layout uses
                    // separatorAltResId; the draw step also centres the latter vertically.
                    if (s.isCompactLayout)
                        s.separatorBitmap = decode(ThemeProvider.getInstance(), ClockConfig.separatorResId, ThemeResources.decorOptions);
                    else
                        s.separatorBitmap = decode(ThemeProvider.getInstance(), ClockConfig.separatorAltResId, ThemeResources.decorOptions);
                    s.topLeftDecor = decode(ThemeProvider.getInstance(), ClockConfig.topLeftResId, ThemeResources.decorOptions);
                    s.topCenterDecor = decode(ThemeProvider.getInstance(), ClockConfig.topCenterResId, ThemeResources.decorOptions);
                    s.topRightDecor = decode(ThemeProvider.getInstance(), ClockConfig.topRightResId, ThemeResources.decorOptions);
                    s.bottomRightDecor = decode(ThemeProvider.getInstance(), ClockConfig.bottomRightResId, ThemeResources.decorOptions);
                }

                // computeFrame decides how many indices a digit jumps on this tick. Without
                // animation, every clock digit and the day move one index per tick.
                if (s.animating) {
                    s.hourTensFrame = ClockState.computeFrame(s.hourTens, s.hourTensState, ThemeProvider.hourCount);
                    s.minuteTensFrame = ClockState.computeFrame(s.minuteTens, s.minuteTensState, ThemeProvider.tensCount);
                    s.secondTensFrame = ClockState.computeFrame(s.secondTens, s.secondTensState, ThemeProvider.tensCount);
                    s.dayFrame = ClockState.computeFrame(s.dayValue, s.dayState, ClockConfig.unitSize * 31);
                } else {
                    s.hourTensFrame = 1;
                    s.minuteTensFrame = 1;
                    s.secondTensFrame = 1;
                    s.dayFrame = 1;
                }

                // --- Advance pass: weekday ---
                // The weekday moves one position per tick toward its target and wraps to 0 at
                // weekdayCount, so a large change is shown as a run of flips over several ticks.
                if (s.weekdayValue != s.weekdayState) {
                    // The weekday ignores the frame step and always moves by one. With
                    // weekdayCount 7, state 5 goes to 6, and 6 goes to 7, which resets to 0.
                    s.nextIndex = s.weekdayState + 1;
                    if (s.nextIndex >= ThemeProvider.weekdayCount) s.nextIndex = 0;
                    s.weekdayTile = decode(ThemeProvider.getInstance(), ThemeResources.weekdayResIds[s.nextIndex], ThemeResources.decodeOptions);
                    s.changed = true;
                    s.weekdayState = s.nextIndex;
                }

                // --- Advance pass: day ---
                if (s.dayValue != s.dayState) {
                    // Overshooting tensCount resets to 0 instead of wrapping by the remainder:
                    // state 8 with a step of 3 and tensCount 10 gives 11, which becomes 0.
                    s.nextIndex = s.dayState + s.dayFrame;
                    if (s.nextIndex >= ThemeProvider.tensCount) s.nextIndex = 0;
                    theme = ThemeProvider.getInstance();
                    s.dayTile = decode(theme, theme.digitResId(s.nextIndex), ThemeResources.decodeOptions);
                    s.changed = true;
                    s.dayState = s.nextIndex;
                }

                // --- Advance pass: month ---
                if (s.monthValue != s.monthState) {
                    // The month skips stepping and jumps straight to its target, so it costs one
                    // decode per change.
                    s.monthState = s.monthValue;
                    s.monthTile = decode(ThemeProvider.getInstance(), ThemeResources.monthResIds[s.monthState], ThemeResources.decodeOptions);
                    s.changed = true;
                }

                // --- Advance pass: second tens ---
                if (s.secondTens != s.secondTensState) {
                    // Uses the same stepping and reset rule as the day; the bitmap source follows
                    // the compact-layout choice made in the load pass.
                    s.nextIndex = s.secondTensState + s.secondTensFrame;
                    if (s.nextIndex >= ThemeProvider.tensCount) s.nextIndex = 0;
                    if (s.isCompactLayout) {
                        s.secondTensBitmap = ThemeProvider.getInstance().digitBitmap(s.nextIndex, false);
                    } else {
                        theme = ThemeProvider.getInstance();
                        s.secondTensBitmap = decode(theme, theme.digitResId(s.nextIndex), ThemeResources.decodeOptions);
                    }
                    s.changed = true;
                    s.secondTensState = s.nextIndex;
                }

                // --- Advance pass: minute tens ---
                if (s.minuteTens != s.minuteTensState) {
                    // Wraps at tensCount like the seconds, but always loads through digitBitmap.
                    s.nextIndex = s.minuteTensState + s.minuteTensFrame;
                    if (s.nextIndex >= ThemeProvider.tensCount) s.nextIndex = 0;
                    s.minuteTensBitmap = ThemeProvider.getInstance().digitBitmap(s.nextIndex, false);
                    s.changed = true;
                    s.minuteTensState = s.nextIndex;
                }

                // --- Advance pass: hour tens ---
                if (s.hourTens != s.hourTensState) {
                    // The step was computed against hourCount; the reset limit is hourCount for
                    // alternate hours and twelveHourCount otherwise.
                    s.nextIndex = s.hourTensState + s.hourTensFrame;
                    if (s.isAlternateHours) {
                        if (s.nextIndex >= ThemeProvider.hourCount) s.nextIndex = 0;
                        theme = ThemeProvider.getInstance();
                        s.hourTensBitmap = decode(theme, theme.hourResIdAlt(s.nextIndex, false), ThemeResources.decodeOptions);
                    } else {
                        if (s.nextIndex >= ThemeProvider.twelveHourCount) s.nextIndex = 0;
                        theme = ThemeProvider.getInstance();
                        s.hourTensBitmap = decode(theme, theme.hourResId(s.nextIndex, false), ThemeResources.decodeOptions);
                    }
                    s.changed = true;
                    s.hourTensState = s.nextIndex;
                }

                // Only the advance passes set changed, so a reload with no target change does not
                // by itself cause a redraw.
                dirty = s.changed;

            }

            if (dirty) {
            // --- Draw ---
            holder = getHolder();
            // lockCanvas can return null while the surface does not exist; drawing is then skipped
            // for this tick, but the loop continues.
            canvas = holder.lockCanvas();
            try {
                if (canvas != null) {
                    ClockState ds = ClockState.getInstance();
                    // The whole scene is redrawn over black every time, because a surface canvas
                    // does not keep the previous frame's contents.
                    canvas.drawColor(Color.BLACK);
                    // Top decorations
                    canvas.drawBitmap(ds.topLeftDecor, ds.topLeftX, ds.topY, ds.paint);
                    canvas.drawBitmap(ds.topCenterDecor, ds.topCenterX, ds.topY, ds.paint);
                    canvas.drawBitmap(ds.topRightDecor, ds.topRightX, ds.topY, ds.paint);
                    // Weekday, day, month
                    canvas.drawBitmap(ds.weekdayTile, ds.weekdayX, ds.weekdayY, ds.paint);
                    canvas.drawBitmap(ds.dayTile, ds.dayX, ds.dayY, ds.paint);
                    canvas.drawBitmap(ds.monthTile, ds.monthX, ds.monthY, ds.paint);
                    // Label bitmaps
                    canvas.drawBitmap(ds.dayLabelBitmap, ds.dayLabelX, ds.bottomY, ds.paint);
                    canvas.drawBitmap(ds.weekdayLabelBitmap, ds.weekdayLabelX, ds.bottomY, ds.paint);
                    // Separator + clock digits
                    if (ds.isCompactLayout) {
                        canvas.drawBitmap(ds.separatorBitmap, ds.separatorX, ds.bottomY, ds.paint);
                    } else {
                        // Centres the separator in the slot height using integer division: a
                        // slotHeight of 120 and a separatorHeight of 40 place it 40 pixels below
                        // bottomY.
                        int sepCenter = (ds.slotHeight - ds.separatorHeight) / 2;
                        canvas.drawBitmap(ds.separatorBitmap, ds.separatorX, ds.bottomY + sepCenter, ds.paint);
                    }
                    // Later bitmaps paint over earlier ones where they overlap, so the clock
                    // digits end up above the decorations, date tiles and labels.
                    canvas.drawBitmap(ds.hourTensBitmap, ds.hourFlipX, ds.hourFlipY, ds.paint);
                    canvas.drawBitmap(ds.minuteTensBitmap, ds.minuteFlipX, ds.minuteFlipY, ds.paint);
                    canvas.drawBitmap(ds.secondTensBitmap, ds.secondFlipX, ds.secondFlipY, ds.paint);
                }
            } finally {
                // Unlocking in finally posts the canvas even if a draw call throws, so the surface
                // is not left locked; it is skipped when nothing was locked.
                if (canvas != null) holder.unlockCanvasAndPost(canvas);
            }
            } // end if(dirty)

            // Reposts this runnable at the target taken at the start, on every path, including
            // frozen and unchanged ticks.
            handler.postAtTime(this, target);
        }
    };

    /**
     * Bound to the Looper of the thread that builds the view, so ticks and drawing run on that
     * thread. Field initializers run before the constructor body posts the first tick.
     */
    public Handler handler = new Handler();

    // Decodes from the theme's resources when present, else from the app's own
    private static Bitmap decode(ThemeResources theme, int resId, BitmapFactory.Options options) {
        // When themeResources is non-null, every id passed here, including the ClockConfig
        // decoration ids, is looked up in it instead of in the app's resources.
        return BitmapFactory.decodeResource(theme.themeResources != null ? theme.themeResources : theme.appResources, resId, options);
    }

    /**
     * This constructor neither starts the tick loop nor seeds the clock state.
     */
    public FlipClockView(Context context) {
        super(context);
    }

    public FlipClockView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Start the main loop
        handler.removeCallbacks(tickRunnable);
        // Removing first leaves at most one pending copy of this instance's loop, and the first
        // tick runs 100 ms later.
        handler.postDelayed(tickRunnable, 100L);

        // Initialize ClockState values
        ClockState st = ClockState.getInstance();
        // Uses the same 188 ms gate as the tick. Because the state is shared, a view built within
        // 188 ms of another refresh skips all seeding, including the state indices.
        if (System.currentTimeMillis() - st.lastUpdateTime >= 188L) {
            st.lastUpdateTime = System.currentTimeMillis();
            st.calendar.setTimeInMillis(st.lastUpdateTime);
            st.weekday = st.calendar.get(Calendar.DAY_OF_WEEK);
            switch (st.weekday) {
                case Calendar.SUNDAY: st.weekday = 6; break;
                default: st.weekday -= 2; break;
            }
            if (ClockConfig.is24h) {
                st.secondTens = st.calendar.get(Calendar.SECOND) * ClockConfig.unitSize;
                // Unlike the tick, the constructor also moves each state index with
                // TimeUtil.advance. It passes that digit's frame count, with true, false for clock
                // digits and false, false for date tiles.
                st.secondTensState = TimeUtil.advance(st.secondTensState, st.secondTens, ThemeResources.digitFrameCount, true, false);
                st.minuteTens = st.calendar.get(Calendar.MINUTE) * ClockConfig.unitSize;
                st.minuteTensState = TimeUtil.advance(st.minuteTensState, st.minuteTens, ThemeResources.digitFrameCount, true, false);
                st.hourTens = st.calendar.get(Calendar.HOUR_OF_DAY) * ClockConfig.unitSize;
                st.hourTensState = TimeUtil.advance(st.hourTensState, st.hourTens, ThemeResources.hourFrameCount, true, false);
                st.weekdayValue = st.weekday * ClockConfig.unitSize;
                st.weekdayState = TimeUtil.advance(st.weekdayState, st.weekdayValue, ClockConfig.unitSize * 7, false, false);
                st.dayValue = st.calendar.get(Calendar.DAY_OF_MONTH) * ClockConfig.unitSize;
                st.dayState = TimeUtil.advance(st.dayState, st.dayValue, ClockConfig.unitSize * 31, false, false);
                st.monthValue = st.calendar.get(Calendar.MONTH) * ClockConfig.unitSize;
                st.monthState = TimeUtil.advance(st.monthState, st.monthValue, ClockConfig.unitSize * 12, false, false);
            } else {
                // Here the tens states use tensFrameCount and the ones states use digitFrameCount,
                // whereas the other branch passes digitFrameCount and, for hours, hourFrameCount.
                st.secondTens = TimeUtil.digitOf(st.calendar.get(Calendar.SECOND), 1);
                st.secondTensState = TimeUtil.advance(st.secondTensState, st.secondTens, ThemeResources.tensFrameCount, true, false);
                st.secondOnes = TimeUtil.digitOf(st.calendar.get(Calendar.SECOND), 0);
                st.secondOnesState = TimeUtil.advance(st.secondOnesState, st.secondOnes, ThemeResources.digitFrameCount, true, false);
                st.minuteTens = TimeUtil.digitOf(st.calendar.get(Calendar.MINUTE), 1);
                st.minuteTensState = TimeUtil.advance(st.minuteTensState, st.minuteTens, ThemeResources.tensFrameCount, true, false);
                st.minuteOnes = TimeUtil.digitOf(st.calendar.get(Calendar.MINUTE), 0);
                st.minuteOnesState = TimeUtil.advance(st.minuteOnesState, st.minuteOnes, ThemeResources.digitFrameCount, true, false);
                st.hourTens = TimeUtil.digitOf(st.calendar.get(Calendar.HOUR_OF_DAY), 1);
                st.hourTensState = TimeUtil.advance(st.hourTensState, st.hourTens, ThemeResources.tensFrameCount, true, false);
                st.hourOnes = TimeUtil.digitOf(st.calendar.get(Calendar.HOUR_OF_DAY), 0);
                st.hourOnesState = TimeUtil.advance(st.hourOnesState, st.hourOnes, ThemeResources.digitFrameCount, true, false);
                st.weekdayValue = st.weekday * ClockConfig.unitSize;
                st.weekdayState = TimeUtil.advance(st.weekdayState, st.weekdayValue, ClockConfig.unitSize * 7, false, false);
                st.dayValue = st.calendar.get(Calendar.DAY_OF_MONTH) * ClockConfig.unitSize;
                st.dayState = TimeUtil.advance(st.dayState, st.dayValue, ClockConfig.unitSize * 31, false, false);
                st.monthValue = st.calendar.get(Calendar.MONTH) * ClockConfig.unitSize;
                st.monthState = TimeUtil.advance(st.monthState, st.monthValue, ClockConfig.unitSize * 12, false, false);
            }
        }

        // Lets the view take key focus.
        setFocusable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the sizes from both specs and ignores the measure mode, so the view fills whatever
        // size it is offered.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
    }
}
