package app.livestream;

/** Named scenes a feature snapshot or report can be tagged with. */
public enum FeatureDiff {
    GAME_LIVE("game_live");

    private final String name;

    FeatureDiff(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
