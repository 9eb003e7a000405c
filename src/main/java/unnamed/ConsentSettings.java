package unnamed;

/** DMA consent settings and the source that set them. */
public class ConsentSettings {
    public final int source;
    public final String dmaSettings;

    public ConsentSettings(int source, String dmaSettings) {
        this.source = source;
        this.dmaSettings = dmaSettings;
    }

    @Override
    public String toString() {
        return this.dmaSettings;
    }
}
