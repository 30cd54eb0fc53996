/*
 * Binder stub base for the Google certificates interface: asInterface returns null for a null
 * binder, the local CertificateVerifier when queryLocalInterface finds one in this process, and
 * otherwise a CertificateVerifierProxy wrapping the binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.zzb;

public abstract class GoogleCertificatesStub extends zzb implements CertificateVerifier
{
    protected GoogleCertificatesStub() {
        super("com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }
    
    public static CertificateVerifier asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
        if (queryLocalInterface instanceof CertificateVerifier) {
            return (CertificateVerifier)queryLocalInterface;
        }
        return new CertificateVerifierProxy(binder);
    }
}
