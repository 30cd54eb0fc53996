/*
 * Wraps a RemoteVersionHolder and captures, once in the constructor, the string returned by its
 * zze() call, which toString then returns unchanged.
 */
package unnamed;

import android.os.RemoteException;

public final class AppVersionInfo implements VersionInfo {

    public final RemoteVersionHolder getDelegate() {
        return delegate;
    }
    private final RemoteVersionHolder delegate;

    @Override
    public final String toString() {
        return this.version;
    }

    private final String version;

    public AppVersionInfo(RemoteVersionHolder delegate) {
        this.delegate = delegate;
        // If zze() throws RemoteException the error is logged and version stays null, so toString
        // returns null for the object's whole life.
        String string = null;
        try {
            string = this.delegate.zze();
        } catch (RemoteException e) {
            AdsLog.error("", e);
        }
        this.version = string;
    }

}
