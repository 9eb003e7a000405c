package app.livestream;

import android.os.Bundle;

/** Callback interface for live session lifecycle and state events. */
public interface LiveSessionListener {

    void onReady();

    /**
     * PreviewStateListener implements all four callbacks with empty bodies.
     */
    void onStart(Bundle extras, LiveSurface surface, LiveConfig config);

    void onStopped();

    /** Called on the new source when a switch makes it current. */
    void onAttach();

    void onStateChanged(LiveStateEvent event);
}
