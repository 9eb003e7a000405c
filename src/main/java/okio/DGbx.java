package okio;

/**
 * What YgCc() hands out on a source or a sink: the Okio Timeout that governs its I/O.
 */
public final class DGbx {
    public final Timeout timeout;

    public DGbx(Timeout timeout) {
        this.timeout = timeout;
    }
}
