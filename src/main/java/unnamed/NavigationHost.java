package unnamed;

/**
 * Adds navigation and controller access on top of player and host roles.
 */
public interface NavigationHost extends PlayerHost, HostComponent {
    void navigate(androidx.navigation.d target);

    ViewBinder2 getController();
}
