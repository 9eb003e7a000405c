package unnamed;

import java.nio.ByteBuffer;

/** A stage that processes audio buffers. */
public interface AudioProcessorStage {
    boolean isActive();

    void queueInput(ByteBuffer input);

    ByteBuffer getOutput();

    void queueEndOfStream();

    boolean isEnded();
}
