package unnamed;

/** Names one piece of scheduled work. */
public class WorkId {
    public final String workSpecId;

    public WorkId(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
