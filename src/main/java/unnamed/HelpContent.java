package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the help-content request (ghc): the FAQ entries, a header message and the content
 * version. The FAQ screen caches all three.
 */
public final class HelpContent {
    @SerializedName("items")
    @Expose
    private List<StoredItem> items = new ArrayList<>();
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("version")
    @Expose
    private int version;

    public final List<StoredItem> getItems() {
        return this.items != null ? this.items : new ArrayList<>();
    }

    public final String getMessage() {
        return this.message != null ? this.message : "";
    }

    public final int getVersion() {
        return this.version;
    }
}
