package unnamed;

/** Hears that an audio buffer was queued or dropped. */
public interface BufferListener {
    void onBufferHandled();
}
