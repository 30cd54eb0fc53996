/*
 * Glide-style model loader that accepts java.net.URL models. It wraps each URL in an n61 instance
 * and delegates loading to an inner loader that turns n61 into an InputStream. canHandleUrl
 * accepts every URL.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;

public class UrlModelLoader implements my1 {
    private final my1 modelLoader;

    public static class Factory implements ny1 {
        @Override
        public my1 b(a02 factory) {
            // The inner loader is looked up for the n61 → InputStream pair from the registry
            // argument.
            return new UrlModelLoader(factory.d(n61.class, InputStream.class));
        }
    }

    public UrlModelLoader(my1 modelLoader) {
        this.modelLoader = modelLoader;
    }

    @Override
    public boolean a(Object model) {
        return canHandleUrl((URL) model);
    }

    @Override
    public my1.a b(Object model, int width, int height, wg2 options) {
        return buildUrlLoadData((URL) model, width, height, options);
    }

    public my1.a buildUrlLoadData(URL url, int width, int height, wg2 options) {
        return this.modelLoader.b(new n61(url), width, height, options);
    }

    public boolean canHandleUrl(URL url) {
        return true;
    }
}
