package unnamed;

/** Hears that an audio track was released. */
public interface AudioTrackCallback {
    void onReleased(ReleaseNotice notice);
}
