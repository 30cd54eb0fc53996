/*
 * View contract for a screen that shows and hides progress, displays a ContentModel and closes.
 * DefaultImpls supplies the default-argument form of showProgress.
 */
package unnamed;

public interface ProgressView3 extends DialogHelper2 {
    void hideProgress();

    void showContent(ContentModel content);

    void showProgress(boolean show, int progress);

    void close();

    abstract class DefaultImpls {
        // fills in the default progress of -1 when bit 2 of the mask is set
        public static void showProgress(ProgressView3 view, boolean show, int progress, int mask, Object handler) {
            // A non-null handler always throws, because the default-argument call cannot be made
            // as a super call.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showProgress");
            } else {
                int resolvedProgress = (mask & 2) != 0 ? -1 : progress;
                view.showProgress(show, resolvedProgress);
            }
        }
    }
}
