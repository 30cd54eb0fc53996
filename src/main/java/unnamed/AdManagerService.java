/*
 * Declares the calls of an Android Binder interface (it extends IInterface) built on ads client
 * types. It has void setters taking listeners, sizes, options, flags and strings, four boolean
 * queries, and zzy, which takes a request together with a callback. Its getters return a Bundle,
 * strings, and objects of the same types the setters accept.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzdu;
import com.google.android.gms.ads.internal.client.zzfk;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzw;
import com.google.android.gms.internal.ads.zzbcj;
import com.google.android.gms.internal.ads.zzbfk;
import com.google.android.gms.internal.ads.zzbvp;
import com.google.android.gms.internal.ads.zzbvs;
import com.google.android.gms.internal.ads.zzbyn;

public interface AdManagerService extends IInterface {
    void zzA();

    void zzB();

    void zzC(yk4 listener);

    /**
     * Takes the kl4 type that zzi returns.
     */
    void zzD(kl4 listener);

    void zzE(cn4 listener);

    /**
     * Takes the same zzq type that zzg returns.
     */
    void zzF(zzq size);

    void zzG(io4 listener);

    void zzH(zzbcj value);

    void zzI(zzw options);

    void zzJ(yo4 listener);

    void zzK(zzdu options);

    void zzL(boolean enabled);

    void zzM(zzbvp listener);

    void zzN(boolean enabled);

    void zzO(zzbfk value);

    void zzP(tq4 listener);

    void zzQ(zzbvs listener, String value);

    void zzR(String value);

    void zzS(zzbyn listener);

    void zzT(String value);

    void zzU(zzfk config);

    /**
     * Takes the fb1 type that zzn returns.
     */
    void zzW(fb1 wrapper);

    void zzX();

    boolean zzY();

    boolean zzZ();

    boolean zzaa();

    boolean zzab(zzl request);

    void zzac(com.google.android.gms.ads.internal.client.h0 listener);

    Bundle zzd();

    zzq zzg();

    kl4 zzi();

    io4 zzj();

    xq4 zzk();

    yq4 zzl();

    fb1 zzn();

    String zzr();

    String zzs();

    String zzt();

    void zzx();

    void zzy(zzl request, sl4 callback);

    void zzz();
}
