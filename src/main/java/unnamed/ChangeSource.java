package unnamed;

/** Where changes come from. */
public interface ChangeSource {
}
