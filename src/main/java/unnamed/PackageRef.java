/*
 * Carries one package name, fixed when the reference is created.
 */
package unnamed;

/** Names a package. */
public class PackageRef {
    public final String packageName;

    public PackageRef(String packageName) {
        this.packageName = packageName;
    }
}
