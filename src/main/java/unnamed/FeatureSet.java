package unnamed;

/** Features by id; each value is a ByteBuffer. */
public interface FeatureSet {
    int[] featureIds();
    FrozenList values(int id);
}
