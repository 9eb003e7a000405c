package app.livestream;

/** Push-side switches read on the frame path. */
public final class PushBase {
    public boolean streaming;
    public boolean effectEnabled;
    public boolean syncEffectNtp;
    public boolean pushBaseReady;
    /** Avatar pushing is supported. */
    public boolean avatarEnabled;

    public boolean isStreaming() {
        return streaming;
    }

    /** Called where a frame reads the config; the switches are plain fields, so there is nothing to re-read. */
    public void refreshConfig() {
    }

    public boolean isEffectEnabled() {
        return effectEnabled;
    }

    public boolean shouldSyncEffectNtp() {
        return syncEffectNtp;
    }

    public boolean isPushBaseReady() {
        return pushBaseReady;
    }

    public boolean isAvatarEnabled() {
        return avatarEnabled;
    }
}
