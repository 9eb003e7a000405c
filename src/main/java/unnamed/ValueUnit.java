package unnamed;

/** Unit of a scaled value; the ordinal is the wire number. */
public enum ValueUnit {
    UNIT_UNSPECIFIED, UNIT_SP, UNIT_DP, UNIT_PX;

    public static ValueUnit forNumber(int number) {
        return number >= 0 && number < values().length ? values()[number] : null;
    }
}
