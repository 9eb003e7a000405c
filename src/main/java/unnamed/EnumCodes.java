package unnamed;

/** Wire numbers of the text enums; an absent value is number 0. */
public final class EnumCodes {
    private EnumCodes() {
    }

    public static int alignCode(TextAlign value) {
        return value == null ? 0 : value.ordinal();
    }

    public static int runKindCode(RunKind value) {
        return value == null ? 0 : value.ordinal();
    }

    public static int unitCode(ValueUnit value) {
        return value == null ? 0 : value.ordinal();
    }

    public static int styleCode(StyleType value) {
        return value == null ? 0 : value.ordinal();
    }
}
