package unnamed;

/** A registered trigger. */
public interface Trigger {
}
