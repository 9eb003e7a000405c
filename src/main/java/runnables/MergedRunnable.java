/*
 * Runs one of two engine updates chosen by id, and any other id does nothing. Id 12 needs a
 * VideoSourceAdapter as first. Id 34 needs an AudioTrackRegistry as first and an AudioMixerTrack
 * as second.
 */
package runnables;

import app.livestream.AudioMixerTrack;
import app.livestream.AudioTrackRegistry;
import app.livestream.EffectEngine;
import app.livestream.VideoSourceAdapter;

import com.ss.ttlivestreamer.core.mixer.VideoMixer;

/** Runnable whose body is chosen by id. */
public final class MergedRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int id;

    /**
     * Leaves second null, which suits id 12 because that case reads only first.
     */
    public MergedRunnable(Object first, int id) {
        this(first, null, id);
    }

    public MergedRunnable(Object first, Object second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            // The cast throws ClassCastException when first is not a VideoSourceAdapter.
            case 12: {
                // Applies the session's video mixer description to the mixer.
                EffectEngine session = ((VideoSourceAdapter) first).session;
                session.appliedMixerDescription = new VideoMixer.VideoMixerDescription().copy(session.mixerDescription);
                return;
            }
            case 34: {
                // The unregistered track leaves the engine's audio mixer.
                EffectEngine session = ((AudioTrackRegistry) first).session;
                // Holds trackLock, as the track put in MergedPairRunnable does, so a removal and a
                // put for the same track do not interleave.
                synchronized (session.trackLock) {
                    session.audioMixerInputs.remove((AudioMixerTrack) second);
                }
                return;
            }
            default:
                return;
        }
    }
}
