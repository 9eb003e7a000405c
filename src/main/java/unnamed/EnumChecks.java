package unnamed;

import java.util.Comparator;
import java.util.List;

/** Checks wire numbers: a known number gives number + 1, an unknown one 0. */
public final class EnumChecks {
    /** Text alignment and overflow: unspecified, start, center, end. */
    static final int TEXT_VALUES = 4;
    /** Direction: unspecified, left to right, right to left. */
    static final int DIRECTION_VALUES = 3;
    /** Animation categories: unknown and the seven named ones after it. */
    static final int CATEGORY_VALUES = 8;

    private EnumChecks() {
    }

    private static int check(int number, int count) {
        return number >= 0 && number < count ? number + 1 : 0;
    }

    public static int checkTextEnum(int number) {
        return check(number, TEXT_VALUES);
    }

    public static int checkDirection(int number) {
        return check(number, DIRECTION_VALUES);
    }

    public static int checkRunKind(int number) {
        return check(number, RunKind.values().length);
    }

    public static int checkUnit(int number) {
        return check(number, ValueUnit.values().length);
    }

    public static int checkCategory(int number) {
        return check(number, CATEGORY_VALUES);
    }

    /** Sorts RunEntry items by the start, then the end, of their adjusted range. */
    public static void sortEntries(List entries) {
        entries.sort(Comparator.comparingInt(e -> ((AdjustedRange) ((RunEntry) e).range).start)
                .thenComparingInt(e -> ((AdjustedRange) ((RunEntry) e).range).end));
    }
}
