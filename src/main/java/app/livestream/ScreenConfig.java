package app.livestream;

/** Screen capture settings. */
public final class ScreenConfig {
}
