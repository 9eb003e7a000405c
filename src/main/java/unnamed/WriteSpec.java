package unnamed;

/** A message to write, with its write options. */
public class WriteSpec {
    public final Object message;
    public WriteOption[] options;

    public WriteSpec(Object message) {
        this.message = message;
    }
}
