/*
 * Ties a sound player presenter to UnitSoundService and its local audio broadcasts over an
 * activity's lifecycle. bindToActivity starts the service and binds it. The connection callback
 * stores the service behind a weak reference and hands that reference to the presenter.
 * unbindFromActivity detaches the presenter, unbinds only after a bind that did not throw, and
 * then tells the service. The receiver methods attach and detach the presenter's audio receiver.
 */
package unnamed;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.unit.soundPlayer.SoundPlayerImpl;
import com.dordario.ev.view.unit.soundPlayer.soundService.UnitSoundService;

import java.lang.ref.WeakReference;

public final class UnitSoundPresenterBinder implements SoundPlayerPresenterBinder {
    private final SoundPlayer presenter;
    /**
     * Holds the service weakly so this binder does not keep it alive. It starts out empty and is
     * replaced on each connect.
     */
    private WeakReference serviceRef;
    private final ServiceConnection serviceConnection;
    private boolean bound;

    public UnitSoundPresenterBinder(SoundPlayerPresenter unitSoundPresenter) {
        Intrinsics.checkNotNullParameter(unitSoundPresenter, "soundPlayerPresenter");
        this.serviceRef = new WeakReference<>(null);
        this.presenter = new SoundPlayerImpl(unitSoundPresenter);
        this.serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // A binder of any other type leaves the new reference empty, so the presenter then
                // sees a null service.
                ServiceBinder serviceBinder = iBinder instanceof ServiceBinder ? (ServiceBinder) iBinder : null;
                UnitSoundPresenterBinder.this.serviceRef = new WeakReference<>(serviceBinder != null ? serviceBinder.getService() : null);
                UnitSoundPresenterBinder.this.getPresenter().onServiceConnected(UnitSoundPresenterBinder.this.serviceRef);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Clears the reference rather than replacing it, so the copy the presenter
                // received in onServiceConnected empties too.
                UnitSoundPresenterBinder.this.serviceRef.clear();
                UnitSoundPresenterBinder.this.getPresenter().onServiceDisconnected();
            }
        };
    }

    private final UnitSoundService getService() {
        return (UnitSoundService) this.serviceRef.get();
    }

    @Override
    public void unbindFromActivity(FragmentActivity fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        getPresenter().onDetach();
        UnitSoundService service = getService();
        // Unbinds only while bindService has registered the connection. Unbinding a connection
        // that is not registered throws.
        if (this.bound) {
            this.bound = false;
            fragmentActivity.unbindService(this.serviceConnection);
            // Read again after unbinding; if the weak reference still holds the service, the
            // service is told through onUnbound.
            UnitSoundService service2 = getService();
            if (service2 != null) {
                service2.onUnbound();
            }
        }
    }

    @Override
    public void attachActivity(FragmentActivity fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        getPresenter().setActivity(fragmentActivity);
    }

    @Override
    public void bindToActivity(FragmentActivity fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        try {
            Intent intent = new Intent(fragmentActivity, UnitSoundService.class);
            // From API 26 a service started while the app may be in the background must use
            // startForegroundService.
            if (Build.VERSION.SDK_INT >= 26) {
                fragmentActivity.startForegroundService(intent);
            } else {
                fragmentActivity.startService(intent);
            }
            // Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if needed while it is
            // bound.
            fragmentActivity.bindService(intent, this.serviceConnection, 1);
            this.bound = true;
        } catch (Exception e) {
            // Any failure, such as the system refusing the start, is logged and leaves bound
            // unchanged, so unbindFromActivity still matches the actual bind state.
            AppUtils.logErrorDefault(e, true, false, 2, (Object) null);
        }
    }

    @Override
    public void registerReceiver(Context context) {
        Intrinsics.checkNotNullParameter(context, "applicationContext");
        // Only broadcasts carrying this exact action reach the presenter's receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(getPresenter().getAudioReceiver(), new IntentFilter("com.dordario.ev.unitSoundService.audioReceiver"));
    }

    @Override
    public SoundPlayer getPresenter() {
        return this.presenter;
    }

    @Override
    public void unregisterReceiver(Context context) {
        Intrinsics.checkNotNullParameter(context, "applicationContext");
        LocalBroadcastManager.getInstance(context).unregisterReceiver(getPresenter().getAudioReceiver());
    }
}
