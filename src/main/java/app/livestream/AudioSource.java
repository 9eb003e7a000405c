/*
 * Declares track access, int-returning start and stop, a mixer description that can be read and
 * replaced, a channel count, and release.
 */
package app.livestream;

import com.ss.ttlivestreamer.core.engine.AudioTrack;
import com.ss.ttlivestreamer.core.mixer.AudioMixer;

/** An audio input of the engine's mixer. */
public interface AudioSource {
    AudioTrack getTrack();

    String name();

    int start();

    int stop();

    AudioMixer.AudioMixerDescription getMixerDescription();

    void setMixerDescription(AudioMixer.AudioMixerDescription description);

    int getChannelCount();

    void release();
}
