/*
 * Holds nine on/off choices and moves them between three forms: a fixed-order list of Booleans, a
 * list of MultiChoice setting items, and two stored models reached through AppSettings. toList,
 * toItems, fromBooleans and fromItems all use one index order (enabled, bookmarked, highlighted,
 * noted, examples, definitions, notes, extras, translations), so a list written by one can be read
 * back by the other. reset keeps at least one choice on, and the two save methods push the current
 * choices into AppSettings.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.dordario.ev.util.preferences.AppSettings;

import java.util.ArrayList;
import java.util.List;

public final class FlagSet {
    public static final Companion Companion;

    private boolean bookmarked;
    private boolean enabled;
    private boolean examples;
    private boolean definitions;
    private boolean notes;
    private boolean extras;
    private boolean translations;
    private boolean highlighted;
    private boolean noted;

    /**
     * A new set has only enabled on; every other flag keeps the default false.
     */
    public FlagSet() {
        enabled = true;
    }

    /**
     * Turns enabled back on only when all nine flags are off, so the set never ends up with
     * nothing chosen. For example, after setEnabled(false) with every other flag false, reset
     * makes enabled true again; if any flag is on, it changes nothing.
     */
    public final void reset() {
        if (!enabled && !bookmarked && !highlighted && !noted && !examples && !definitions && !notes && !extras && !translations) {
            enabled = true;
        }
    }

    /**
     * The order of these adds is the list layout that fromBooleans reads by index. Each call
     * returns a new mutable list of nine entries.
     */
    public final List toList() {
        final ArrayList list = new ArrayList<Boolean>();
        list.add(enabled);
        list.add(bookmarked);
        list.add(highlighted);
        list.add(noted);
        list.add(examples);
        list.add(definitions);
        list.add(notes);
        list.add(extras);
        list.add(translations);
        return list;
    }

    public final boolean isExamples() {
        return examples;
    }

    public final boolean isDefinitions() {
        return definitions;
    }

    public final boolean isNotes() {
        return notes;
    }

    public final boolean isExtras() {
        return extras;
    }

    public final boolean isBookmarked() {
        return bookmarked;
    }

    public final boolean isTranslations() {
        return translations;
    }

    public final boolean isNoted() {
        return noted;
    }

    public final boolean isHighlighted() {
        return highlighted;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setExamples(boolean examples) {
        this.examples = examples;
    }

    public final void setDefinitions(boolean definitions) {
        this.definitions = definitions;
    }

    public final void setNotes(boolean notes) {
        this.notes = notes;
    }

    public final void setExtras(boolean extras) {
        this.extras = extras;
    }

    public final void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public final void setTranslations(boolean translations) {
        this.translations = translations;
    }

    public final void setNoted(boolean noted) {
        this.noted = noted;
    }

    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isDisabled() {
        return !this.enabled;
    }

    /**
     * Pairs label i with flag i and gives the MultiChoice the id i. Fewer labels cover only the
     * first flags, and more than nine labels make list2.get throw IndexOutOfBoundsException at
     * index 9.
     */
    public final List toItems(final String[] list) {
        Intrinsics.checkNotNullParameter((Object)list, "list");
        final List list2 = this.toList();
        ArrayList dividerArray;
        dividerArray = new ArrayList(list.length);
        int length = 0;
        for (int length2 = list.length, i = 0; i < length2; ++i, ++length) {
            dividerArray.add(new SettingItem.MultiChoice(length, list[i], (Boolean)list2.get(length)));
        }
        return dividerArray;
    }

    /**
     * Read, apply, write: fetches the display-content model, lets applyQuestionType copy this set
     * into it, then hands the same object back to setDisplayContentModel.
     */
    public final void saveToSettings() {
        final AppSettings instance = AppSettings.instance;
        final QuestionFlags displayContentModel = instance.getDisplayContentModel();
        displayContentModel.applyQuestionType(this);
        instance.setDisplayContentModel(displayContentModel);
    }

    /**
     * Same read, apply, write sequence for the show-translates model, using applyFlags and
     * setShowTranslates.
     */
    public final void saveToPreferences() {
        final AppSettings instance = AppSettings.instance;
        final PreferencesEditor showTranslatesModel = instance.getShowTranslatesModel();
        showTranslatesModel.applyFlags(this);
        instance.setShowTranslates(showTranslatesModel);
    }

    static {
        Companion = new Companion();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Needs at least nine entries in toList order, because index 8 is read; any extra entries
         * are ignored. A null entry throws NullPointerException when it is unboxed for the boolean
         * setters.
         */
        public final FlagSet fromBooleans(final List list) {
            Intrinsics.checkNotNullParameter((Object)list, "array");
            FlagSet instance;
            (instance = new FlagSet()).setEnabled((Boolean)list.get(0));
            instance.setBookmarked((Boolean)list.get(1));
            instance.setHighlighted((Boolean)list.get(2));
            instance.setNoted((Boolean)list.get(3));
            instance.setExamples((Boolean)list.get(4));
            instance.setDefinitions((Boolean)list.get(5));
            instance.setNotes((boolean)list.get(6));
            instance.setExtras((Boolean)list.get(7));
            instance.setTranslations((boolean)list.get(8));
            return instance;
        }

        /**
         * Reads the selected state of the first nine items by position, in the order toItems built
         * them. Item ids are not consulted, and a list shorter than nine throws
         * IndexOutOfBoundsException.
         */
        public final FlagSet fromItems(final List list) {
            Intrinsics.checkNotNullParameter((Object)list, "list");
            final FlagSet list2 = new FlagSet();
            list2.setEnabled(((SettingItem) list.get(0)).isSelected());
            list2.setBookmarked(((SettingItem) list.get(1)).isSelected());
            list2.setHighlighted(((SettingItem) list.get(2)).isSelected());
            list2.setNoted(((SettingItem) list.get(3)).isSelected());
            list2.setExamples(((SettingItem) list.get(4)).isSelected());
            list2.setDefinitions(((SettingItem) list.get(5)).isSelected());
            list2.setNotes(((SettingItem) list.get(6)).isSelected());
            list2.setExtras(((SettingItem) list.get(7)).isSelected());
            list2.setTranslations(((SettingItem) list.get(8)).isSelected());
            return list2;
        }
    }
}
