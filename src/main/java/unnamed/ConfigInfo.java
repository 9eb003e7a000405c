package unnamed;

/** Configuration of a session. */
public interface ConfigInfo {
}
