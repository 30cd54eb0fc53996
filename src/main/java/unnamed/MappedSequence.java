/*
 * Lazy sequence that applies a transformer to each element of a source sequence as it is iterated.
 * Each iterator call starts a fresh source iterator, and nothing is computed or cached ahead of
 * time.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class MappedSequence implements Sequence {
    private final Sequence sequence;
    private final Function1 transformer;

    public MappedSequence(Sequence sequence, Function1 function1) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(function1, "transformer");
        this.sequence = sequence;
        this.transformer = function1;
    }

    @Override
    public Iterator iterator() {
        // Reads the enclosing sequence's fields. Because hasNext defers to the source, the mapped
        // sequence has the same length as the source.
        final class MappingIterator implements Iterator, KMappedMarker {
            private final Iterator source;

            MappingIterator() {
                this.source = MappedSequence.this.sequence.iterator();
            }

            @Override
            public boolean hasNext() {
                return this.source.hasNext();
            }

            @Override
            public Object next() {
                // The transformer runs on every next call, so each new iteration maps every
                // element again.
                return MappedSequence.this.transformer.invoke(this.source.next());
            }

            @Override
            public void remove() {
                // Removal always fails, which keeps the sequence read-only.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new MappingIterator();
    }
}
