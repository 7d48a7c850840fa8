/*
 * A single, eagerly created instance holds the clock's working data: the calendar, the paint and
 * the bitmaps, the target values, the tile states that step toward them, and fixed pixel
 * positions. Every field is public and unsynchronized, so all readers and writers share one copy.
 * The test resets lastUpdateTime and needsReload before it shows a view.
 */
package app.clock;

import android.graphics.Bitmap;
import android.graphics.Paint;

import java.util.Calendar;

/**
 * The one state that every FlipClockView reads and writes: the targets read from the calendar,
 * the tiles shown (the states), their bitmaps and where they are drawn.
 */
public class ClockState {
    private static final ClockState instance = new ClockState();

    public static ClockState getInstance() { return instance; }

    /**
     * How far a tile steps toward its target in one tick while animating: at least 1, and never
     * past the target going forward around count; the farther the target, the larger the step.
     */
    public static int computeFrame(int target, int state, int count) {
        // Java's % keeps the sign of the dividend, so adding count before the second % turns a
        // backward difference into the forward distance around the ring. For example, target 5,
        // state 55 and count 60 give -50 % 60 = -50, then +60 = 10, then % 60 = 10.
        int distance = ((target - state) % count + count) % count;
        // Halving takes 5 of those 10 in this tick. A distance of 1 halves to 0, which max raises
        // to 1.
        return Math.max(1, distance / 2);
    }

    public long lastUpdateTime;
    public final Calendar calendar = Calendar.getInstance();
    public final Paint paint = new Paint();

    // Targets
    public int weekday, hourTens, minuteTens, secondTens, hourOnes, minuteOnes, secondOnes;
    public int weekdayValue, dayValue, monthValue;
    // Tiles shown
    public int hourTensState, minuteTensState, secondTensState, hourOnesState, minuteOnesState, secondOnesState;
    public int weekdayState, dayState, monthState;
    // Steps of the current tick
    public int hourTensFrame, minuteTensFrame, secondTensFrame, dayFrame, nextIndex;

    public boolean needsReload = true;
    public boolean changed, frozen, animating, isAlternateHours, isCompactLayout;

    public Bitmap hourTensBitmap, minuteTensBitmap, secondTensBitmap, separatorBitmap;
    public Bitmap weekdayTile, dayTile, monthTile, dayLabelBitmap, weekdayLabelBitmap;
    public Bitmap topLeftDecor, topCenterDecor, topRightDecor, bottomRightDecor;

    // Draw positions in pixels
    public final int topY = 0, topLeftX = 0, topCenterX = 152, topRightX = 304;
    public final int weekdayX = 16, weekdayY = 40, dayX = 148, dayY = 32, monthX = 272, monthY = 40;
    public final int bottomY = 120, dayLabelX = 16, weekdayLabelX = 272;
    public final int slotHeight = 32, separatorHeight = 32, separatorX = 148;
    public final int hourFlipX = 116, hourFlipY = 120, minuteFlipX = 164, minuteFlipY = 120;
    public final int secondFlipX = 196, secondFlipY = 120;
}
