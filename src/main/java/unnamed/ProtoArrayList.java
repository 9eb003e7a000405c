/*
 * An ArrayList for a message's repeated field that can be frozen. frozen builds a copy whose flag
 * is cleared, and each overridden mutator checks that flag first and throws
 * UnsupportedOperationException once it is cleared. Callers test isModifiable and replace a frozen
 * list with a mutable copy, as ProtoBuilder does.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** The ProtoList of the messages: an ArrayList that refuses changes once frozen. */
public class ProtoArrayList extends ArrayList implements ProtoList {
    /**
     * Starts true. Only frozen clears it, and nothing here sets it back.
     */
    private boolean modifiable = true;

    public ProtoArrayList() {
    }

    public ProtoArrayList(Collection values) {
        super(values);
    }

    /**
     * The ArrayList constructor copies the values before the flag is cleared. The returned list
     * therefore holds its own elements, and later changes to values don't reach it.
     */
    public static ProtoArrayList frozen(Collection values) {
        ProtoArrayList list = new ProtoArrayList(values);
        list.modifiable = false;
        return list;
    }

    @Override
    public boolean isModifiable() {
        return this.modifiable;
    }

    /**
     * Throws before super is called, so a refused call leaves the list unchanged.
     */
    private void ensureModifiable() {
        if (!this.modifiable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(Object value) {
        ensureModifiable();
        return super.add(value);
    }

    @Override
    public void add(int index, Object value) {
        ensureModifiable();
        super.add(index, value);
    }

    @Override
    public Object set(int index, Object value) {
        ensureModifiable();
        return super.set(index, value);
    }

    @Override
    public Object remove(int index) {
        ensureModifiable();
        return super.remove(index);
    }

    @Override
    public boolean addAll(Collection values) {
        ensureModifiable();
        return super.addAll(values);
    }

    @Override
    public void clear() {
        ensureModifiable();
        super.clear();
    }
}
