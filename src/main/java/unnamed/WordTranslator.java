package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.settings.objects.Translators;

/**
 * Translates a tapped word or text of a word card with the translator chosen in the settings:
 * GOOGLE hands it to the Google Translate app (copying it when that app is missing), IN_APP looks
 * it up with the app's own search, COPYING copies it with a message, NONE does nothing.
 */
public final class WordTranslator {
    private static final String GOOGLE_TRANSLATE_PACKAGE = "com.google.android.apps.translate";

    private final Host host;

    public WordTranslator(Host host) {
        this.host = host;
    }

    /** Who the translator works for: a word screen's presenter. */
    public interface Host {
        FragmentActivity getHostActivity();

        void copyText(String text, boolean needMessage);

        void onSearch(String search);
    }

    public final void translate(String text) {
        Translators translator = AppSettings.instance.getTranslator();
        if (translator == Translators.GOOGLE) {
            FragmentActivity activity = this.host.getHostActivity();
            if (activity != null) {
                Intent intent = new Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, text)
                        .setPackage(GOOGLE_TRANSLATE_PACKAGE);
                try {
                    activity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    AppUtils.logError$default(e, false, false, 2, null);
                }
            }
            this.host.copyText(text, true);
        } else if (translator == Translators.IN_APP) {
            this.host.onSearch(text);
        } else if (translator == Translators.COPYING) {
            this.host.copyText(text, true);
        }
    }
}
