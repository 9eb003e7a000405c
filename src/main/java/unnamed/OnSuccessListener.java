package unnamed;

/** Called with a Task's outcome. */
public interface OnSuccessListener {
    void onSuccess(Object result);
}
