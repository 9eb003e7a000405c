package unnamed;

/** The settings work is scheduled with. */
public class WorkSettings {
}
