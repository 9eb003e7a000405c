package okio;

/**
 * The byte holder that reads fill and writes drain: an Okio Buffer.
 */
public final class QNIl {
    public final Buffer buffer;

    public QNIl(Buffer buffer) {
        this.buffer = buffer;
    }
}
