package okio;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

/**
 * Most writes return jxsy, which lets calls be chained. The type is also a WritableByteChannel.
 */
public interface jxsy extends kZTa, WritableByteChannel {
    jxsy GrpW(long value);

    jxsy QMic();

    jxsy QNIl(byte[] source, int offset, int byteCount);

    jxsy UYuc(int value);

    jxsy YgCa(pHCE bytes);

    @Override
    void flush() throws IOException;

    QNIl fmIV();

    jxsy kZSw(int value);

    jxsy ofaV();

    jxsy ssLs(int value);

    jxsy ssNH(String text);

    jxsy tTNa(byte[] source);
}
