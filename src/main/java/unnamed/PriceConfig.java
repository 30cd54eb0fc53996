/*
 * Holds pricing and button settings that Gson fills from JSON under the serialized names, and
 * moves them to and from an encrypted string form. getName writes the object out as JSON through
 * AppUtils.toJson2 and encrypts the result. getValue decrypts a string and parses it back with the
 * shared Gson instance. The getters only expose the parsed fields, and nothing in the class
 * changes them after parsing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.dordario.ev.util.encryption.Crypto;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PriceConfig
        implements KeyValueSource {
    /**
     * Keys missing from the JSON keep these initializers, because Gson builds the object through
     * the class's no-argument constructor; for example, JSON without final_price leaves finalPrice
     * at 9.99 and oldPrice at 34.99.
     */
    @Expose
    @SerializedName(value = "final_price")
    private float finalPrice = 9.99F;

    @Expose
    @SerializedName(value = "yearly_price")
    private String yearlyPrice;

    @Expose
    @SerializedName(value = "six_book_price")
    private String sixBookPrice;

    @Expose
    @SerializedName(value = "one_book_price")
    private String oneBookPrice;

    @Expose
    @SerializedName(value = "monthly_price")
    private String monthlyPrice;

    @Expose
    @SerializedName(value = "old_price")
    private float oldPrice = 34.99F;

    @Expose
    @SerializedName(value = "main_btn")
    private boolean mainButton = true;

    @Expose
    @SerializedName(value = "other_methods")
    private String otherMethods;

    @Expose
    @SerializedName(value = "site_btn")
    private boolean siteButton;

    @Expose
    @SerializedName(value = "site_btn_text")
    private String siteButtonText;

    @Expose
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
        // Throws if encryption returns null rather than handing back a null name.
        final String encrypted = Crypto.encryptString(AppUtils.toJson2(this));
        Intrinsics.checkNotNullExpressionValue(encrypted, "encryptRemoteV2(...)");
        return encrypted;
    }

    @Override
    public PriceConfig getValue(final String value) {
        // Null or empty input yields null without any attempt to decrypt.
        if (value != null && value.length() != 0) {
            final String json = Crypto.decryptString(value);
            // Throws if decryption returns null; otherwise Gson parses the JSON into a new
            // PriceConfig.
            Intrinsics.checkNotNullExpressionValue(json, "decryptRemoteV2(...)");
            return (PriceConfig) AppUtils.getGson().fromJson(json, PriceConfig.class);
        }
        return null;
    }
}
