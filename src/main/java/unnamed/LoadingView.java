package unnamed;

public interface LoadingView extends DialogHelper2 {
    void setLoading(boolean loading);

    void setViewState(BackupListAdapter state);

    void showProgress(boolean visibility, int offset);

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
    }
}
