/*
 * A Gson-mapped record extending BaseRecord that reads the JSON keys fix, word, wordId and user
 * into fields. Its toString prints the id, word and comment.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class WordComment extends BaseRecord {
    /**
     * The JSON key fix fills the comment field.
     */
    @SerializedName("fix")
    @Expose
    private String comment;
    @SerializedName("word")
    @Expose
    private String word;
    @SerializedName("wordId")
    @Expose
    private String wordId;
    @SerializedName("user")
    @Expose
    private String user;

    @Override
    public String toString() {
        StringCompanionObject formatHelper = StringCompanionObject.INSTANCE;
        // Formats with the default locale. The user field is left out of the string, and null
        // fields print as null.
        String format = String.format(Locale.getDefault(), "wordId : %s word : %s comment : %s", Arrays.copyOf(new Object[]{this.wordId, this.word, this.comment}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        return format;
    }
}
