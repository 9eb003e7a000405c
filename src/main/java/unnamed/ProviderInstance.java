package unnamed;

/** A provider instance. */
public class ProviderInstance {
}
