/*
 * Holds a caption font's family name, fixed at construction.
 */
package unnamed;

/** A caption font. */
public class FontSpec {
    public final String family;

    public FontSpec(String family) {
        this.family = family;
    }
}
