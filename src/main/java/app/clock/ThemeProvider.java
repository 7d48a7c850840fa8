/*
 * Holds the tile counts as mutable statics and one ThemeResources built at class load. Every
 * getInstance caller, whether wallpaper, widget or activity, reads and sets the same Resources
 * fields.
 */
package app.clock;

/**
 * Hands out the one shared ThemeResources; its counts size the theme's image tables.
 */
public class ThemeProvider {
    /** Number tiles 0 to 59. */
    public static int tensCount = 60;
    public static int weekdayCount = 7;
    /** The alternate hour set, one tile an hour of the day. */
    public static int hourCount = 24;
    /** The normal hour set, whose faces read 12, 1 … 11 twice: 24 tiles too. */
    public static int twelveHourCount = 24;

    private static final ThemeResources instance = new ThemeResources();

    public static ThemeResources getInstance() { return instance; }
}
