package runnables;

import app.livestream.AudioMixerTrack;
import app.livestream.AudioTrackRegistry;
import app.livestream.EffectEngine;

/** Runnable over two objects whose body is chosen by id. */
public final class MergedPairRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int id;

    public MergedPairRunnable(Object first, Object second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 2) {
            // Applies the track's new description to the engine's audio mixer.
            EffectEngine session = ((AudioTrackRegistry) first).session;
            AudioMixerTrack track = (AudioMixerTrack) second;
            synchronized (session.trackLock) {
                if (session.tracks.contains(track)) {
                    session.audioMixerInputs.put(track, track.getMixerDescription());
                }
            }
        }
    }
}
