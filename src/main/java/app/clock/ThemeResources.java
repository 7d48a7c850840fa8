/*
 * Maps a number, hour or label to a drawable id through static tables that AppInit.ensure fills,
 * and decodes ids into bitmaps with this instance's Resources. Until ensure runs the arrays are
 * null, so every lookup throws. An index outside a table's length throws
 * ArrayIndexOutOfBoundsException.
 */
package app.clock;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * The theme's image tables, filled by core.AppInit, and their decoding.
 */
public class ThemeResources {
    public static int[] digitResIds;
    public static int[] hourResIds;
    public static int[] hourAltResIds;
    /** Monday first. */
    public static int[] weekdayResIds;
    /** January first. */
    public static int[] monthResIds;
    public static int dayLabelResId;
    public static int weekdayLabelResId;
    /** A digit in motion. */
    public static int rollFrameResId;

    public static int digitFrameCount = 60;
    public static int tensFrameCount = 10;
    public static int hourFrameCount = 24;

    /**
     * Both option objects are shared static instances passed to every decode, so a change to one
     * affects every later decode that uses it.
     */
    public static BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    public static BitmapFactory.Options decorOptions = new BitmapFactory.Options();

    /** Resources of a theme package; when null, appResources serve. */
    public Resources themeResources;
    public Resources appResources;

    public int digitResId(int n) { return digitResIds[n]; }

    /** The last argument of these three is false at every caller; this theme has one variant. */
    public int hourResId(int n, boolean variant) { return hourResIds[n]; }

    public int hourResIdAlt(int n, boolean variant) { return hourAltResIds[n]; }

    public Bitmap digitBitmap(int n, boolean variant) { return decode(digitResId(n), decodeOptions); }

    public Bitmap getDayLabelBitmap() { return decode(dayLabelResId, decorOptions); }

    public Bitmap getWeekdayLabelBitmap() { return decode(weekdayLabelResId, decorOptions); }

    public Bitmap decode(int resId, BitmapFactory.Options options) {
        // Prefers the theme package when one is set, as BaseWallpaperService.onCreate does, and
        // otherwise falls back to the app's own. decodeResource returns null when the image cannot
        // be decoded.
        return BitmapFactory.decodeResource(themeResources != null ? themeResources : appResources, resId, options);
    }
}
