/*
 * Reads a value and its unit; absent slots give 0 and ValueUnit.forNumber(0).
 */
package unnamed;

/** Flat scaled value: 0 value, 1 unit. */
public final class FlatScaledValue extends FlatTable implements ScaledValue {
    @Override
    public float value() {
        return floatAt(0);
    }

    @Override
    public ValueUnit unit() {
        return ValueUnit.forNumber(intAt(1, 0));
    }
}
