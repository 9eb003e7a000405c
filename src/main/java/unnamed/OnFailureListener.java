package unnamed;

/** Called with a Task's outcome. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
