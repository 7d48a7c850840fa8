/*
 * A live wallpaper whose engine redraws the time at each whole second while it is visible.
 * onCreate points the shared ThemeResources at getThemeResources, so from then on decodes anywhere
 * in the process use that package. Each frame locks the surface, has drawFrame decode and lay out
 * the tiles, posts the canvas and schedules the next frame.
 */
package core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.clock.ClockConfig;
import app.clock.ThemeProvider;
import app.clock.ThemeResources;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A live wallpaper that shows the time in number tiles, centred on black, a frame each second
 * while visible.
 */
public abstract class BaseWallpaperService extends WallpaperService {

    /** The Resources that the theme's images are decoded from. */
    public abstract Resources getThemeResources();

    @Override
    public void onCreate() {
        super.onCreate();
        ThemeProvider.getInstance().themeResources = getThemeResources();
    }

    @Override
    public Engine onCreateEngine() {
        return new ClockEngine();
    }

    public class ClockEngine extends Engine {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Calendar calendar = Calendar.getInstance();
        private final Runnable frame = this::frame;

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Removing first keeps at most one frame pending, so repeated visibility changes never
            // run two loops.
            handler.removeCallbacks(frame);
            if (visible) frame();
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(frame);
            super.onDestroy();
        }

        private void frame() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            // lockCanvas returns null while the surface is not ready. The drawing is then skipped,
            // but the next frame is still scheduled.
            if (canvas != null) {
                try {
                    drawFrame(canvas);
                } finally {
                    // Done in finally so the surface is released even when drawing throws.
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            // Aims at the next whole second: at 250 ms past, the delay is 750 ms.
            handler.postDelayed(frame, 1000L - System.currentTimeMillis() % 1000L);
        }

        /** Black, and the hour, minute and (where the settings say so) second tiles, centred. */
        public void drawFrame(Canvas canvas) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            ThemeResources theme = ThemeProvider.getInstance();
            // Decoded once per frame and added twice when seconds are shown.
            Bitmap separator = theme.decode(ClockConfig.separatorResId, ThemeResources.decorOptions);
            List<Bitmap> parts = new ArrayList<>();
            // The hour uses the number tiles, 0 to 23, not the hour table.
            parts.add(theme.digitBitmap(calendar.get(Calendar.HOUR_OF_DAY), false));
            parts.add(separator);
            parts.add(theme.digitBitmap(calendar.get(Calendar.MINUTE), false));
            if (PreferenceManager.getDefaultSharedPreferences(BaseWallpaperService.this)
                    .getBoolean(BaseWallpaperSettings.SHOW_SECONDS, true)) {
                parts.add(separator);
                parts.add(theme.digitBitmap(calendar.get(Calendar.SECOND), false));
            }
            int width = 0;
            for (Bitmap part : parts) width += part.getWidth();
            // For example, a 1080-pixel canvas with 600 pixels of tiles starts drawing at x 240.
            float x = (canvas.getWidth() - width) / 2f;
            canvas.drawColor(Color.BLACK);
            for (Bitmap part : parts) {
                // Each part is centred vertically on its own height.
                canvas.drawBitmap(part, x, (canvas.getHeight() - part.getHeight()) / 2f, null);
                x += part.getWidth();
            }
        }
    }
}
