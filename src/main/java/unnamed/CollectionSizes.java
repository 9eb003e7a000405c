package unnamed;

import java.util.Collection;

/** Sizes for new lists. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** A collection's size; 10 for an iterable of unknown size. */
    public static int sizeOrDefault(Iterable values) {
        return values instanceof Collection ? ((Collection) values).size() : 10;
    }
}
