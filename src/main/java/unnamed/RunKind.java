package unnamed;

/** What a run stands for; the ordinal is the wire number. */
public enum RunKind {
    KIND_UNSPECIFIED, KIND_TEXT, KIND_IMAGE, KIND_ELEMENT;

    public static RunKind forNumber(int number) {
        return number >= 0 && number < values().length ? values()[number] : null;
    }
}
