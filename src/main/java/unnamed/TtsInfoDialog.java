package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.dordario.ev.R;

/**
 * The review screen's text-to-speech help: words without a downloaded sound are read aloud by
 * the system's text-to-speech engine, whose voice is chosen in the system settings.
 */
public final class TtsInfoDialog {
    private TtsInfoDialog() {
    }

    public static void show(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.tts_info_title)
                .setMessage(R.string.tts_info_message)
                .setPositiveButton(R.string.tts_info_settings, (dialog, which) -> {
                    try {
                        context.startActivity(new Intent("com.android.settings.TTS_SETTINGS"));
                    } catch (ActivityNotFoundException e) {
                        AppUtils.logError$default(e, false, false, 2, null);
                    }
                })
                .setNegativeButton(R.string.reset_dialog_cancel, null)
                .show();
    }
}
