package okio;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Puts an Okio buffer over any YgBp or kZTa, so that it reads as a YgCa or writes as a jxsy.
 */
public final class UYuc {
    private UYuc() {
    }

    public static YgCa YgCc(YgBp source) {
        return new SourceReader(Okio.buffer(new Source() {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                try {
                    return source.flhE(new QNIl(sink), byteCount);
                } catch (UncheckedIOException e) {
                    throw e.getCause();
                }
            }

            @Override
            public Timeout timeout() {
                return source.YgCc().timeout;
            }

            @Override
            public void close() throws IOException {
                source.close();
            }
        }));
    }

    public static jxsy fmIV(kZTa sink) {
        return new SinkWriter(Okio.buffer(new Sink() {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                try {
                    sink.jxsy(new QNIl(source), byteCount);
                } catch (UncheckedIOException e) {
                    throw e.getCause();
                }
            }

            @Override
            public void flush() throws IOException {
                sink.flush();
            }

            @Override
            public Timeout timeout() {
                return sink.YgCc().timeout;
            }

            @Override
            public void close() {
                sink.close();
            }
        }));
    }
}
