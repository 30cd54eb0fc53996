/*
 * Interface whose DEFAULT points to one holder instance. That holder's getProvider always returns
 * null, so the default supplies no provider.
 */
package unnamed;

public interface NullProvider {
    public static final NullProviderHolder DEFAULT = NullProviderHolder.INSTANCE;

    public final class NullProviderHolder {
        static final NullProviderHolder INSTANCE = new NullProviderHolder();

        private NullProviderHolder() {
        }

        public final NullProvider getProvider() {
            return null;
        }
    }
}
