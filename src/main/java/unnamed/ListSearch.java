package unnamed;

import java.util.List;

/** Finds list elements. */
public final class ListSearch {
    private ListSearch() {
    }

    /** The index of the first element the predicate matches, or -1. */
    public static int indexOf(List list, MatchPredicate predicate) {
        for (int i = 0; i < list.size(); i++) {
            if (predicate.test(list.get(i))) {
                return i;
            }
        }
        return -1;
    }
}
