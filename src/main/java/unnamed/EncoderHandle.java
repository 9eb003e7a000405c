package unnamed;

import java.nio.ByteBuffer;

/** An audio encoder; drainOutput returns false once the end of stream has come out. */
public interface EncoderHandle {
    void prepareInput(long timeoutUs);

    void queueInput(ByteBuffer buffer, int size, long timeUs, int flags);

    void signalEndOfStream(long timeUs);

    boolean drainOutput();
}
