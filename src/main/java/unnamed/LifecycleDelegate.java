package unnamed;

/**
 * The review list's view model as its holder keeps it; destroyed with the holder.
 */
public interface LifecycleDelegate extends ReviewViewModel {
    void onDestroy();
}
