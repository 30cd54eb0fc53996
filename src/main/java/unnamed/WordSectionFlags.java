/*
 * Holds seven on/off choices for word sections and converts them to and from a fixed-order Boolean
 * list and a list of MultiChoice setting items. toList, toItems, fromBooleans and fromItems share
 * one index order (examples, extraContent, notes, definitions, vocabulary, grammar, hints), and
 * the two readers accept six entries, leaving hints off. The query methods group the flags
 * differently: hasAnySection checks three flags, hasVocabularyOrGrammar two, and isEnabled all
 * seven.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.dordario.ev.view.unit.fragment.word.viewUpdater.model.WordSections;

import java.util.ArrayList;
import java.util.List;

public final class WordSectionFlags {
    public static final Companion companion;
    private boolean examples;
    private boolean extraContent;
    private boolean notes;
    private boolean definitions;
    private boolean vocabulary;
    private boolean grammar;
    private boolean hints;

    /**
     * Defaults are extraContent, notes and vocabulary on, with the other four off.
     */
    public WordSectionFlags() {
        extraContent = true;
        notes = true;
        vocabulary = true;
    }

    public final List toList() {
        final ArrayList list = new ArrayList<Boolean>();
        list.add(examples);
        list.add(extraContent);
        list.add(notes);
        list.add(definitions);
        list.add(vocabulary);
        list.add(grammar);
        list.add(hints);
        return (List<Boolean>)list;
    }

    public final boolean isVocabulary() {
        return vocabulary;
    }

    public final boolean isGrammar() {
        return grammar;
    }

    public final boolean hasVocabularyOrGrammar() {
        return vocabulary || grammar;
    }

    public final boolean isHints() {
        return hints;
    }

    public final boolean isDefinitions() {
        return definitions;
    }

    /**
     * EXAMPLE and DEFINITION both answer from examples, NOTE from notes and EXTRA_CONTENT from
     * extraContent. Any other section falls through the switch and gives false.
     */
    public final boolean isSectionEnabled(final WordSections wordSections) {
        Intrinsics.checkNotNullParameter((Object)wordSections, "wordSections");
        int n = 0;
        switch (wordSections) {
            case EXAMPLE:
            case DEFINITION: {
                n = (examples ? 1 : 0);
                break;
            }
            case NOTE: {
                n = (notes ? 1 : 0);
                break;
            }
            case EXTRA_CONTENT: {
                n = (extraContent ? 1 : 0);
                break;
            }
        }
        return n != 0;
    }

    /** Text-to-speech is on when any part is read aloud (the exercise screen reads its texts then). */
    public final boolean isEnabled() {
        // True when any of the seven flags in toList is on, so vocabulary, grammar or hints alone
        // also count. With the constructor defaults it is true.
        return toList().contains(true);
    }

    public final boolean hasAnySection() {
        // Checks only the three section flags, unlike isEnabled.
        return examples || extraContent || notes;
    }

    public final void setExamples(boolean examples) {
        this.examples = examples;
    }

    public final void setVocabulary(final boolean vocabulary) {
        this.vocabulary = vocabulary;
    }

    public final void setGrammar(boolean grammar) {
        this.grammar = grammar;
    }

    public final void setHints(boolean hints) {
        this.hints = hints;
    }

    public final void setNotes(boolean notes) {
        this.notes = notes;
    }

    public final void setDefinitions(final boolean definitions) {
        this.definitions = definitions;
    }

    public final void setExtraContent(boolean extraContent) {
        this.extraContent = extraContent;
    }

    /**
     * Pairs label i with flag i and gives it the id i. Fewer labels cover only the first flags,
     * and more than seven labels make list2.get throw IndexOutOfBoundsException.
     */
    public final List toItems(final String[] list) {
        Intrinsics.checkNotNullParameter((Object)list, "list");
        final List list2 = toList();
        ArrayList dividerArray;
        dividerArray = new ArrayList(list.length);
        int length = 0;
        for (int length2 = list.length, i = 0; i < length2; ++i, ++length) {
            dividerArray.add(new SettingItem.MultiChoice(length, list[i], (Boolean)list2.get(length)));
        }
        return dividerArray;
    }

    static {
        companion = new Companion();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Reads the first six entries unconditionally, so a shorter list throws
         * IndexOutOfBoundsException and a null entry throws NullPointerException on unboxing.
         * hints is read only when a seventh entry exists; a six-entry list leaves it false.
         */
        public final WordSectionFlags fromBooleans(final List list) {
            Intrinsics.checkNotNullParameter((Object)list, "array");
            WordSectionFlags instance;
            (instance = new WordSectionFlags()).setExamples((boolean)list.get(0));
            instance.setExtraContent((boolean)list.get(1));
            instance.setNotes((boolean)list.get(2));
            instance.setDefinitions((boolean)list.get(3));
            instance.setVocabulary((boolean)list.get(4));
            instance.setGrammar((Boolean)list.get(5));
            instance.setHints(list.size() > 6 && (boolean)list.get(6) != false);
            return instance;
        }

        public final WordSectionFlags fromItems(final List list) {
            Intrinsics.checkNotNullParameter((Object)list, "list");
            final WordSectionFlags list2 = new WordSectionFlags();
            list2.setExamples(((SettingItem) list.get(0)).isSelected());
            list2.setExtraContent(((SettingItem) list.get(1)).isSelected());
            list2.setNotes(((SettingItem) list.get(2)).isSelected());
            list2.setDefinitions(((SettingItem) list.get(3)).isSelected());
            list2.setVocabulary(((SettingItem) list.get(4)).isSelected());
            list2.setGrammar(((SettingItem) list.get(5)).isSelected());
            // Same length rule as fromBooleans: six items are enough and leave hints false. Items
            // are read by position, not by their ids.
            list2.setHints(list.size() > 6 && ((SettingItem) list.get(6)).isSelected() != false);
            return list2;
        }
    }
}
