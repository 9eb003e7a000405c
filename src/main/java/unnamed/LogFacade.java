package unnamed;

/** A logger as it is handed around. */
public interface LogFacade {
}
