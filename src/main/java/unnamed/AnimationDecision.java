package unnamed;

/** Whether to animate a category: unspecified and enabled animate, disabled does not. */
public enum AnimationDecision {
    UNSPECIFIED,
    ENABLED,
    UNRECOGNIZED,
    DISABLED;

    /** The decision with this number; a number it does not know gives UNRECOGNIZED. */
    public static AnimationDecision forNumber(int number) {
        switch (number) {
            case 0:
                return UNSPECIFIED;
            case 1:
                return ENABLED;
            case 2:
                return DISABLED;
            default:
                return UNRECOGNIZED;
        }
    }
}
