package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Collapses the runs whose kind is in a set: each such run's text becomes one replacement
 * character, and every offset after it moves back by the characters removed. Adjustments are
 * pairs of the collapsed regions, {start0, end0, start1, end1, ...}, in text order.
 */
public final class SpanAdjuster {
    private SpanAdjuster() {
    }

    /**
     * Returns null when nothing is to be collapsed. Otherwise fills entries with every run, paired
     * with its adjusted range (a collapsed run covers just its replacement character).
     */
    public static int[] findAdjustments(AttributedString text, List entries, Set kinds) {
        if (kinds == null || kinds.isEmpty() || text.runCount() == 0) {
            return null;
        }
        int[] regions = new int[text.runCount() * 2];
        int count = 0;
        int[] order = java.util.stream.IntStream.range(0, text.runCount()).boxed()
                .sorted(java.util.Comparator.comparingInt(i -> text.run(i).start()))
                .mapToInt(Integer::intValue).toArray();
        for (int i : order) {
            TextRun run = text.run(i);
            // A region overlapping the one before it is not collapsed again.
            boolean overlaps = count > 0 && run.start() < regions[count - 1];
            if (kinds.contains(run.kind()) && run.end() > run.start() && !overlaps) {
                regions[count++] = run.start();
                regions[count++] = run.end();
            }
        }
        int[] adjustments = java.util.Arrays.copyOf(regions, count);
        if (count > 0) {
            for (int i = 0; i < text.runCount(); i++) {
                TextRun run = text.run(i);
                entries.add(new RunEntry(run, adjustRange(run.start(), run.end(), adjustments, true)));
            }
        }
        return adjustments;
    }

    public static String applyAdjustments(String content, int[] adjustments, char replacement) {
        StringBuilder out = new StringBuilder(content.length());
        int at = 0;
        for (int i = 0; i < adjustments.length; i += 2) {
            out.append(content, at, adjustments[i]).append(replacement);
            at = adjustments[i + 1];
        }
        return out.append(content, at, content.length()).toString();
    }

    /** A span partly over a collapsed region leaves the replacement character out. */
    public static AdjustedRange adjustSpan(int start, int end, int[] adjustments) {
        return adjustRange(start, end, adjustments, false);
    }

    /** With expand, a range partly over a collapsed region takes in its replacement character. */
    public static AdjustedRange adjustRange(int start, int end, int[] adjustments, boolean expand) {
        int newStart = map(start, adjustments, !expand);
        int newEnd = map(end, adjustments, expand);
        return new AdjustedRange(newStart, Math.max(newStart, newEnd));
    }

    /** Moves a position back by the characters removed before it; inside a region, to its far or near side. */
    private static int map(int position, int[] adjustments, boolean farSide) {
        int removed = 0;
        for (int i = 0; i < adjustments.length; i += 2) {
            int start = adjustments[i];
            int end = adjustments[i + 1];
            if (position >= end) {
                removed += end - start - 1;
            } else if (position > start) {
                return start - removed + (farSide ? 1 : 0);
            } else {
                break;
            }
        }
        return position - removed;
    }
}
