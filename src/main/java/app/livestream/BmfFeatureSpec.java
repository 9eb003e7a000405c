package app.livestream;

/** A feature snapshot that can copy another of its kind. */
public interface BmfFeatureSpec {
    void copyFrom(BmfFeatureSpec other);

    FeatureDiff diff(BmfFeatureSpec other);
}
