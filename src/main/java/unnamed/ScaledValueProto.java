package unnamed;

/** Message form of a scaled value: value 1, unit 2 (its number). */
public final class ScaledValueProto extends ProtoMessage implements ScaledValue {
    public static final ScaledValueProto DEFAULT_INSTANCE = new ScaledValueProto();
    public int bitField;
    public float value;
    public int unit;

    @Override
    public float value() {
        return this.value;
    }

    @Override
    public ValueUnit unit() {
        return ValueUnit.forNumber(this.unit);
    }
}
