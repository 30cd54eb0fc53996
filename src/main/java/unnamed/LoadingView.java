package unnamed;

public interface LoadingView extends DialogHelper2 {
    void setLoading(boolean loading);

    void setViewState(BackupListAdapter state);

    void showProgress(boolean visibility, int offset);

    /** Asks to confirm with a dialog of the title and message resources; builder adds its buttons. */
    default void showConfirm(int titleRes, int messageRes, kotlin.jvm.functions.Function1 builder) {
        showDialog(titleRes, messageRes, builder);
    }

    public abstract class DefaultImpls {
        /**
         * Default-argument bridge. If bit value 2 of n is set, offset was omitted and becomes -1.
         * A non-null object signals a super call, which is rejected.
         */
        public static void showProgress(LoadingView this_, boolean visibility, int offset, int n, Object object) {
            if (object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showProgress");
            }
            if ((n & 2) != 0) {
                offset = -1;
            }
            this_.showProgress(visibility, offset);
        }

        /** showProgress under the name the backups list's presenter uses. */
        public static void setLoading$default(LoadingView this_, boolean visibility, int offset, int n, Object object) {
            showProgress(this_, visibility, offset, n, object);
        }
    }
}
