/*
 * Dialog cancel listener that dismisses the given DialogHost whenever the dialog reports a cancel.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {

    public final DialogHost host;

    public CancelListener(DialogHost dialogHost) {
        this.host = dialogHost;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.host.dismiss();
    }
}
