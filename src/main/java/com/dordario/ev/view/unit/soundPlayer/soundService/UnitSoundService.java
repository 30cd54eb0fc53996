/*
 * Runs sound playback as an Android service that relays between a SoundPresenter and whatever
 * screen is listening. The constructor wires a ServiceBinder around this service, a
 * SoundPlayerController that calls back into it, and a notification controller built on that same
 * presenter. onCreate obtains the LocalBroadcastManager, attaches the presenter, registers the
 * action receiver and binds notifications; onDestroy unbinds notifications, destroys the presenter
 * and unregisters the receiver. Presenter callbacks become local broadcasts on one action string,
 * each tagged with an int under unit_sound_broadcast_key plus a payload extra. Start intents and
 * the ten registered action intents are both handed to the presenter.
 */
package com.dordario.ev.view.unit.soundPlayer.soundService;
import unnamed.SoundServiceCallback;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import unnamed.AppUtils;
import unnamed.ContextExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.NotificationController;
import unnamed.PlaybackEvent;
import unnamed.PlaybackService;
import unnamed.ServiceBinder;
import unnamed.SoundLoadState;
import unnamed.SoundNotificationController;
import unnamed.SoundPlayerController;
import unnamed.SoundPresenter;
import unnamed.SoundProgress;
import unnamed.ToastUtilsKt;

public final class UnitSoundService extends Service implements SoundServiceCallback {
    /**
     * Forwards every intent matching one of the registered actions to the presenter's
     * handleIntent.
     */
    private final BroadcastReceiver actionReceiver;
    private final ServiceBinder binder;
    /**
     * Assigned only in onCreate; each broadcast helper throws UninitializedPropertyAccessException
     * if it is used before then.
     */
    private LocalBroadcastManager broadcastManager;
    /**
     * Set by onBind and cleared by unbindService and onUnbound.
     */
    private boolean bound;
    private final NotificationController notificationController;
    private final SoundPresenter soundPresenter;

    public UnitSoundService() {
        ServiceBinder serviceBinder = new ServiceBinder(this);
        this.binder = serviceBinder;
        SoundPresenter sound = new SoundPlayerController(this);
        this.soundPresenter = sound;
        this.notificationController = new SoundNotificationController(sound);
        this.actionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                UnitSoundService.this.getSoundPresenter().handleIntent(intent);
            }
        };
    }

    public final SoundPresenter getSoundPresenter() {
        return this.soundPresenter;
    }

    @Override
    public IBinder onBind(Intent intent) {
        this.bound = true;
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(manager, "getInstance(...)");
        this.broadcastManager = manager;
        // The presenter is attached before the receiver is registered, so any action intent that
        // arrives already finds an attached presenter.
        this.soundPresenter.attach(this);
        registerActions();
        this.notificationController.bind(this);
    }

    @Override
    public void onDestroy() {
        this.notificationController.unbind(this);
        this.soundPresenter.destroy();
        // Unregisters the receiver that registerActions added in onCreate; it runs after the
        // presenter is destroyed, so no late action reaches a live presenter.
        unregisterReceiver(this.actionReceiver);
        super.onDestroy();
        AppUtils.logMessage("Sound Service Has Stopped");
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        Intrinsics.checkNotNullParameter(conn, "conn");
        this.bound = false;
        super.unbindService(conn);
    }

    @Override
    public int onStartCommand(Intent intent, int i, int i2) {
        // Every start intent, not only media-button ones, is passed to the presenter, which
        // decides how to treat it.
        this.soundPresenter.handleMediaButton(intent);
        return super.onStartCommand(intent, i, i2);
    }

    // Registers the action receiver as not exported (flag 4).
    private final void registerAction(String str) {
        if (android.os.Build.VERSION.SDK_INT >= 33) registerReceiver(this.actionReceiver, new IntentFilter(str), 4); else registerReceiver(this.actionReceiver, new IntentFilter(str));
    }

    /**
     * Registers the same receiver once per action, giving ten filters that all lead to
     * handleIntent.
     */
    private final void registerActions() {
        registerAction("com.dordario.ev.unitSoundService.action.previous");
        registerAction("com.dordario.ev.unitSoundService.action.play");
        registerAction("com.dordario.ev.unitSoundService.action.pause");
        registerAction("com.dordario.ev.unitSoundService.action.next");
        registerAction("com.dordario.ev.unitSoundService.action.close");
        registerAction("com.dordario.ev.unitSoundService.action.repeat");
        registerAction("com.dordario.ev.unitSoundService.action.speed");
        registerAction("com.dordario.ev.unitSoundService.action.rewind");
        registerAction("com.dordario.ev.unitSoundService.action.forward");
        registerAction("com.dordario.ev.unitSoundService.action.seekTo");
    }

    /**
     * Sends the error string resource id under key 103, the path used when reportError runs off
     * the main thread.
     */
    private final void broadcastError(int i) {
        Intent createBroadcastIntent = createBroadcastIntent(103);
        createBroadcastIntent.putExtra("sound_error_text", i);
        LocalBroadcastManager manager = this.broadcastManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("broadcastManager");
            manager = null;
        }
        manager.sendBroadcast(createBroadcastIntent);
    }

    // Shows a toast on the main thread, otherwise broadcasts the error.
    private final void reportError(int i) {
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            ToastUtilsKt.showToastRes(this, i);
        } else {
            broadcastError(i);
        }
    }

    /**
     * Builds the common broadcast envelope: one fixed action and an int key that tells the
     * receiver which extra to read, for example 100 with sound_progress or 102 with
     * sound_view_update.
     */
    private final Intent createBroadcastIntent(int i) {
        Intent intent = new Intent("com.dordario.ev.unitSoundService.audioReceiver");
        intent.putExtra("unit_sound_broadcast_key", i);
        return intent;
    }

    public final void dismiss() {
        // Leaves the foreground state before stopSelf, so the service stops as a plain background
        // service.
        ContextExtensionsKt.stopServiceForeground(this, true);
        stopSelf();
    }

    /** A screen is bound (UnitSoundPresenterBinder unbinds only then). */
    public final boolean isBound() {
        return this.bound;
    }

    /** The screen has unbound. */
    public final void onUnbound() {
        this.bound = false;
    }

    public final boolean isPlaying() {
        return this.soundPresenter.isPlaying();
    }

    @Override
    public void showProgress(SoundProgress progress) {
        Intrinsics.checkNotNullParameter(progress, "progress");
        // Progress updates use key 100 and carry the SoundProgress under sound_progress.
        Intent createBroadcastIntent = createBroadcastIntent(100);
        createBroadcastIntent.putExtra("sound_progress", progress);
        LocalBroadcastManager manager = this.broadcastManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("broadcastManager");
            manager = null;
        }
        manager.sendBroadcast(createBroadcastIntent);
    }

    @Override
    public void updateView(PlaybackEvent viewUpdateModel) {
        Intrinsics.checkNotNullParameter(viewUpdateModel, "viewUpdateModel");
        // View updates use key 102 and carry the PlaybackEvent under sound_view_update.
        Intent createBroadcastIntent = createBroadcastIntent(102);
        createBroadcastIntent.putExtra("sound_view_update", viewUpdateModel);
        LocalBroadcastManager manager = this.broadcastManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("broadcastManager");
            manager = null;
        }
        manager.sendBroadcast(createBroadcastIntent);
    }

    private final void broadcastShowContent(SoundLoadState model) {
        // Shared by showContent and showContentAt; both send key 104 with the model under
        // show_content_data.
        Intent createBroadcastIntent = createBroadcastIntent(104);
        createBroadcastIntent.putExtra("show_content_data", model);
        LocalBroadcastManager manager = this.broadcastManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("broadcastManager");
            manager = null;
        }
        manager.sendBroadcast(createBroadcastIntent);
    }

    @Override
    public void showContent(SoundLoadState model) {
        Intrinsics.checkNotNullParameter(model, "model");
        broadcastShowContent(model);
    }

    @Override
    public void showError(int i, boolean z) {
        reportError(i);
        // A true flag also drops foreground mode after reporting, so playback no longer holds the
        // service in the foreground.
        if (z) {
            setForegroundMode(false);
        }
    }

    public void setForegroundMode(boolean z) {
        this.notificationController.setForeground(z);
    }

    @Override
    public void updateNotification(boolean z) {
        this.notificationController.update(z);
    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    public void detachFromPresenter() {
        this.soundPresenter.detach(this);
    }

    @Override
    public void showContentAt(int i, int i2) {
        // Builds a fresh load state with only the group index, item index and show flag set; for
        // (2, 5) the receiver gets group 2, item 5 and showContent true.
        SoundLoadState model = new SoundLoadState();
        model.setGroupIndex(i);
        model.setItemIndex(i2);
        model.setShowContent(true);
        broadcastShowContent(model);
    }
}
