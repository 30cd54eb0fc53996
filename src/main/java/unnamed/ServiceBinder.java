package unnamed;

import android.os.Binder;

import com.dordario.ev.view.unit.soundPlayer.soundService.UnitSoundService;

/**
 * What UnitSoundService gives a screen that binds to it: the service itself (same process).
 */
public final class ServiceBinder extends Binder {
    private final UnitSoundService service;

    public ServiceBinder(UnitSoundService service) {
        this.service = service;
    }

    public UnitSoundService getService() {
        return service;
    }
}
