package unnamed;

/** Which feature ids hold one value (type 1) rather than a list (type 2). */
public final class FeatureTypes {
    private FeatureTypes() {
    }

    public static boolean isSingleValue(int featureId) {
        return featureId == 389740320 || featureId == 381326004 || featureId == 381326005;
    }
}
