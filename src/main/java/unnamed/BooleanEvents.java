/*
 * Records each published boolean in call order, keeping repeats.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The values published, in order. */
public class BooleanEvents {
    public final List<Boolean> values = new ArrayList<>();

    public void publish(boolean value) {
        this.values.add(value);
    }
}
