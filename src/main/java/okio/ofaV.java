package okio;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

/**
 * Static helpers only. Each one forwards directly to CfdZ or UYuc.
 */
public abstract class ofaV {
    /**
     * Both Socket-based factories may throw IOException.
     */
    public static final kZTa QNIl(Socket socket) throws IOException {
        return CfdZ.tTNa(socket);
    }

    public static final YgBp YgCa(Socket socket) throws IOException {
        return CfdZ.jxsy(socket);
    }

    /**
     * Wraps a plain YgBp as the richer YgCa reading type.
     */
    public static final YgCa YgCc(YgBp source) {
        return UYuc.YgCc(source);
    }

    public static final jxsy fmIV(kZTa sink) {
        return UYuc.fmIV(sink);
    }

    public static final YgBp jxsy(InputStream stream) {
        return CfdZ.QNIl(stream);
    }

    public static final boolean tTNa(AssertionError error) {
        return CfdZ.YgCc(error);
    }
}
