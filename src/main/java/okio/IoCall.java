package okio;

import java.io.EOFException;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * One Okio call, run so that its IOException fits the signatures of YgBp, kZTa, YgCa and jxsy.
 */
@FunctionalInterface
interface IoCall<T> {
    T run() throws IOException;

    /**
     * For the reads that declare EOFException: it passes, other I/O failures go on unchecked.
     */
    static <T> T eof(IoCall<T> call) throws EOFException {
        try {
            return call.run();
        } catch (EOFException e) {
            throw e;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static <T> T unchecked(IoCall<T> call) {
        try {
            return call.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
