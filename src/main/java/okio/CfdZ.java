package okio;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

/**
 * The sources and sinks behind ofaV's socket and stream factories; Okio moves the bytes.
 */
public final class CfdZ {
    private CfdZ() {
    }

    public static kZTa tTNa(Socket socket) throws IOException {
        return sink(Okio.sink(socket));
    }

    public static YgBp jxsy(Socket socket) throws IOException {
        return source(Okio.source(socket));
    }

    public static YgBp QNIl(InputStream stream) {
        return source(Okio.source(stream));
    }

    /**
     * Okio's own test of an AssertionError: true for the one Android throws when getsockname fails.
     */
    public static boolean YgCc(AssertionError error) {
        return Okio.isAndroidGetsocknameError(error);
    }

    private static YgBp source(Source source) {
        return new YgBp() {
            @Override
            public DGbx YgCc() {
                return new DGbx(source.timeout());
            }

            @Override
            public void close() throws IOException {
                source.close();
            }

            @Override
            public long flhE(QNIl target, long byteCount) {
                return IoCall.unchecked(() -> source.read(target.buffer, byteCount));
            }
        };
    }

    private static kZTa sink(Sink sink) {
        return new kZTa() {
            @Override
            public DGbx YgCc() {
                return new DGbx(sink.timeout());
            }

            @Override
            public void close() {
                IoCall.unchecked(() -> {
                    sink.close();
                    return null;
                });
            }

            @Override
            public void flush() throws IOException {
                sink.flush();
            }

            @Override
            public void jxsy(QNIl source, long byteCount) {
                IoCall.unchecked(() -> {
                    sink.write(source.buffer, byteCount);
                    return null;
                });
            }
        };
    }
}
