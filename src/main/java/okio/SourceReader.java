package okio;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * The YgCa that UYuc.YgCc returns: reads through an Okio BufferedSource. A read that runs out of
 * input throws EOFException.
 */
final class SourceReader implements YgCa {
    private final BufferedSource source;

    SourceReader(BufferedSource source) {
        this.source = source;
    }

    @Override
    public short CfdZ() throws EOFException {
        return IoCall.eof(source::readShort);
    }

    @Override
    public long DGbx() throws EOFException {
        return IoCall.eof(source::readLong);
    }

    /**
     * Reads a long in little-endian order (DGbx reads big-endian).
     */
    @Override
    public long PmIP() throws EOFException {
        return IoCall.eof(source::readLongLe);
    }

    /**
     * Waits until byteCount bytes are buffered, without consuming them.
     */
    @Override
    public void PmKL(long byteCount) throws EOFException {
        IoCall.eof(() -> {
            source.require(byteCount);
            return null;
        });
    }

    @Override
    public void TyUS(long byteCount) throws EOFException {
        IoCall.eof(() -> {
            source.skip(byteCount);
            return null;
        });
    }

    /**
     * Reads a UTF-8 line up to "\n" or "\r\n", which is dropped; EOFException if no line end comes.
     */
    @Override
    public String UZTq() throws EOFException {
        return IoCall.eof(source::readUtf8LineStrict);
    }

    @Override
    public pHCE UZVm(long byteCount) throws EOFException {
        return new pHCE(IoCall.eof(() -> source.readByteString(byteCount)));
    }

    @Override
    public byte[] YgBp(long byteCount) throws EOFException {
        return IoCall.eof(() -> source.readByteArray(byteCount));
    }

    @Override
    public QNIl fmIV() {
        return new QNIl(source.getBuffer());
    }

    @Override
    public void jyUb(byte[] target) throws EOFException {
        IoCall.eof(() -> {
            source.readFully(target);
            return null;
        });
    }

    @Override
    public byte kYsR() throws EOFException {
        return IoCall.eof(source::readByte);
    }

    /**
     * True once the input has ended and nothing is left to read.
     */
    @Override
    public boolean kZTa() {
        return IoCall.unchecked(source::exhausted);
    }

    @Override
    public void pHCE(QNIl target, long byteCount) throws EOFException {
        IoCall.eof(() -> {
            source.readFully(target.buffer, byteCount);
            return null;
        });
    }

    @Override
    public int ssMu() throws EOFException {
        return IoCall.eof(source::readInt);
    }

    @Override
    public String yAZa(long byteCount) throws EOFException {
        return IoCall.eof(() -> source.readUtf8(byteCount));
    }

    @Override
    public DGbx YgCc() {
        return new DGbx(source.timeout());
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

    /**
     * Reads at most byteCount bytes into target; -1 at the end of input.
     */
    @Override
    public long flhE(QNIl target, long byteCount) {
        return IoCall.unchecked(() -> source.read(target.buffer, byteCount));
    }

    @Override
    public int read(ByteBuffer target) throws IOException {
        return source.read(target);
    }

    @Override
    public boolean isOpen() {
        return source.isOpen();
    }
}
