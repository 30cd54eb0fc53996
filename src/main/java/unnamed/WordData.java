package unnamed;

import java.io.Serializable;

/**
 * The editable texts of a word: part of speech (type), meaning, example translation, pronunciation
 * and the user's note. The user's own edits are kept as a WordData in the card database
 * (edited_cards_table); WordDataModel adds the rest of a word card.
 */
public class WordData implements Serializable {
    private String type = "";
    private String meaning = "";
    private String persianExample = "";
    private String pronounce = "";
    private String note = "";

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type != null ? type : "";
    }

    public final String getMeaning() {
        return meaning;
    }

    public final void setMeaning(String meaning) {
        this.meaning = meaning != null ? meaning : "";
    }

    public final String getPersianExample() {
        return persianExample;
    }

    public final void setPersianExample(String persianExample) {
        this.persianExample = persianExample != null ? persianExample : "";
    }

    public final String getPronounce() {
        return pronounce;
    }

    public final void setPronounce(String pronounce) {
        this.pronounce = pronounce != null ? pronounce : "";
    }

    public final String getNote() {
        return note;
    }

    public final void setNote(String note) {
        this.note = note != null ? note : "";
    }

    /** Whether edited differs from this word in any field that can be edited. */
    public final boolean hasChangesFrom(WordData edited) {
        return !java.util.Objects.equals(type, edited.type) || !java.util.Objects.equals(meaning, edited.meaning)
                || !java.util.Objects.equals(persianExample, edited.persianExample)
                || !java.util.Objects.equals(pronounce, edited.pronounce) || !java.util.Objects.equals(note, edited.note);
    }
}
