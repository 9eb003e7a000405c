/*
 * Handles a dialog's on-show event using an integer type code fixed at construction, and that code
 * also decides how the stored target is cast. Codes 0, 2 and 4 reach an AlertDialog through the
 * target and turn off all-caps on its negative and positive buttons. Codes 1, 3 and every other
 * value pass the target to Dialogs.onShown as an AppDialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * A target that does not match its type throws ClassCastException in onShow.
     */
    private final int type;
    public final Object target;

    public DialogShowListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Set by the type 0 and 2 branches so that a single call after the if chain updates their
        // positive button.
        Button button;
        int type = this.type;
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type != 4) {
                            // Any type outside 0 to 4, e.g. 7 or -1, lands here.
                            Dialogs.onShown((AppDialog) this.target);
                            return;
                        }
                        DialogController controller = (DialogController) this.target;
                        Button negativeButton = controller.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        Button positiveButton = controller.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        negativeButton.setAllCaps(false);
                        positiveButton.setAllCaps(false);
                        return;
                    }
                    Dialogs.onShown((AppDialog) this.target);
                    return;
                }
                // For type 2 the target is the dialog itself rather than an object holding one.
                AlertDialog alertDialog = (AlertDialog) this.target;
                Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                negativeButton.setAllCaps(false);
            } else {
                Dialogs.onShown((AppDialog) this.target);
                return;
            }
        } else {
            DialogPresenter presenter = (DialogPresenter) this.target;
            Button negativeButton = presenter.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            button = presenter.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            negativeButton.setAllCaps(false);
        }
        // Runs only for types 0 and 2; every other branch returns earlier.
        button.setAllCaps(false);
    }
}
