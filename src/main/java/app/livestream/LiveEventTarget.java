package app.livestream;

/** The engine's registration with LiveEventDispatcher. */
public final class LiveEventTarget implements EventListener {
    public final EffectEngine engine;

    public LiveEventTarget(EffectEngine engine) {
        this.engine = engine;
    }
}
