/*
 * Serializable holder of seven boolean switches, all true at construction, that moves between
 * three forms: a Boolean list, a list of settings items and the stored FlagSet in AppSettings.
 * toList and toItems emit the switches in the order hints, sound, vibration, timer, score,
 * autoSave, enabled. The Companion factories read them back by the same indexes, so these orders
 * must stay in step. persist clears stored flags for switches that are off, and applyQuestionType
 * turns switches on for flags set in a FlagSet.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dordario.ev.util.preferences.AppSettings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class QuestionFlags implements Serializable {

    public static final Companion companion = new Companion(null);

    private boolean hintsEnabled = true;
    private boolean soundEnabled = true;
    private boolean vibrationEnabled = true;
    private boolean timerEnabled = true;
    private boolean scoreEnabled = true;
    private boolean autoSave = true;
    private boolean enabled = true;

    /**
     * Reads the stored FlagSet from AppSettings, edits it and writes it back. On the enabled path
     * flags are only cleared, so a switch that is on keeps whatever value was stored.
     */
    public final void persist() {
        AppSettings settings = AppSettings.instance;
        FlagSet flagSet = settings.getQuestionTypeModel();

        if (!enabled) {
            // With the master switch off, the stored flags are dropped for a fresh FlagSet and the
            // other switches are ignored.
            flagSet = new FlagSet();
        } else {
            if (!soundEnabled) {
                flagSet.setExamples(false);
            }
            if (!hintsEnabled) {
                flagSet.setNoted(false);
            }
            if (!vibrationEnabled) {
                // vibrationEnabled governs two stored flags at once, definitions and notes.
                flagSet.setDefinitions(false);
                flagSet.setNotes(false);
            }
            if (!timerEnabled) {
                flagSet.setExtras(false);
            }
            if (!scoreEnabled) {
                flagSet.setTranslations(false);
            }
        }

        // reset runs on both the fresh and the edited FlagSet before saving.
        flagSet.reset();
        settings.setQuestionTypeModel(flagSet);
    }

    /**
     * The order here fixes each flag's index for toItems and both Companion factories; e.g. index
     * 5 is autoSave and index 6 is enabled.
     */
    public final List toList() {
        List list = new ArrayList();
        list.add(hintsEnabled);
        list.add(soundEnabled);
        list.add(vibrationEnabled);
        list.add(timerEnabled);
        list.add(scoreEnabled);
        list.add(autoSave);
        list.add(enabled);
        return list;
    }

    public final boolean isSoundEnabled() {
        return soundEnabled;
    }

    public final boolean isAutoSave() {
        return autoSave;
    }

    public final boolean isVibrationEnabled() {
        return vibrationEnabled;
    }

    public final boolean isTimerEnabled() {
        return timerEnabled;
    }

    public final boolean isScoreEnabled() {
        return scoreEnabled;
    }

    public final boolean isHintsEnabled() {
        return hintsEnabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setSoundEnabled(boolean z) {
        soundEnabled = z;
    }

    public final void setAutoSave(boolean z) {
        autoSave = z;
    }

    public final void setVibrationEnabled(boolean z) {
        vibrationEnabled = z;
    }

    public final void setTimerEnabled(boolean z) {
        timerEnabled = z;
    }

    public final void setScoreEnabled(boolean z) {
        scoreEnabled = z;
    }

    public final void setHintsEnabled(boolean z) {
        hintsEnabled = z;
    }

    public final void setEnabled(boolean z) {
        enabled = z;
    }

    /**
     * Pairs each label with the flag at the same index and uses that index as the item id. E.g.
     * three labels give items 0 to 2 for hints, sound and vibration, while more than seven labels
     * throw IndexOutOfBoundsException.
     */
    public final List toItems(String[] list) {
        Intrinsics.checkNotNullParameter(list, "list");
        List list2 = toList();

        ArrayList items = new ArrayList(list.length);
        int i = 0;
        for (String text : list) {
            items.add(new SettingItem.MultiChoice(i, text, (Boolean) list2.get(i)));
            i++;
        }

        return items;
    }

    /**
     * Only switches flags on, so a flag already true stays true, and autoSave and enabled never
     * change. Definitions and notes both map to vibrationEnabled, as in persist.
     */
    public final void applyQuestionType(FlagSet questionType) {
        Intrinsics.checkNotNullParameter(questionType, "questionType");

        if (questionType.isNoted()) {
            hintsEnabled = true;
        }
        if (questionType.isExamples()) {
            soundEnabled = true;
        }
        if (questionType.isDefinitions()) {
            vibrationEnabled = true;
        }
        if (questionType.isNotes()) {
            vibrationEnabled = true;
        }
        if (questionType.isExtras()) {
            timerEnabled = true;
        }
        if (questionType.isTranslations()) {
            scoreEnabled = true;
        }
        if (questionType.isTranslations()) {
            scoreEnabled = true;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Reads seven SettingItem entries in toList order; a shorter list throws
         * IndexOutOfBoundsException, and a non-SettingItem element throws ClassCastException.
         */
        public final QuestionFlags fromItems(List list) {
            Intrinsics.checkNotNullParameter(list, "list");
            QuestionFlags flags = new QuestionFlags();
            flags.setHintsEnabled(((SettingItem) list.get(0)).isSelected());
            flags.setSoundEnabled(((SettingItem) list.get(1)).isSelected());
            flags.setVibrationEnabled(((SettingItem) list.get(2)).isSelected());
            flags.setTimerEnabled(((SettingItem) list.get(3)).isSelected());
            flags.setScoreEnabled(((SettingItem) list.get(4)).isSelected());
            flags.setAutoSave(((SettingItem) list.get(5)).isSelected());
            flags.setEnabled(((SettingItem) list.get(6)).isSelected());
            return flags;
        }

        /**
         * Inverse of toList: passing toList() output rebuilds the same flags, while a null element
         * fails when unboxed.
         */
        public final QuestionFlags fromBooleans(List array) {
            Intrinsics.checkNotNullParameter(array, "array");
            QuestionFlags flags = new QuestionFlags();
            flags.setHintsEnabled((Boolean) array.get(0));
            flags.setSoundEnabled((Boolean) array.get(1));
            flags.setVibrationEnabled((Boolean) array.get(2));
            flags.setTimerEnabled((Boolean) array.get(3));
            flags.setScoreEnabled((Boolean) array.get(4));
            flags.setAutoSave((Boolean) array.get(5));
            flags.setEnabled((Boolean) array.get(6));
            return flags;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
