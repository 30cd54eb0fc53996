package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.dordario.ev.R;
import com.dordario.ev.view.base.BaseActivity;

import kotlin.Unit;

/**
 * What a word card shows when its sound can't play: the message, and for a sound file that is
 * not there, the way to the sound packs (the Downloads screen).
 */
public final class SoundPackOffer {
    /** The offer showing, so that words shown one after another don't stack offers. */
    private static java.lang.ref.WeakReference<MaterialDialog> showing = new java.lang.ref.WeakReference<>(null);

    private SoundPackOffer() {
    }

    public static void show(FragmentActivity activity, int messageRes) {
        MaterialDialog last = showing.get();
        if (activity == null || activity.isFinishing() || (last != null && last.isShowing())) {
            return;
        }
        MaterialDialog dialog = new MaterialDialog(activity, ModalDialog.INSTANCE);
        dialog.message(messageRes, null, null);
        if (messageRes == R.string.sound_file_missing && activity instanceof BaseActivity) {
            dialog.positiveButton(R.string.sound_pack_download, null, it -> {
                ((BaseActivity) activity).openDownloads();
                return Unit.INSTANCE;
            });
            dialog.negativeButton(R.string.sound_pack_later, null, null);
        } else {
            dialog.positiveButton(android.R.string.ok, null, null);
        }
        showing = new java.lang.ref.WeakReference<>(dialog);
        dialog.show();
    }
}
