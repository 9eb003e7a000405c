/*
 * Gets a file's size and writes a file, both by Uri; either call may throw IOException.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

/** Files by URI. */
public interface FileStorage {
    long fileSize(Uri uri) throws IOException;

    void write(Uri uri, WriteSpec spec) throws IOException;
}
