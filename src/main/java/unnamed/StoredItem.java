package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One FAQ entry (help content "items", cached in AppPreferencesNonBackup.faqContentList): a
 * question and its answer.
 */
public final class StoredItem implements Serializable {
    @SerializedName("question")
    @Expose
    private String question = "";
    @SerializedName("answer")
    @Expose
    private String answer = "";

    public final String getQuestion() {
        return question != null ? question : "";
    }

    public final String getAnswer() {
        return answer != null ? answer : "";
    }
}
