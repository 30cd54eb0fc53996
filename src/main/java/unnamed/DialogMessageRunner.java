/*
 * Runnable that builds and shows an alert dialog for a stored message, titled Error or Info
 * according to showAsError, with buttons chosen by neutralOnly.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

//------------------------------------------------------------------------
final class DialogMessageRunner implements Runnable
{
    final String message;
    final boolean neutralOnly, showAsError;

    //------------------------------------------------------------------------
    DialogMessageRunner(final DialogOwner activity, final Context context,
                        final String message, final boolean showAsError, final boolean neutralOnly)
    {
        this.context = context;
        this.message = message;
        this.showAsError = showAsError;

        this.neutralOnly = neutralOnly;
    }

    //------------------------------------------------------------------------
    @Override
    public final void run()
    {
        Logger2.checkMainThread();

        final AlertDialog.Builder builder = DialogFactory.createBuilder(context);
        builder.setMessage(message);
        if (showAsError) builder.setTitle("Error");
        else builder.setTitle("Info");

        // When neutralOnly is true there is a single Dismiss button; when false there is Learn
        // More, whose listener receives this runner, plus a negative Dismiss. Each Dismiss button
        // passes a null listener and simply closes the dialog.
        if (neutralOnly) builder.setNeutralButton("Dismiss", null);
        else
        {
            builder.setPositiveButton("Learn More", new LearnMoreListener(this));
            builder.setNegativeButton("Dismiss", null);
        }

        // The dialog is created and shown right away, and no reference to it is kept.
        final Dialog dialog = builder.create();
        dialog.show();
    }

    //------------------------------------------------------------------------
    final Context context;
}
