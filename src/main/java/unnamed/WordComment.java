package unnamed;

import java.util.Arrays;
import java.util.Locale;

public final class WordComment extends BaseRecord {
    /**
     * The JSON key is "fix", not "comment". Renaming this field does not change the key.
     */
    @JsonName("fix")
    @Exported
    private String comment;
    @JsonName("word")
    @Exported
    private String word;
    @JsonName("wordId")
    @Exported
    private String wordId;
    @JsonName("user")
    @Exported
    private String user;

    @Override
    public String toString() {
        FormatHelper formatHelper = FormatHelper.INSTANCE;
        // Uses the default locale. The user field is left out of the text.
        String format = String.format(Locale.getDefault(), "wordId : %s word : %s comment : %s", Arrays.copyOf(new Object[]{this.wordId, this.word, this.comment}, 3));
        NullChecks.requireNotNullValue(format, "format(locale, format, *args)");
        return format;
    }
}
