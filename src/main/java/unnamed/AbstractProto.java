package unnamed;

import java.util.List;

/** Adds to a repeated field as protobuf does: null elements are refused. */
public final class AbstractProto {
    private AbstractProto() {
    }

    public static void addAll(Iterable values, List list) {
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException("Element at index " + list.size() + " is null.");
            }
            list.add(value);
        }
    }
}
