// Stand-in for internal.org.jni_zero.JniInit: the flat-buffer helpers it carries.
package internal.org.jni_zero;

import unnamed.FlatBuilder;

public final class JniInit {
    private JniInit() {
    }

    /** A vector of table offsets. */
    public static int createVectorOfTables(FlatBuilder builder, int[] offsets) {
        return builder.createVectorOfTables(offsets);
    }

    /** A one-slot table holding the offset; an offset of 0 gives an empty table. */
    public static int createOffsetTable(FlatBuilder builder, int offset) {
        builder.startTable(1);
        builder.addOffset(0, offset);
        return builder.endTable();
    }

    /** The long at slot 1 of the open table. */
    public static void addLongAtSlotOne(FlatBuilder builder, long value) {
        builder.addLong(1, value, 0L);
    }
}
