package unnamed;

import com.dordario.ev.util.encryption.Crypto;
import com.dordario.ev.util.preferences.AppSettings;

/**
 * Fields marked JsonKey are serialized under those keys, then the whole JSON string is encrypted.
 */
public final class SyncPayload {
    @JsonKey(value="uid")
    @Exported
    private String userId = "";
    @JsonKey(value="token")
    @Exported
    private String token = "";
    @JsonKey(value="device")
    @Exported
    private String device = "";
    @JsonKey(value="book")
    @Exported
    private int book;
    @JsonKey(value="translation_mode")
    @Exported
    private boolean translationMode;
    @JsonKey(value="translation_code")
    @Exported
    private String translationCode = AppSettings.instance.getTranslationLanguage().getCode();
    @JsonKey(value="version")
    @Exported
    private final int version = 120;

    public SyncPayload() {
    }

    public final String toEncryptedJson() {
        try {
            String encrypted = Crypto.encrypt(AppUtils.toJson((Object)this));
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
        // Setters reject null; unset string fields stay "".
        NullChecks.checkNotNullParameter(device, "<set-?>");
        this.device = device;
    }

    public final void setTranslationMode(boolean translationMode) {
        this.translationMode = translationMode;
    }

    public final void setToken(String token) {
        NullChecks.checkNotNullParameter(token, "<set-?>");
        this.token = token;
    }

    public final void setUserId(String userId) {
        NullChecks.checkNotNullParameter(userId, "<set-?>");
        this.userId = userId;
    }
}
