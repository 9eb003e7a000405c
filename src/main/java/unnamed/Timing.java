package unnamed;

/** Timing of a session. */
public interface Timing {
    Long value();
}
