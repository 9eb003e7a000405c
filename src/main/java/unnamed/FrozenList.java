/*
 * A fixed-size list backed by an array. Only get and size are defined, so AbstractList's add,
 * remove and set throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;

/** A list that cannot change once built. */
public class FrozenList extends AbstractList {
    public static int FLAGS = 1297;
    private final Object[] elements;

    FrozenList(Object[] elements) {
        this.elements = elements;
    }

    public static FrozenListBuilder builderWithCapacity(int capacity) {
        return new FrozenListBuilder(capacity);
    }

    public static FrozenList of(Object... elements) {
        // Cloning means later changes to the caller's array do not reach the list.
        return new FrozenList(elements.clone());
    }

    @Override
    public Object get(int index) {
        return this.elements[index];
    }

    @Override
    public int size() {
        return this.elements.length;
    }
}
