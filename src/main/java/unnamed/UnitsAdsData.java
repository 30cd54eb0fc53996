package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Per-unit counts that the server sends as "ads_data" (unit number -> count), kept encrypted in
 * AppSecurePreferences.unitsAdsData. The server's counts replace the local ones; the app adds to
 * a unit's count itself (incrementUnitsAdsCount).
 */
public final class UnitsAdsData implements Serializable {
    @SerializedName("counts")
    @Expose
    private Map<Integer, Integer> counts = new LinkedHashMap<>();

    private Map<Integer, Integer> counts() {
        if (counts == null) {
            counts = new LinkedHashMap<>();
        }
        return counts;
    }

    public final int getCount(int unit) {
        Integer count = counts().get(unit);
        return count != null ? count : 0;
    }

    public final void setCount(int unit, int count) {
        counts().put(unit, count);
    }

    public final void updateAll(Map map) {
        for (Object entry : map.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            Object key = e.getKey();
            Object value = e.getValue();
            if (key != null && value instanceof Number) {
                int unit = key instanceof Number ? ((Number) key).intValue() : Integer.parseInt(key.toString());
                counts().put(unit, ((Number) value).intValue());
            }
        }
    }
}
