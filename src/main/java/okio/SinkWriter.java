package okio;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * The jxsy that UYuc.fmIV returns: writes through an Okio BufferedSink. Bytes reach the sink below
 * on QMic, ofaV, flush or close.
 */
final class SinkWriter implements jxsy {
    private final BufferedSink sink;

    SinkWriter(BufferedSink sink) {
        this.sink = sink;
    }

    private jxsy chain(IoCall<?> call) {
        IoCall.unchecked(call);
        return this;
    }

    /**
     * Writes a long in big-endian order, as YgCa.DGbx reads it.
     */
    @Override
    public jxsy GrpW(long value) {
        return chain(() -> sink.writeLong(value));
    }

    /**
     * Hands every buffered byte to the sink below, without flushing it.
     */
    @Override
    public jxsy QMic() {
        return chain(sink::emit);
    }

    @Override
    public jxsy QNIl(byte[] source, int offset, int byteCount) {
        return chain(() -> sink.write(source, offset, byteCount));
    }

    /**
     * Writes the low byte of value, as YgCa.kYsR reads it.
     */
    @Override
    public jxsy UYuc(int value) {
        return chain(() -> sink.writeByte(value));
    }

    @Override
    public jxsy YgCa(pHCE bytes) {
        return chain(() -> sink.write(bytes.bytes));
    }

    @Override
    public void flush() throws IOException {
        sink.flush();
    }

    @Override
    public QNIl fmIV() {
        return new QNIl(sink.getBuffer());
    }

    /**
     * Writes the low two bytes of value, big-endian, as YgCa.CfdZ reads them.
     */
    @Override
    public jxsy kZSw(int value) {
        return chain(() -> sink.writeShort(value));
    }

    /**
     * Hands the buffer's complete segments to the sink below, keeping a partial one.
     */
    @Override
    public jxsy ofaV() {
        return chain(sink::emitCompleteSegments);
    }

    /**
     * Writes value as four bytes, big-endian, as YgCa.ssMu reads them.
     */
    @Override
    public jxsy ssLs(int value) {
        return chain(() -> sink.writeInt(value));
    }

    @Override
    public jxsy ssNH(String text) {
        return chain(() -> sink.writeUtf8(text));
    }

    @Override
    public jxsy tTNa(byte[] source) {
        return chain(() -> sink.write(source));
    }

    @Override
    public DGbx YgCc() {
        return new DGbx(sink.timeout());
    }

    /**
     * Writes out what is buffered, then closes the sink below.
     */
    @Override
    public void close() {
        chain(() -> {
            sink.close();
            return null;
        });
    }

    @Override
    public void jxsy(QNIl source, long byteCount) {
        chain(() -> {
            sink.write(source.buffer, byteCount);
            return null;
        });
    }

    @Override
    public int write(ByteBuffer source) throws IOException {
        return sink.write(source);
    }

    @Override
    public boolean isOpen() {
        return sink.isOpen();
    }
}
