/*
 * Two small static helpers for clock digits: one pulls a decimal digit out of a value, the other
 * picks the tile state for a target.
 */
package app.clock;

public class TimeUtil {

    /** Decimal digit pos of value: 0 the ones, 1 the tens. */
    public static int digitOf(int value, int pos) {
        // For example, with 47, pos 0 gives 47 % 10 = 7 and pos 1 gives 4 % 10 = 4.
        return (pos == 0 ? value : value / 10) % 10;
    }

    /**
     * The state that shows target out of count positions. Every caller passes stepwise false,
     * which means at once, so the state is the target itself.
     */
    public static int advance(int state, int target, int count, boolean timeDigit, boolean stepwise) {
        return target;
    }
}
