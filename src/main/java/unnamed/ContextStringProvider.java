/*
 * Supplies the language string that LanguageResolver derives from the context a ContextSource
 * yields, passing it through ProvisionChecks.checkProvidesNotNull.
 */
package unnamed;

import android.content.Context;

public final class ContextStringProvider implements ValueFactory {
    private final ContextSource provider;

    public ContextStringProvider(ContextSource provider) {
        this.provider = provider;
    }

    public static ContextStringProvider create(ContextSource provider) {
        return new ContextStringProvider(provider);
    }

    public static String provide(Context context) {
        return ProvisionChecks.checkProvidesNotNull(LanguageResolver.resolveLanguage(context));
    }

    @Override
    public String get() {
        // The context is fetched anew on each call; nothing is cached here.
        return provide(provider.get());
    }
}
