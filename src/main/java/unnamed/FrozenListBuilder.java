/*
 * Gathers non-null elements in an ArrayList and copies them into a FrozenList on build.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects elements for a FrozenList; nulls are refused. */
public final class FrozenListBuilder {
    private final List elements;

    public FrozenListBuilder(int capacity) {
        this.elements = new ArrayList(capacity);
    }

    public FrozenListBuilder add(Object element) {
        this.elements.add(java.util.Objects.requireNonNull(element));
        return this;
    }

    public FrozenList build() {
        // toArray copies the elements, so adding after build leaves an already built list
        // unchanged.
        return new FrozenList(this.elements.toArray());
    }
}
