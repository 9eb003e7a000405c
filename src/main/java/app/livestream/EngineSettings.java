package app.livestream;

/** Engine switches: mirrorOverride makes the video adapter follow the engine's mirror flag. */
public final class EngineSettings {
    public boolean mirrorOverride;
}
