package unnamed;

/** Converts a reading. */
public interface FloatConverter {
    Object apply(float value);
}
