package app.livestream;

import java.util.ArrayDeque;

/**
 * Per-thread pool of StringBuilders. Re-entrant: a toString that runs while a builder is out gets
 * another builder from the same pool.
 */
public final class StringBuilderPool {
    private static final ThreadLocal<ArrayDeque<StringBuilder>> POOL = ThreadLocal.withInitial(ArrayDeque::new);

    private StringBuilderPool() {}

    public static StringBuilder obtain() {
        StringBuilder builder = POOL.get().pollFirst();
        return builder != null ? builder : new StringBuilder(64);
    }

    /** Returns the text and hands the builder back to the pool. */
    public static String toStringAndRecycle(StringBuilder builder) {
        String text = builder.toString();
        builder.setLength(0);
        ArrayDeque<StringBuilder> pool = POOL.get();
        if (pool.size() < 4) {
            pool.addFirst(builder);
        }
        return text;
    }
}
