/*
 * One shared FrozenList backed by a zero-length array; the constructor is private.
 */
package unnamed;

/** The empty FrozenList. */
public final class EmptyFrozenList extends FrozenList {
    public static final FrozenList EMPTY = new EmptyFrozenList();

    private EmptyFrozenList() {
        super(new Object[0]);
    }
}
