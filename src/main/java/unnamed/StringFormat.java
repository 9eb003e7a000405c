/*
 * One static helper: concat("b", "a", "c") returns "abc", with value in the middle.
 */
package unnamed;

/** Joins text. */
public final class StringFormat {
    private StringFormat() {
    }

    public static String concat(String value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
