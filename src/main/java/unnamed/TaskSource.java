package unnamed;

/** Hands out a Task for a name. */
public interface TaskSource {
    Task fetch(String name);
}
