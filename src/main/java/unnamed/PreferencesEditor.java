package unnamed;

import com.dordario.ev.util.preferences.AppSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Which translations of the word and reading content are shown (AppSettings.showTranslatesList):
 * one flag per translation language, in the order of the language list. getValue() is true while
 * any is shown; isChecked() is the opposite (translations hidden). Stored through toList and read
 * back with Companion.fromList, which must agree on the order.
 */
public final class PreferencesEditor {
    public static final Companion Companion = new Companion();

    private final List<Boolean> flags = new ArrayList<>();

    /** A new model shows the translations. */
    public PreferencesEditor() {
        flags.add(true);
    }

    public final List<Boolean> toList() {
        return new ArrayList<>(flags);
    }

    public final boolean isShown(int language) {
        return language >= 0 && language < flags.size() && flags.get(language);
    }

    public final void setShown(int language, boolean shown) {
        while (flags.size() <= language) {
            flags.add(false);
        }
        flags.set(language, shown);
    }

    /** True while at least one translation is shown. */
    public final boolean getValue() {
        return flags.contains(Boolean.TRUE);
    }

    /** True when all translations are hidden. */
    public final boolean isChecked() {
        return !getValue();
    }

    /** One item per language name, ticked where it is shown. */
    public final List<SettingItem> toLanguageList(String[] names) {
        List<SettingItem> items = new ArrayList<>(names.length);
        for (int i = 0; i < names.length; i++) {
            items.add(new SettingItem.MultiChoice(i, names[i], isShown(i)));
        }
        return items;
    }

    /** Question types that ask for translations need them shown: turns the first one on. */
    public final void applyFlags(FlagSet flags) {
        if (flags.isTranslations() && !getValue()) {
            setShown(0, true);
        }
    }

    /** With no translation shown, the stored question types stop asking for translations. */
    public final void persist() {
        AppSettings settings = AppSettings.instance;
        FlagSet questionTypes = settings.getQuestionTypeModel();
        if (!getValue()) {
            questionTypes.setTranslations(false);
        }
        questionTypes.reset();
        settings.setQuestionTypeModel(questionTypes);
    }

    public static final class Companion {
        private Companion() {
        }

        /** The ticked items of the list that toLanguageList made, by position. */
        public final PreferencesEditor fromItems(List<SettingItem> items) {
            List<Boolean> shown = new ArrayList<>();
            for (SettingItem item : items) {
                shown.add(item.isSelected());
            }
            return fromList(shown);
        }

        /** Reads a stored list; an empty or missing one gives the default. */
        public final PreferencesEditor fromList(List<Boolean> list) {
            PreferencesEditor model = new PreferencesEditor();
            if (list != null && !list.isEmpty()) {
                model.flags.clear();
                for (Boolean shown : list) {
                    model.flags.add(Boolean.TRUE.equals(shown));
                }
            }
            return model;
        }
    }
}
