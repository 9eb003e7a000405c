package unnamed;

/** Hears an event about a package. */
public interface PackageEventListener {
    void onEvent(int event, String packageName);
}
