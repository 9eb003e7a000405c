package unnamed;

/** The config of a package. */
public class PackageConfig {
}
