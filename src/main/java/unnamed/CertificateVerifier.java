/*
 * Binder interface with four remote calls, each able to throw RemoteException: two map a zzo
 * request to a zzq, one returns a boolean availability flag, and one checks a zzs query against
 * CallerInfo.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;

public interface CertificateVerifier extends IInterface {
    zzq getCertificates(zzo request) throws RemoteException;

    boolean isAvailable() throws RemoteException;

    zzq getCertificatesForPackage(zzo request) throws RemoteException;

    boolean verifyCertificate(zzs query, CallerInfo callerInfo) throws RemoteException;
}
