/*
 * Decorator over another DataSourceFactory. Both factory methods delegate to the upstream factory
 * and wrap its result in a TransformingParser that carries the stored streamKeys.
 */
package unnamed;

import java.util.List;

public final class StreamKeyedFactory implements DataSourceFactory {

    private final DataSourceFactory upstreamFactory;
    /**
     * Handed as is to every parser created, without copying here.
     */
    private final List streamKeys;

    public StreamKeyedFactory(DataSourceFactory upstreamFactory, List streamKeys) {
        this.upstreamFactory = upstreamFactory;
        this.streamKeys = streamKeys;
    }

    @Override
    public androidx.media2.exoplayer.external.upstream.e.a createFactory() {
        return new TransformingParser(upstreamFactory.createFactory(), streamKeys);
    }

    @Override
    public androidx.media2.exoplayer.external.upstream.e.a createFactoryFor(
            androidx.media2.exoplayer.external.source.hls.playlist.c manifest) {
        return new TransformingParser(upstreamFactory.createFactoryFor(manifest), streamKeys);
    }
}
