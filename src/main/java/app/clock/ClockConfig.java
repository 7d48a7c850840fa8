/*
 * Process-wide clock settings and image ids, all mutable statics. The six image ids stay 0 until
 * AppInit.ensure assigns them, so anything that reads them must run after it.
 */
package app.clock;

/**
 * The clock's static settings, and the separator and corner decoration images that
 * core.AppInit hands in.
 */
public class ClockConfig {
    public static boolean is24h = true;
    /** Tiles per unit of time: one tile a value. */
    public static int unitSize = 1;
    /** Milliseconds from the start of one FlipClockView tick to the next. */
    public static long tickOffset = 100L;

    /**
     * Read as the separator image by BaseRollActivity, BaseWallpaperService and
     * BaseWidgetProvider.
     */
    public static int separatorResId;
    public static int separatorAltResId;
    public static int topLeftResId;
    public static int topCenterResId;
    public static int topRightResId;
    public static int bottomRightResId;
}
