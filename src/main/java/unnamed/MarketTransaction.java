/*
 * Holds one store purchase as a Gson-mapped value whose identity is the product, order id and
 * token. The time is kept but ignored by equals and hashCode, so one purchase stored twice with
 * different times counts as the same entry.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A store purchase kept on this device (AppPreferences.marketTransactions): product, order id,
 * purchase token and time. The same purchase is kept once.
 */
public final class MarketTransaction implements Serializable {
    /**
     * These empty defaults apply when Gson builds the object through the no-argument constructor
     * and a key is absent from the JSON.
     */
    @SerializedName("sku")
    @Expose
    private String sku = "";
    @SerializedName("order_id")
    @Expose
    private String orderId = "";
    @SerializedName("token")
    @Expose
    private String token = "";
    @SerializedName("time")
    @Expose
    private long time;

    public MarketTransaction() {
    }

    public MarketTransaction(String sku, String orderId, String token, long time) {
        this.sku = sku;
        this.orderId = orderId;
        this.token = token;
        this.time = time;
    }

    public final String getSku() {
        return sku;
    }

    public final String getOrderId() {
        return orderId;
    }

    public final String getToken() {
        return token;
    }

    public final long getTime() {
        return time;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MarketTransaction)) {
            return false;
        }
        MarketTransaction that = (MarketTransaction) other;
        // String.valueOf lets a null field be compared without throwing.
        return String.valueOf(sku).equals(String.valueOf(that.sku)) && String.valueOf(orderId).equals(String.valueOf(that.orderId))
                && String.valueOf(token).equals(String.valueOf(that.token));
    }

    @Override
    public int hashCode() {
        // Built from the same three fields that equals compares, with '|' between them: sku "a",
        // order "b" and token "c" hash as "a|b|c".
        return (String.valueOf(sku) + '|' + orderId + '|' + token).hashCode();
    }
}
