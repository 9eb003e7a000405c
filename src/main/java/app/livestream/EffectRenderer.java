package app.livestream;

/** The effect renderer of a capture context; isExistValidResource is 0 when it has no effect loaded. */
public final class EffectRenderer {
    public int validResources;

    public int isExistValidResource() {
        return validResources;
    }
}
