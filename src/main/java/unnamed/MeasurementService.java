/*
 * Declares a Binder-style remote interface (it extends IInterface) for a measurement service. Its
 * calls either push data (bundles, events, entries, properties, values) or query it (lists,
 * strings, byte arrays, a zzaj object). Most of them are keyed by a zzo argument. Every method
 * except listForApp declares RemoteException, which Android raises when a cross-process call
 * fails, so callers must handle it around each of those calls.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;

import java.util.List;

public interface MeasurementService extends IInterface {
    void sendBundle(Bundle bundle, zzo app) throws RemoteException;

    void dispatchApp(zzo app) throws RemoteException;

    void syncApp(zzo app) throws RemoteException;

    /**
     * Returns a raw List whose element type the signature does not fix, so callers cast the
     * elements themselves.
     */
    List queryBundle(zzo app, Bundle bundle) throws RemoteException;

    List listForApp(zzo app, boolean flag);

    String fetchString(zzo app) throws RemoteException;

    void refreshApp(zzo app) throws RemoteException;

    void putEntryForApp(zzae entry, zzo app) throws RemoteException;

    /**
     * Unlike most methods here, this one takes no zzo and identifies its target only through a
     * long and three strings.
     */
    void sendValues(long time, String first, String second, String third) throws RemoteException;

    void resetApp(zzo app) throws RemoteException;

    List queryStrings(String first, String second, String third) throws RemoteException;

    void putEntry(zzae entry) throws RemoteException;

    List queryForApp(String first, String second, zzo app) throws RemoteException;

    void registerApp(zzo app) throws RemoteException;

    /**
     * The only method that returns raw bytes, built from an event and a name string.
     */
    byte[] encodeEvent(zzbd event, String name) throws RemoteException;

    void sendEvent(zzbd event, String first, String second) throws RemoteException;

    void putProperty(zzno property, zzo app) throws RemoteException;

    zzaj getInfo(zzo app) throws RemoteException;

    /**
     * The flagged variants add a boolean to the same arguments as queryStrings and queryForApp.
     */
    List queryStringsFlagged(String first, String second, String third, boolean flag) throws RemoteException;

    List queryForAppFlagged(String first, String second, boolean flag, zzo app) throws RemoteException;

    void sendEventForApp(zzbd event, zzo app) throws RemoteException;

    void updateApp(zzo app) throws RemoteException;
}
