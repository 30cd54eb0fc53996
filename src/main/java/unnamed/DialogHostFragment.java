package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

//=======================================================================================================================
/**
 * A simple host fragment that wraps a single, pre-created
 * {@link Dialog} instance as the dialog for a {@link DialogFragment}.
 *
 * <p>
 * Use {@link #wrap(Dialog, DialogInterface.OnCancelListener)} to create an instance.
 * </p>
 */
public class DialogHostFragment extends DialogFragment
{
    //---------------------------------------------------------------------------------------------------------------
    /**
     * Wraps an existing {@link Dialog} as a {@link DialogHostFragment}.
     *
     * <p>
     * Any preexisting dismiss/cancel listeners attached to the dialog are cleared.
     * </p>
     *
     * @param dialog dialog instance to host; must not be {@code null}
     * @param cancelListener optional cancellation callback to forward to the host fragment; may be {@code null}
     * @return hosted dialog fragment instance
     */
    public static DialogHostFragment wrap(Dialog dialog, DialogInterface.OnCancelListener cancelListener)
    {
        DialogHostFragment fragment = new DialogHostFragment();
        dialog = (Dialog) NullGuard.checkNotNull(dialog, "Cannot display null dialog");
        // Listeners already on the dialog are dropped; cancellation reaches the caller only
        // through cancelListener, which onCancel forwards.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);

        fragment.dialog = dialog;

        // A null listener leaves the field null, and onCancel then does nothing.
        if (cancelListener != null) fragment.cancelListener = cancelListener;

        return fragment;
    }

    //---------------------------------------------------------------------------------------------------------------
    @Override
    public void onCancel(DialogInterface dialog)
    {
        if (cancelListener != null) cancelListener.onCancel(dialog);
    }

    //---------------------------------------------------------------------------------------------------------------
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = this.dialog;
        // The dialog field is not saved in any Bundle, so a fragment recreated by the framework
        // arrives here without one.
        if (dialog == null)
        {
            // With no dialog to show, showing is turned off, and an empty AlertDialog is returned
            // only because a non-null Dialog is expected; getActivity must not be null here.
            setShowsDialog(false);
            if (fallbackDialog == null) fallbackDialog = new AlertDialog.Builder((Context) NullGuard.requireNotNull(getActivity())).create();
            dialog = fallbackDialog;
        }

        return dialog;
    }

    //---------------------------------------------------------------------------------------------------------------
    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    //---------------------------------------------------------------------------------------------------------------
    private DialogInterface.OnCancelListener cancelListener;
    private Dialog dialog;

    /**
     * Fallback dialog instance used when {@link #dialog} has not been provided; created lazily.
     */
    private Dialog fallbackDialog;
}
