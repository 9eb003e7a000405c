package unnamed;

/** A value with its unit. */
public interface ScaledValue {
    float value();
    ValueUnit unit();
}
