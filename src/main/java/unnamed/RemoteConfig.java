/*
 * Gson model of remote settings that travels as an encrypted string. getName serializes the object
 * with AppUtils.toJson2 and encrypts the result with Crypto. getValue decrypts such a string and
 * parses it back, returning null for null or empty input. Field initializers supply defaults for
 * keys missing from the JSON, since Gson can build the object through the implicit no-arg
 * constructor.
 */
package unnamed;

import com.dordario.ev.util.encryption.Crypto;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RemoteConfig implements KeyValueSource {
	@SerializedName("site_btn")
	@Expose
	private boolean   siteButtonEnabled;
	@SerializedName("discount_code")
	@Expose
	private String    discountCode    = "";
	@SerializedName("main_btn")
	@Expose
	private boolean   mainButtonEnabled = true;
	@SerializedName("offer_enabled")
	@Expose
	private boolean   offerEnabled;
	@SerializedName("expire_data")
	@Expose
	private long      expireDate      = 1;
	@SerializedName("final_price")
	@Expose
	private float     finalPrice      = 9.99f;
	@SerializedName("old_price")
	@Expose
	private float     oldPrice        = 34.99f;
	
	
	@Override
	public String getName() {
		return Crypto.encryptString(AppUtils.toJson2(this));
	}
	
	@Override
	public RemoteConfig getValue(String s) {
		if (s == null || s.length() == 0) {
			return null;
		}
		return (RemoteConfig) AppUtils.getGson().fromJson(Crypto.decryptString(s),
							 RemoteConfig.class);
	}
	
	public final boolean getOfferEnabled() {
		return offerEnabled;
	}
	
	public final long getExpireDate() {
		return expireDate;
	}
	
	public final String getDiscountCode() {
		return discountCode;
	}
	
}
