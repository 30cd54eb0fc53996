/*
 * Builds a Bundle by copying shared-preference values named in a JSON description, and clears some
 * local stores. parsePrefBundle reads each entry's bundle key, preference path and type code, and
 * looks the preference up in the default or a named preferences file. It copies the value only
 * when its stored Java type matches the requested kind. Entries that are incomplete, of unknown
 * type or mismatched are skipped without error. loadPrefBundleAndListen registers a change
 * listener and then parses the same way.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzbep;
import com.google.android.gms.internal.ads.zzfvg;
import com.google.android.gms.internal.ads.zzfvh;
import com.google.android.gms.internal.ads.zzfxr;
import com.google.android.gms.internal.ads.zzfyt;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PrefsBundleHelper {
    public static Bundle loadPrefBundleAndListen(Context context, String str, SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        // An empty description returns Bundle.EMPTY without registering the listener.
        if (TextUtils.isEmpty(str)) {
            return Bundle.EMPTY;
        }
        // The listener is registered only on the default preferences, so changes to named files
        // that entries point to are not reported to it.
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        return parsePrefBundle(context, str);
    }

    public static Bundle parsePrefBundle(Context context, String str) {
        JSONArray jsonArray = null;
        if (!TextUtils.isEmpty(str)) {
            try {
                jsonArray = new JSONArray(str);
            } catch (JSONException e) {
                AdsLog.debug("JSON parsing error", e);
            }
        }
        // Malformed JSON is logged and then treated like an empty description.
        if (jsonArray == null) {
            return Bundle.EMPTY;
        }
        Bundle bundle = new Bundle();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject entry = jsonArray.optJSONObject(i);
            String bundleKey = entry.optString("bk");
            String prefPath = entry.optString("sk");
            int typeCode = entry.optInt("type", -1);
            int valueType;
            // Maps the JSON type to an internal kind: 0 gives string, 1 gives number and 2 gives
            // boolean. Anything else, including a missing "type" read as -1, gives 0, and the
            // entry is skipped.
            if (typeCode == 0) {
                valueType = 1;
            } else if (typeCode != 1) {
                valueType = typeCode != 2 ? 0 : 3;
            } else {
                valueType = 2;
            }
            if (!TextUtils.isEmpty(bundleKey) && !TextUtils.isEmpty(prefPath) && valueType != 0) {
                // The path is either "key" in the default preferences or "file/key"
                List parts = zzfyt.zzc(zzfxr.zzc('/')).zzf(prefPath);
                Object value;
                // A path that splits into more than two parts yields no value. For example,
                // "settings/flag" reads key "flag" from the file "settings", while "a/b/c" is
                // ignored.
                if (parts.size() <= 2 && !parts.isEmpty()) {
                    SharedPreferences prefs;
                    String prefKey;
                    if (parts.size() == 1) {
                        prefs = PreferenceManager.getDefaultSharedPreferences(context);
                        prefKey = (String) parts.get(0);
                    } else {
                        // Opens the named file with mode 0, the private mode.
                        prefs = context.getSharedPreferences((String) parts.get(0), 0);
                        prefKey = (String) parts.get(1);
                    }
                    // Reading through getAll keeps the stored object's own type, so the instanceof
                    // checks below can decide whether to copy it.
                    value = prefs.getAll().get(prefKey);
                } else {
                    value = null;
                }
                if (value != null) {
                    // kind 0 copies strings; 1 copies an Integer, Long or Float as the matching
                    // Bundle type; 2 copies booleans. A value of any other type is dropped.
                    int kind = valueType - 1;
                    if (kind == 0) {
                        if (value instanceof String) {
                            bundle.putString(bundleKey, (String) value);
                        }
                    } else if (kind != 1) {
                        if (value instanceof Boolean) {
                            bundle.putBoolean(bundleKey, ((Boolean) value).booleanValue());
                        }
                    } else if (value instanceof Integer) {
                        bundle.putInt(bundleKey, ((Integer) value).intValue());
                    } else if (value instanceof Long) {
                        bundle.putLong(bundleKey, ((Long) value).longValue());
                    } else if (value instanceof Float) {
                        bundle.putFloat(bundleKey, ((Float) value).floatValue());
                    }
                }
            }
        }
        return bundle;
    }

    public static void clearStorageOnIdle(Context context) {
        // The database is deleted only when its flag is on and a context is given; the store steps
        // below run whatever that flag says.
        if (((Boolean) AdsFlags.getInstance().zza(zzbep.zzgs)).booleanValue() && context != null) {
            context.deleteDatabase("OfflineUpload.db");
        }
        try {
            zzfvg uploadStore = zzfvg.zzj(context);
            zzfvh requestStore = zzfvh.zzi(context);
            uploadStore.zzk();
            uploadStore.zzl();
            requestStore.zzj();
            // These two extra request-store steps are each gated by their own flag.
            if (((Boolean) AdsFlags.getInstance().zza(zzbep.zzcX)).booleanValue()) {
                requestStore.zzk();
            }
            if (((Boolean) AdsFlags.getInstance().zza(zzbep.zzcY)).booleanValue()) {
                requestStore.zzl();
            }
        } catch (IOException e) {
            Logger2.getLogger().zzw(e, "clearStorageOnIdlessMode");
        }
    }
}
