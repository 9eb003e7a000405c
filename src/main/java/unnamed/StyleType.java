package unnamed;

/** Style of a range; the ordinal is the wire number. */
public enum StyleType {
    STYLE_UNSPECIFIED, STYLE_BOLD, STYLE_ITALIC, STYLE_UNDERLINE, STYLE_STRIKETHROUGH;

    public static StyleType forNumber(int number) {
        return number >= 0 && number < values().length ? values()[number] : null;
    }
}
