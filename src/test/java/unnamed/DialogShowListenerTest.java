/*
 * Robolectric tests for DialogShowListener.onShow on a shown AlertDialog. For types 0, 2 and 4, it
 * turns off all caps on both buttons, whether the listener holds a presenter, the dialog itself or
 * a controller. For types 1, 3 and 7, it passes its AppDialog to Dialogs and leaves the buttons as
 * they were.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogShowListenerTest {

    private static AlertDialog showDialog() {
        AlertDialog dialog = new AlertDialog.Builder(Robolectric.setupActivity(android.app.Activity.class))
                .setPositiveButton("Ok", null)
                .setNegativeButton("Cancel", null)
                .create();
        // The dialog is shown before it is returned so that getButton yields the buttons the tests
        // change and read.
        dialog.show();
        return dialog;
    }

    private static void assertButtonsNotAllCaps(AlertDialog dialog) {
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isAllCaps());
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isAllCaps());
    }

    @Test
    public void onShowTurnsOffAllCapsOnBothButtonsForTypes0And2And4() {
        DialogPresenter presenter = new DialogPresenter();
        presenter.dialog = showDialog();
        // Only one button is forced to all caps first, so the check proves onShow clears it rather
        // than it being off already.
        presenter.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(true);
        new DialogShowListener(presenter, 0).onShow(presenter.dialog);
        assertButtonsNotAllCaps(presenter.dialog);

        AlertDialog alert = showDialog();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(true);
        // For type 2 the listener is given the AlertDialog itself, not an owner holding it.
        new DialogShowListener(alert, 2).onShow(alert);
        assertButtonsNotAllCaps(alert);

        DialogController controller = new DialogController();
        controller.dialog = showDialog();
        // Here the negative button is the one forced on, so both button slots get exercised across
        // the three cases.
        controller.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(true);
        new DialogShowListener(controller, 4).onShow(controller.dialog);
        assertButtonsNotAllCaps(controller.dialog);
    }

    @Test
    public void onShowHandsAppDialogsToDialogsForOtherTypes() {
        for (int type : new int[] {1, 3, 7}) {
            AppDialog appDialog = new AppDialog() { };
            AlertDialog dialog = showDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(true);
            new DialogShowListener(appDialog, type).onShow(dialog);
            // Dialogs.shown is static and each iteration overwrites it, so assertSame checks the
            // AppDialog of the current type only.
            assertSame(appDialog, Dialogs.shown);
            // Caps stay on, showing these types do not touch the buttons.
            assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isAllCaps());
        }
    }
}
