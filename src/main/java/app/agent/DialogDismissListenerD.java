/*
 * Click listener that dismisses the dialog whose button was pressed, whichever button it was.
 */
package app.agent;

import android.content.DialogInterface;

public final class DialogDismissListenerD implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
