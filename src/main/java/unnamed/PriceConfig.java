package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.dordario.ev.util.encryption.Crypto;

/**
 * Price settings read from and written to an encrypted JSON string.
 */
public final class PriceConfig
        implements KeyValueSource {
    @Exported
    @SerializedName(value = "final_price")
    private float finalPrice = 9.99F;

    /**
     * Price strings are kept as given, not parsed.
     */
    @Exported
    @SerializedName(value = "yearly_price")
    private String yearlyPrice;

    @Exported
    @SerializedName(value = "six_book_price")
    private String sixBookPrice;

    @Exported
    @SerializedName(value = "one_book_price")
    private String oneBookPrice;

    @Exported
    @SerializedName(value = "monthly_price")
    private String monthlyPrice;

    @Exported
    @SerializedName(value = "old_price")
    private float oldPrice = 34.99F;

    @Exported
    @SerializedName(value = "main_btn")
    private boolean mainButton = true;

    @Exported
    @SerializedName(value = "other_methods")
    private String otherMethods;

    @Exported
    @SerializedName(value = "site_btn")
    private boolean siteButton;

    @Exported
    @SerializedName(value = "site_btn_text")
    private String siteButtonText;

    @Exported
    @SerializedName(value = "site_btn_action")
    private String siteButtonAction;

    public final float getFinalPrice() {
        return this.finalPrice;
    }

    public final String getMonthlyPrice() {
        return this.monthlyPrice;
    }

    public final float getOldPrice() {
        return this.oldPrice;
    }

    public final String getOneBookPrice() {
        return this.oneBookPrice;
    }

    public final String getOtherMethods() {
        return this.otherMethods;
    }

    public final String getSiteButtonAction() {
        return this.siteButtonAction;
    }

    public final String getSiteButtonText() {
        return this.siteButtonText;
    }

    public final String getSixBookPrice() {
        return this.sixBookPrice;
    }

    public final String getYearlyPrice() {
        return this.yearlyPrice;
    }

    public final boolean isMainButton() {
        return this.mainButton;
    }

    public final boolean isSiteButton() {
        return this.siteButton;
    }

    // Serializes this config to JSON and encrypts it
    @Override
    public String getName() {
        final String encrypted = Crypto.encryptRemoteV2(AppUtils.toJson(this));
        Intrinsics.checkNotNullExpressionValue(encrypted, "encryptRemoteV2(...)");
        return encrypted;
    }

    @Override
    public PriceConfig getValue(final String value) {
        // Null or empty input returns null without decrypting; callers must handle a null config.
        if (value != null && value.length() != 0) {
            final String json = Crypto.decryptRemoteV2(value);
            Intrinsics.checkNotNullExpressionValue(json, "decryptRemoteV2(...)");
            // JSON keys are matched by the SerializedName values, not the field names.
            return (PriceConfig) AppUtils.getGson().fromJson(json, PriceConfig.class);
        }
        return null;
    }
}
