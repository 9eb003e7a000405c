package unnamed;

/** What was loaded. */
public class LoadEvent {
}
