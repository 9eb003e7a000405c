package unnamed;

import java.util.List;

/** A message's repeated field; a frozen list is copied with mutableCopy before it is changed. */
public interface ProtoList extends List {
    boolean isModifiable();
}
