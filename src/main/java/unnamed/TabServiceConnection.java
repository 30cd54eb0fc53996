package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.customtabs.ICustomTabsService;

/**
 * Connection callback for the Custom Tabs service.
 */
public abstract class TabServiceConnection implements ServiceConnection {
    /**
     * Null until setApplicationContext is called.
     */
    private Context mApplicationContext;

    Context getApplicationContext() {
        return mApplicationContext;
    }

    /**
     * Called when the service is connected.
     *
     * @param name The name of the service that was connected
     * @param client A {@link TabSession} bound to the connected service.
     */
    public abstract void onCustomTabsServiceConnected(ComponentName name, TabSession client);

    /**
     * Calls {@link #onCustomTabsServiceConnected(ComponentName, TabSession)}.
     */
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // setApplicationContext must run before the binding connects, or this callback throws.
        if (mApplicationContext == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an"
                    + " applicationcontext has been provided.");
        }
        final ICustomTabsService innerService =
                ICustomTabsService.Stub.asInterface(iBinder);
        // Subclasses receive only the session built around the raw binder, never the binder
        // itself.
        onCustomTabsServiceConnected(componentName, new TabSession(innerService, componentName, mApplicationContext) {});
    }

    /**
     * Must be called before the service connects.
     */
    void setApplicationContext(Context context) {
        mApplicationContext = context;
    }
}
