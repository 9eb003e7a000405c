package unnamed;

/** A Task that its owner completes. */
public class TaskCompletionSource extends Task {
}
