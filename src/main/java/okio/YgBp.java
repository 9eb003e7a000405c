package okio;

import java.io.Closeable;
import java.io.IOException;

/**
 * The close method here may throw IOException, unlike kZTa.close.
 */
public interface YgBp extends Closeable {
    DGbx YgCc();

    @Override
    void close() throws IOException;

    long flhE(QNIl target, long byteCount);
}
