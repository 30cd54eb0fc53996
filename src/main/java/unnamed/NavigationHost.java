/*
 * Host contract that adds navigation and access to a view binder.
 */
package unnamed;

public interface NavigationHost extends PlayerHost, HostComponent {
    void navigate(androidx.navigation.NavController target);

    ViewBinder2 getController();
}
