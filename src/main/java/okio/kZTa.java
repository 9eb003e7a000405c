package okio;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface kZTa extends Closeable, Flushable {
    DGbx YgCc();

    /**
     * Declares no checked exception, unlike flush, so callers need not catch IOException on close.
     */
    @Override
    void close();

    @Override
    void flush() throws IOException;

    void jxsy(QNIl source, long byteCount);
}
