/*
 * Pairs a float value with a validity flag, both fixed at construction. The constructor takes
 * valid first, then value.
 */
package unnamed;

/** A sensor reading. */
public class Reading {
    public final float value;
    private final boolean valid;

    public Reading(boolean valid, float value) {
        this.valid = valid;
        this.value = value;
    }

    public boolean isValid() {
        return this.valid;
    }
}
