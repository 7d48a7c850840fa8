/*
 * Checks the wallpaper clock engine. Each frame is drawn on a fresh 480 x 800 canvas and compared
 * through the shadow canvas description, with the drawable prefix removed. The first test sets
 * 07:30:15 and checks the positions of the drawn images, then turns off the show_seconds
 * preference in the settings screen and checks that the row shrinks. The second test checks that
 * frames are scheduled only while the engine is visible.
 */
package com.bralavel.it.animated.rolling.theme.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.preference.CheckBoxPreference;

import core.BaseWallpaperService;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    /** What the engine draws on a new 480 x 800 canvas. */
    private static String frame(BaseWallpaperService.ClockEngine engine) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        engine.drawFrame(canvas);
        // Removing the package prefix leaves draw lines such as "num07 at (196,384)".
        return shadowOf(canvas).getDescription().replace("Bitmap for resource:" + R.class.getPackage().getName() + ":drawable/", "");
    }

    @Test
    public void engineDrawsTheTimeAndFollowsShowSeconds() {
        Times.set(2026, Calendar.MARCH, 3, 7, 30, 15);
        RollWallpaperService service = Robolectric.setupService(RollWallpaperService.class);
        BaseWallpaperService.ClockEngine engine = (BaseWallpaperService.ClockEngine) service.onCreateEngine();
        String black = "Bitmap (480 x 800)draw color " + Color.BLACK + "\n";
        // The x positions imply pairs 24 wide and separators 8 wide. The full row runs 196 to 284,
        // 88 wide, so it starts at (480 - 88) / 2 = 196.
        assertEquals(black + "num07 at (196,384)\nseparator at (220,384)\nnum30 at (228,384)\nseparator at (252,384)\n"
                + "num15 at (260,384)", frame(engine));

        RollWallpaperSettings settings = Robolectric.setupActivity(RollWallpaperSettings.class);
        CheckBoxPreference showSeconds = (CheckBoxPreference) settings.findPreference("show_seconds");
        assertTrue(showSeconds.isChecked());
        // The engine is never called with the change, yet the next frame reflects it. Without
        // seconds the row is 56 wide, so it starts at (480 - 56) / 2 = 212.
        showSeconds.setChecked(false);
        assertEquals(black + "num07 at (212,384)\nseparator at (236,384)\nnum30 at (244,384)", frame(engine));
    }

    @Test
    public void hiddenEngineSchedulesNoMoreFrames() {
        RollWallpaperService service = Robolectric.setupService(RollWallpaperService.class);
        BaseWallpaperService.ClockEngine engine = (BaseWallpaperService.ClockEngine) service.onCreateEngine();
        engine.onVisibilityChanged(true);
        // Becoming visible leaves a delayed task on the main looper. After hiding, the next
        // scheduled time is zero, meaning nothing is pending.
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().compareTo(Duration.ZERO) > 0);
        engine.onVisibilityChanged(false);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
