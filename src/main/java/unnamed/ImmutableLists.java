/*
 * Copies a collection into a Guava ImmutableList.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.List;

/** Immutable copies of collections. */
public final class ImmutableLists {
    private ImmutableLists() {
    }

    public static List copyOf(Object values) {
        // values must be a Collection with no null elements; otherwise the cast or the copy
        // throws.
        return ImmutableList.copyOf((Collection) values);
    }
}
