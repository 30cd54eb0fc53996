/*
 * Each test call starts a new LauncherThread with the stored target and the given string, and
 * returns true at once without waiting for the thread.
 */
package unnamed;

public final class AsyncTaskLauncher implements StringPredicate {
    public final LaunchTarget target;

    public AsyncTaskLauncher(LaunchTarget target) {
        this.target = target;
    }

    @Override
    public final boolean test(String arg1) {
        new LauncherThread(this.target, arg1).start();
        return true;
    }
}
