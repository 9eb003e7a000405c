/*
 * A video input of the mixer. start and stop return int codes, frames arrive either as a texture
 * with its matrix or as one or more byte buffers, and the mixer description can be read and
 * replaced.
 */
package app.livestream;

import com.ss.ttlivestreamer.core.mixer.VideoMixer;

import java.nio.ByteBuffer;

/** A video input of the engine's mixer. */
public interface VideoSource {
    String name();

    VideoMixer.VideoMixerDescription getMixerDescription();

    int start();

    int stop();

    void release();

    int pushTexture(long nativeObj, int textureId, int width, int height, float[] textureMatrix, int mirrorType, boolean async);

    int pushBuffer(ByteBuffer buffer, int width, int height, long timestamp);

    int pushBuffers(ByteBuffer[] buffers, int[] strides, int width, int height, long timestamp);

    void updateMixerDescription(VideoMixer.VideoMixerDescription description);
}
