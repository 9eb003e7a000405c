package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;

/**
 * A flat-buffer builder whose fields take the slot first. Values equal to their default are left
 * out, and readers give the default back. After finish, the finished bytes are buffer[space..capacity).
 */
public class FlatBuilder extends FlatBufferBuilder {
    public int space;
    public ByteBuffer buffer;

    public FlatBuilder() {
        super(1024);
    }

    public void addOffset(int slot, int offset) {
        addOffset(slot, offset, 0);
    }

    public void addInt(int slot, int value) {
        addInt(slot, value, 0);
    }

    public void addFloat(int slot, float value) {
        addFloat(slot, value, 0d);
    }

    /** Stores a copy of the bytes left in the buffer; the buffer itself is not moved. */
    public int createByteString(ByteBuffer bytes) {
        return createByteVector(bytes.duplicate());
    }

    @Override
    public void finish(int root) {
        super.finish(root);
        this.buffer = dataBuffer();
        this.space = this.buffer.position();
    }

    public void requireFinished() {
        finished();
    }
}
