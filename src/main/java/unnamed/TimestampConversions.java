/*
 * Splits epoch milliseconds into whole seconds and nanoseconds.
 */
package unnamed;

/** Makes timestamps. */
public final class TimestampConversions {
    private TimestampConversions() {
    }

    public static TimestampMessage fromMillis(long millis) {
        // Floor division keeps nanos non-negative: -1500 ms gives seconds -2 and nanos 500000000.
        return new TimestampMessage(Math.floorDiv(millis, 1000L), (int) Math.floorMod(millis, 1000L) * 1_000_000);
    }
}
