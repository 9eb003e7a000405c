package unnamed;

/** An option of a write. */
public class WriteOption {
}
