package unnamed;

import android.app.Service;

/**
 * The playback notification of the sound service (SoundNotificationController).
 */
public interface NotificationController {
    void updateNotification(boolean foreground);

    void setForeground(boolean foreground);

    /** Takes the service out of the foreground, removing the notification. */
    void startService(Service service);

    /** Holds the service and shows its first notification. */
    void attachService(Service service);

    default void bind(Service service) {
        attachService(service);
    }

    default void unbind(Service service) {
        startService(service);
    }

    default void update(boolean foreground) {
        updateNotification(foreground);
    }
}
