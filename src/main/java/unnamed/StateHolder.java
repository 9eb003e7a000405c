/*
 * Wraps one StateCode, fixed at construction.
 */
package unnamed;

/** Holds a state. */
public class StateHolder {
    public final StateCode state;

    public StateHolder(StateCode state) {
        this.state = state;
    }
}
