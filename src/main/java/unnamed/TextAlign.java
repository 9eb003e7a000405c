package unnamed;

/** Paragraph alignment; the ordinal is the wire number. */
public enum TextAlign {
    ALIGN_UNSPECIFIED, ALIGN_START, ALIGN_CENTER, ALIGN_END, ALIGN_JUSTIFY;

    public static TextAlign forNumber(int number) {
        return number >= 0 && number < values().length ? values()[number] : null;
    }
}
