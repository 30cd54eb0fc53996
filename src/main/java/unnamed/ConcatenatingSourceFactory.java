/*
 * Implements CompositeLoaderFactory by wrapping all passed sources in one new CompositeLoader.
 */
package unnamed;

public final class ConcatenatingSourceFactory implements CompositeLoaderFactory {

    @Override
    public androidx.media2.exoplayer.external.source.d0 createCompositeLoader(androidx.media2.exoplayer.external.source.d0... mediaSources) {
        return new CompositeLoader(mediaSources);
    }
}
