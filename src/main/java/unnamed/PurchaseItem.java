package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A purchase of the account as the server reports it (status "purchaseList", login
 * "purchase_data"): the product, its state (0 purchased, 1 pending, anything else not valid) and
 * the books (1 to 6) it unlocks. The list is kept in the info table and, encrypted, in
 * AppSecurePreferences.purchasedData; PermissionHelper reads access from it.
 */
public final class PurchaseItem implements Serializable {
    public static final int STATE_PURCHASED = 0;
    public static final int STATE_PENDING = 1;

    @SerializedName("product_id")
    @Expose
    private String productId = "";
    @SerializedName("state")
    @Expose
    private int state = -1;
    @SerializedName("books")
    @Expose
    private List<Integer> books = new ArrayList<>();

    public final String getProductId() {
        return productId != null ? productId : "";
    }

    public final int getState() {
        return state;
    }

    public final List<Integer> getBooks() {
        return books != null ? books : new ArrayList<>();
    }

    public final boolean isSuccessful() {
        return state == STATE_PURCHASED;
    }

    public final boolean isPending() {
        return state == STATE_PENDING;
    }

    /** True when this is a completed purchase that includes the book (1 to 6). */
    public final boolean unlocks(int book) {
        return isSuccessful() && getBooks().contains(book);
    }
}
