/*
 * Holds user, token, device, book and translation fields, which toEncryptedJson serializes to JSON
 * under the annotated names and encrypts.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import com.dordario.ev.util.preferences.AppSettings;

public final class SyncPayload {
    @SerializedName(value="uid")
    @Expose
    private String userId = "";
    @SerializedName(value="token")
    @Expose
    private String token = "";
    @SerializedName(value="device")
    @Expose
    private String device = "";
    @SerializedName(value="book")
    @Expose
    private int book;
    @SerializedName(value="translation_mode")
    @Expose
    private boolean translationMode;
    @SerializedName(value="translation_code")
    @Expose
    private String translationCode = AppSettings.instance.getTranslationLanguage().getCode();
    /**
     * Fixed at 120 and has no setter.
     */
    @SerializedName(value="version")
    @Expose
    private final int version = 120;

    public SyncPayload() {
    }

    /**
     * Returns null instead of throwing when encryption fails, after logging the exception through
     * AppUtils.logError$default, so callers must handle a null result.
     */
    public final String toEncryptedJson() {
        try {
            String encrypted = AppUtils.encryptJson(this);
            return encrypted;
        }
        catch (Exception exception) {
            AppUtils.logError$default(exception, true, false, 2, null);
            return null;
        }
    }

    public final void setBook(int book) {
        this.book = book;
    }

    public final void setDevice(String device) {
        // The String setters reject null through Intrinsics, so these fields keep non-null values
        // starting from their empty defaults.
        Intrinsics.checkNotNullParameter(device, "<set-?>");
        this.device = device;
    }

    public final void setTranslationMode(boolean translationMode) {
        this.translationMode = translationMode;
    }

    public final void setToken(String token) {
        Intrinsics.checkNotNullParameter(token, "<set-?>");
        this.token = token;
    }

    public final void setUserId(String userId) {
        Intrinsics.checkNotNullParameter(userId, "<set-?>");
        this.userId = userId;
    }
}
