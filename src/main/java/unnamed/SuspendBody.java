package unnamed;

/** The work of a coroutine bridge, run with its task source. */
public interface SuspendBody {
    Object invoke(TaskSource source) throws Exception;
}
