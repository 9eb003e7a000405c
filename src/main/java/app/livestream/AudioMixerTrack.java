/*
 * An audio mixer track that holds a mixer description and tells its registry about description
 * changes and about release. setMixerDescription stores the new description and then, when a
 * registry was given, posts a task built from the registry and this track to the session handler.
 * release removes the track from the registry's track list, and the registry takes the session's
 * track lock for that. The registry field is typed as the listener interface, but each use casts
 * it back to AudioTrackRegistry, the type the constructor takes.
 */
package app.livestream;

import runnables.MergedPairRunnable;

import com.ss.ttlivestreamer.core.engine.AudioTrack;
import com.ss.ttlivestreamer.core.mixer.AudioMixer;

/** Audio mixer track that reports description changes and release to its registry. */
public final class AudioMixerTrack implements AudioSource, AudioFrameSink {

    public final AudioTrackListener registry;
    /**
     * Starts as a fresh default description, so getMixerDescription returns a non-null object
     * until setMixerDescription is passed null.
     */
    public AudioMixer.AudioMixerDescription mixerDescription = new AudioMixer.AudioMixerDescription();

    public AudioMixerTrack(AudioTrackRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final AudioTrack getTrack() {
        return null;
    }

    @Override
    public final String name() {
        return "";
    }

    @Override
    public final int start() {
        return 0;
    }

    @Override
    public final int stop() {
        return 0;
    }

    @Override
    public final AudioMixer.AudioMixerDescription getMixerDescription() {
        return mixerDescription;
    }

    @Override
    public final void setMixerDescription(AudioMixer.AudioMixerDescription description) {
        this.mixerDescription = description;
        // With a null registry the description is only stored and no task is posted.
        if (registry != null) {
            AudioTrackRegistry owner = (AudioTrackRegistry) registry;
            HandlerUtils.post(
                    owner.session.handler,
                    new MergedPairRunnable(owner, this, 2)
            );
        }
    }

    @Override
    public final int getChannelCount() {
        return 0;
    }

    @Override
    public final synchronized void release() {
        // The method is synchronized on this track, so concurrent release calls run one at a time
        // before the registry's own locking.
        if (registry != null) {
            ((AudioTrackRegistry) registry).unregisterTrack(this);
        }
    }

    @Override
    public final void onError(int opaqueMixer, Exception error) {
    }
}
