package unnamed;

/** Presents an alert dialog. */
public class DialogPresenter {
    public android.app.AlertDialog dialog;
}
