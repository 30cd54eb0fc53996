package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The account part of an account-event answer: the user's profile, session token, the purchase
 * records as a JSON string (purchase_data, kept as it is) and the same records parsed (products).
 */
public final class AuthResult {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("purchase_data")
    @Expose
    private String purchaseData;
    @SerializedName("products")
    @Expose
    private List<PurchaseItem> products = new ArrayList<>();

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getPurchaseData() {
        return this.purchaseData;
    }

    public final List<PurchaseItem> getProducts() {
        return this.products != null ? this.products : new ArrayList<>();
    }
}
