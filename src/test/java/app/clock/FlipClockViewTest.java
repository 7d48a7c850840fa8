/*
 * Robolectric tests that run FlipClockView against a fixed clock set through Times.set and check
 * the shared ClockState. They check the targets read from the calendar, the tile states after the
 * looper advances, and which drawable each bitmap was decoded from. show does the per-process
 * setup a host would do, then installs the view with a SurfaceHolder proxy that hands out the
 * test's canvas.
 */
package app.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.bralavel.it.animated.rolling.theme.gold.R;
import com.bralavel.it.animated.rolling.theme.gold.Times;

import core.AppInit;

import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FlipClockViewTest {

    /**
     * Robolectric's bitmap shadow records the resource id a bitmap was decoded from, so a tile can
     * be checked against a drawable id.
     */
    private static int resId(Bitmap bitmap) { return shadowOf(bitmap).getCreatedFromResId(); }

    /** Shows the view as a host does in a new process, drawing on canvas; returns the shared state. */
    private static ClockState show(Canvas canvas) {
        // The host's part, as the README shows it.
        Activity host = Robolectric.setupActivity(Activity.class);
        // The tables must be filled before the view decodes any tile.
        AppInit.ensure();
        // themeResources is null here, so decode falls back to these.
        ThemeProvider.getInstance().appResources = host.getResources();
        ClockState s = ClockState.getInstance();
        s.lastUpdateTime = 0;
        s.needsReload = true;
        // A surface to draw on: Robolectric's SurfaceView has none.
        SurfaceHolder surface = (SurfaceHolder) Proxy.newProxyInstance(FlipClockViewTest.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) -> method.getName().equals("lockCanvas") ? canvas : null);
        host.setContentView(new FlipClockView(host, Robolectric.buildAttributeSet().build()) {
            @Override
            public SurfaceHolder getHolder() { return surface; }
        });
        return s;
    }

    @Test
    public void viewStepsItsTilesToTheTimeAndStopsWhenFrozen() {
        Times.set(2026, Calendar.FEBRUARY, 14, 13, 47, 8);
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 160, Bitmap.Config.ARGB_8888));
        ClockState s = show(canvas);

        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Targets hold whole values, not digits: hour 13, minute 47 and second 8.
        assertEquals(13, s.hourTens);
        assertEquals(47, s.minuteTens);
        assertEquals(8, s.secondTens);
        // 14 February 2026 is a Saturday, which is index 5 counting from Monday. A monthValue of 1
        // is Calendar.FEBRUARY.
        assertEquals(5, s.weekday);
        assertEquals(14, s.dayValue);
        assertEquals(1, s.monthValue);
        assertEquals(R.drawable.hour13, resId(s.hourTensBitmap));
        assertEquals(R.drawable.num47, resId(s.minuteTensBitmap));
        assertEquals(R.drawable.num08, resId(s.secondTensBitmap));
        assertEquals(R.drawable.weekday5, resId(s.weekdayTile));
        assertEquals(R.drawable.num14, resId(s.dayTile));
        assertEquals(R.drawable.month01, resId(s.monthTile));

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Three seconds later the time reads 13:47:11, and the state has reached it.
        assertEquals(11, s.secondTensState);
        assertEquals(R.drawable.num11, resId(s.secondTensBitmap));
        // The canvas shadow logs draws, so this shows the tile was drawn and not just decoded.
        assertTrue(shadowOf(canvas).getDescription().contains("drawable/num11"));

        s.frozen = true;
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        s.frozen = false;
        // While frozen, the target still moves on to 14, but the state stays at 11.
        assertEquals(14, s.secondTens);
        assertEquals(11, s.secondTensState);
    }

    @Test
    public void hourStepsPastNoonToItsTarget() {
        Times.set(2026, Calendar.FEBRUARY, 14, 13, 59, 59);
        ClockState s = show(new Canvas(Bitmap.createBitmap(320, 160, Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // 13:59:59 plus two seconds is 14:00:01, so the hour state has moved on to 14.
        assertEquals(14, s.hourTensState);
        assertEquals(R.drawable.hour14, resId(s.hourTensBitmap));
    }
}
