package unnamed;

/** Controls an alert dialog. */
public class DialogController {
    public android.app.AlertDialog dialog;
}
