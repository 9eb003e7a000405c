/*
 * Keeps one payload given at construction and returns it wrapped in an OptionalResult. hasPayload
 * reads a response's presence bit.
 */
package unnamed;

/** Loads payloads; loadDefault gives its default payload. */
public class PayloadLoader {
    public final Object defaultPayload;

    public PayloadLoader(Object defaultPayload) {
        this.defaultPayload = defaultPayload;
    }

    public static boolean hasPayload(PayloadResponse response) {
        // Bit 1 of bitField0_ marks that the response carries its payload field.
        return (response.bitField0_ & 0x1) != 0;
    }

    public Object loadDefault() {
        return OptionalResult.of(this.defaultPayload);
    }
}
