package okio;

/**
 * An immutable run of bytes, as YgCa.UZVm reads it and jxsy.YgCa writes it: an Okio ByteString.
 */
public final class pHCE {
    public final ByteString bytes;

    public pHCE(ByteString bytes) {
        this.bytes = bytes;
    }
}
