package unnamed;

import com.dordario.ev.util.encryption.Crypto;

public final class RemoteConfig implements KeyValueSource {
	@r53("site_btn")
	@yp0
	private boolean   siteButtonEnabled;
	@r53("discount_code")
	@yp0
	private String    discountCode    = "";
	@r53("main_btn")
	@yp0
	private boolean   mainButtonEnabled = true;
	@r53("offer_enabled")
	@yp0
	private boolean   offerEnabled;
	@r53("expire_data")
	@yp0
	private long      expireDate      = 1;
	@r53("final_price")
	@yp0
	private float     finalPrice      = 9.99f;
	@r53("old_price")
	@yp0
	private float     oldPrice        = 34.99f;
	
	
	@Override
	public String getName() {
		// Returns the whole config as encrypted JSON, not a fixed name.
		return Crypto.encryptRemoteV2(AppUtils.toJson2(this));
	}
	
	@Override
	public RemoteConfig getValue(String s) {
		// Null or empty input gives null rather than a config holding the field defaults.
		if (s == null || s.length() == 0) {
			return null;
		}
		return (RemoteConfig) AppUtils.getGson().j(Crypto.decryptRemoteV2(s),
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
