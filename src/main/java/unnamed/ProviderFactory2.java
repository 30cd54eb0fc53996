/*
 * Holds a context and two caches so that each create call can build a ProviderContext from them
 * plus the given string.
 */
package unnamed;

import android.content.Context;

class ProviderFactory2 {
    private final Context context;
    private final Cache primaryCache;
    private final Cache secondaryCache;

    ProviderFactory2(Context context, Cache primaryCache, Cache secondaryCache) {
        this.context = context;
        this.primaryCache = primaryCache;
        this.secondaryCache = secondaryCache;
    }

    ProviderContext create(String str) {
        return ProviderContext.create(context, primaryCache, secondaryCache, str);
    }
}
