package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A translation language of the word content (server "translations" list; the chosen one is
 * AppSettings.translationLanguage and is shown in the drawer footer): code, title and flag image.
 * Two languages are the same when their codes are.
 */
public final class FooterInfo implements Serializable {
    @SerializedName("code")
    @Expose
    private String code = "";
    @SerializedName("title")
    @Expose
    private String title = "";
    @SerializedName("image")
    @Expose
    private String imageUrl = "";

    public final String getCode() {
        return code != null ? code : "";
    }

    public final String getTitle() {
        return title != null ? title : "";
    }

    public final String getImageUrl() {
        return imageUrl != null ? imageUrl : "";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FooterInfo && getCode().equals(((FooterInfo) other).getCode());
    }

    @Override
    public int hashCode() {
        return getCode().hashCode();
    }
}
