/*
 * Wraps another ParsingLoadable.Parser. The delegate parses the stream, and when a non-empty
 * transformers list was supplied, the result is replaced by its copy(transformers). With a null or
 * empty list, the parsed object is returned unchanged.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class TransformingParser implements androidx.media2.exoplayer.external.upstream.ParsingLoadable.Parser {
    private final androidx.media2.exoplayer.external.upstream.ParsingLoadable.Parser delegate;
    private final List transformers;

    public TransformingParser(androidx.media2.exoplayer.external.upstream.ParsingLoadable.Parser delegate, List transformers) {
        this.delegate = delegate;
        this.transformers = transformers;
    }

    @Override
    public FilterableContent parse(Uri uri, InputStream stream) throws IOException {
        // The delegate must return a FilterableContent, or this cast throws ClassCastException.
        FilterableContent parsed = (FilterableContent) this.delegate.parse(uri, stream);
        List transformers = this.transformers;
        return transformers != null && !transformers.isEmpty() ? (FilterableContent) parsed.copy(this.transformers) : parsed;
    }
}
