/*
 * Reads a one-slot table whose slot 0 is a vector of feature tables and merges them into one
 * feature set. Both methods walk the whole vector, reading each element through a fresh FlatTable
 * view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Flat feature list: a one-slot table holding a vector of features, one entry per value. */
public final class FlatFeatureList extends FlatTable implements FeatureSet {
    @Override
    public int[] featureIds() {
        // LinkedHashSet drops repeated ids but keeps first-seen order, so entries with ids 3, 5, 3
        // give [3, 5].
        Set ids = new LinkedHashSet();
        for (int i = 0; i < entryCount(); i++) {
            ids.add(entryAt(new FlatTable(), i).featureId());
        }
        return ids.stream().mapToInt(new IntMapper(11)).toArray();
    }

    @Override
    public FrozenList values(int id) {
        List values = new ArrayList();
        for (int i = 0; i < entryCount(); i++) {
            FlatTable feature = entryAt(new FlatTable(), i);
            if (feature.featureId() == id) {
                // Each matching entry adds its one data buffer, so two entries with id 3 give a
                // two-element list.
                values.addAll(feature.values(id));
            }
        }
        return FrozenList.of(values.toArray());
    }
}
