package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.preferences.AppSettings;

/**
 * Applies the reading text size of the settings to the reading page: the title a little larger,
 * the translations a little smaller.
 */
public final class StatsTracker {
    public void attach(FragmentActivity activity, EntryEditView view) {
        if (activity == null || view == null) {
            return;
        }
        float size = AppSettings.instance.getFontSize();
        view.setTitleTextSize(size + 4f);
        view.setTitleTranslationTextSize(size - 2f);
        view.setContentTextSize(size);
        view.setTranslationTextSize(size - 2f);
    }
}
