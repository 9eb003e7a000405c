package unnamed;

/** Called with a Task's outcome. */
public interface OnCanceledListener {
    void onCanceled();
}
