/*
 * Collects a snapshot of device, app and signed-in user details and serialises it to encrypted
 * JSON. The constructor fills every field at once: it reads the crash-report installation id,
 * build properties, the current time and the stored user profile. Only the purchased-items field
 * can change afterwards. Callers then call toEncryptedJson to get the Gson output of the whole
 * object passed through Crypto.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.dordario.ev.util.encryption.Crypto;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.acra.util.Installation;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.StringCompanionObject;

public final class DeviceInfo extends BaseRecord {

    /**
     * Each field's JSON key comes from its SerializedName annotation, not from the Java field
     * name.
     */
    @SerializedName("AcraID")
    @Expose
    private String acraId;

    @SerializedName("AppVer")
    @Expose
    private String appVersion;

    @SerializedName("DeviceID")
    @Expose
    private String deviceId;

    @SerializedName("device")
    @Expose
    private String device;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("FcmID")
    @Expose
    private String fcmId;

    @SerializedName("last")
    @Expose
    private String lastSeen;

    @SerializedName("market")
    @Expose
    private String market;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("os_ver")
    @Expose
    private String osVersion;

    @SerializedName("purchased_items")
    @Expose
    private String purchasedItems;

    @SerializedName("uid")
    @Expose
    private String uid;

    public DeviceInfo(Context context, String deviceId, String market, String fcm) {
        this.deviceId = deviceId;
        this.market = market;
        this.fcmId = fcm;
        this.acraId = Installation.id(context);
        // The version is a fixed literal rather than one read from the package manager.
        this.appVersion = "1.2.0";
        this.device = Build.MANUFACTURER + " - " + Build.MODEL;
        StringCompanionObject formatHelper = StringCompanionObject.INSTANCE;
        // The English locale keeps the digits ASCII, so an epoch time of 1700000000000 ms is
        // written as the string "1700000000000" on any device.
        Locale locale = Locale.ENGLISH;
        Long valueOf = Long.valueOf(new Date().getTime());
        String format = String.format(locale, "%d", Arrays.copyOf(new Object[]{valueOf}, 1));
        this.lastSeen = format;
        this.osVersion = SystemInfo.getOsVersion();
        // Starts empty and stays empty until setPurchasedItems is called before serialising.
        this.purchasedItems = "";
        // The profile is read from the shared preferences singleton at construction time, so later
        // profile changes are not reflected in this object.
        UserProfile userProfile = AppSecurePreferences.instance.getUserInfo2();
        this.email = userProfile.getEmail();
        this.uid = userProfile.getUid();
        this.name = userProfile.getName();
    }

    public final void setPurchasedItems(String str) {
        this.purchasedItems = str;
    }

    /**
     * Returns null instead of throwing when serialisation or encryption fails; the exception is
     * only logged.
     */
    public String toEncryptedJson() {
        Gson gson = new Gson();
        String str = null;
        try {
            str = Crypto.encryptString(gson.toJson(this));
        } catch (Exception e) {
            Logger2.logError(e);
        }
        return str;
    }
}
