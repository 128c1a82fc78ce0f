/*
 * For each of four DialogDismissListener variants, shows an AlertDialog with that listener on its
 * positive button and checks that clicking the button leaves the dialog closed.
 */
package app.agent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogDismissTest {

    @Test
    public void buttonDismissesDialog() {
        // setup takes the activity through create, start and resume, so a dialog can attach to a
        // live window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogInterface.OnClickListener[] listeners = {new DialogDismissListenerA(),
                new DialogDismissListenerB(), new DialogDismissListenerC(), new DialogDismissListenerD()};
        for (DialogInterface.OnClickListener listener : listeners) {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setMessage("m").setPositiveButton("OK", listener).show();
            assertTrue(dialog.isShowing());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The button click sends its dismissal through the main looper. Without idling the
            // looper, isShowing could still report true.
            shadowOf(Looper.getMainLooper()).idle();
            // The listener's class name is the failure message, so a failure names the variant
            // that did not close the dialog.
            assertFalse(listener.getClass().getSimpleName(), dialog.isShowing());
        }
    }
}
