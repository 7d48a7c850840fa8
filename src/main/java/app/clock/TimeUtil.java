package app.clock;

public class TimeUtil {

    /** Decimal digit pos of value: 0 the ones, 1 the tens. */
    public static int digitOf(int value, int pos) {
        return (pos == 0 ? value : value / 10) % 10;
    }

    /**
     * The state that shows target. Every caller passes stepwise false: the state jumps there at
     * once. Stepwise, it moves one position forward around count instead; clock and date digits
     * (timeDigit true or false) move alike.
     */
    public static int advance(int state, int target, int count, boolean timeDigit, boolean stepwise) {
        return stepwise && state != target ? (state + 1) % count : target;
    }
}
