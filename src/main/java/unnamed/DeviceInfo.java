package unnamed;

import android.content.Context;
import android.os.Build;

import com.dordario.ev.util.encryption.Crypto;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public final class DeviceInfo extends BaseRecord {

    @r53("AcraID")
    @yp0
    private String acraId;

    @r53("AppVer")
    @yp0
    private String appVersion;

    @r53("DeviceID")
    @yp0
    private String deviceId;

    @r53("device")
    @yp0
    private String device;

    @r53("email")
    @yp0
    private String email;

    @r53("FcmID")
    @yp0
    private String fcmId;

    @r53("last")
    @yp0
    private String lastSeen;

    @r53("market")
    @yp0
    private String market;

    @r53("name")
    @yp0
    private String name;

    @r53("os_ver")
    @yp0
    private String osVersion;

    @r53("purchased_items")
    @yp0
    private String purchasedItems;

    @r53("uid")
    @yp0
    private String uid;

    public DeviceInfo(Context context, String deviceId, String market, String fcm) {
        this.deviceId = deviceId;
        this.market = market;
        this.fcmId = fcm;
        this.acraId = mf1.a(context);
        this.appVersion = "1.2.0";
        this.device = Build.MANUFACTURER + " - " + Build.MODEL;
        qd3 formatHelper = qd3.a;
        // The English locale keeps the digits ASCII even when the device locale uses other
        // numerals.
        Locale locale = Locale.ENGLISH;
        // Current epoch milliseconds, formatted as a plain decimal string.
        Long valueOf = Long.valueOf(new Date().getTime());
        String format = String.format(locale, "%d", Arrays.copyOf(new Object[]{valueOf}, 1));
        this.lastSeen = format;
        this.osVersion = SystemInfo.getOsVersion();
        // Stays empty until setPurchasedItems is called.
        this.purchasedItems = "";
        // The profile is read once, at construction, so later profile changes are not reflected in
        // this record.
        UserProfile userProfile = AppSecurePreferences.instance.getUserInfo2();
        this.email = userProfile.getEmail();
        this.uid = userProfile.getUid();
        this.name = userProfile.getName();
    }

    public final void setPurchasedItems(String str) {
        this.purchasedItems = str;
    }

    /**
     * Returns null if serialization or encryption throws; the exception is only logged.
     */
    public String toEncryptedJson() {
        Gson gson = new Gson();
        String str = null;
        try {
            str = Crypto.encrypt(gson.toJson(this));
        } catch (Exception e) {
            Logger2.logError(e);
        }
        return str;
    }
}
