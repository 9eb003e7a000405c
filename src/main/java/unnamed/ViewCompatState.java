/*
 * Holds a single static two-element int array that all callers share instead of allocating their
 * own.
 */
package unnamed;

/** Shared view state. */
public final class ViewCompatState {
    public static int[] LOCATION = new int[2];

    private ViewCompatState() {
    }
}
