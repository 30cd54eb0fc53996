/*
 * Implements nr4 by calling o25.r() and then v15.l with the stored context, the stored string and
 * the argument. zza returns true whenever those calls complete.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzfuv;

public final class dw4 implements nr4 {
    public final Context a;
    public final String b;

    public dw4(Context context, String str) {
        this.a = context;
        this.b = str;
    }

    @Override
    public final boolean zza(String str) {
        zzfuv value = v15.l;
        o25.r();
        v15.l(this.a, this.b, str);
        return true;
    }
}
