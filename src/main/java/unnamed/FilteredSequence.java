/*
 * Lazy Kotlin Sequence whose iterator pulls elements from the wrapped sequence and tests each with
 * the predicate. The iterator keeps one look-ahead value and a three-way state (-1 not yet
 * computed, 1 value ready, 0 finished), so hasNext and next may be called in any order and the
 * source advances at most once per element returned.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class FilteredSequence implements Sequence
{
    private final Function1 predicate;
    private final Sequence sequence;
    
    public FilteredSequence(final Sequence sequence, final Function1 predicate) {
        Intrinsics.checkNotNullParameter((Object)sequence, "sequence");
        Intrinsics.checkNotNullParameter((Object)predicate, "predicate");
        this.sequence = sequence;
        this.predicate = predicate;
    }
    
    /**
     * Static accessor that the local iterator class uses to read the predicate.
     */
    public static final Function1 getPredicateOf(final FilteredSequence filteredSequence) {
        return filteredSequence.predicate;
    }
    
    /**
     * Static accessor that the local iterator class uses to reach the wrapped sequence.
     */
    public static final Sequence getSequenceOf(final FilteredSequence filteredSequence) {
        return filteredSequence.sequence;
    }
    
    @Override
    public Iterator iterator() {
        final class PredicateIterator implements Iterator, KMappedMarker {
            private Object nextValue;
            /**
             * A new source iterator is taken per iterator() call, so each iteration starts the
             * source again.
             */
            private final Iterator iterator = FilteredSequence.getSequenceOf(FilteredSequence.this).iterator();
            private int state = -1;
            
            // Stops at the first element that does not match the predicate.
            private final void computeNext() {
                if (this.iterator.hasNext()) {
                    final Object next = this.iterator.next();
                    // For source 1, 2, 5, 3 with predicate x < 4, the iterator yields 1 and 2,
                    // then reports no more and never reads 3.
                    if ((Boolean)FilteredSequence.getPredicateOf(FilteredSequence.this).invoke(next)) {
                        this.state = 1;
                        this.nextValue = next;
                        return;
                    }
                }
                // Reached both when the source is exhausted and when the predicate rejects; state
                // 0 is final because only state -1 triggers another computeNext.
                this.state = 0;
            }
            
            @Override
            public boolean hasNext() {
                if (this.state == -1) {
                    this.computeNext();
                }
                return this.state == 1;
            }
            
            @Override
            public Object next() {
                if (this.state == -1) {
                    this.computeNext();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                final Object nextValue = this.nextValue;
                // Clearing nextValue drops the reference to the returned element, and resetting
                // state to -1 makes the next hasNext or next pull from the source again.
                this.nextValue = null;
                this.state = -1;
                return nextValue;
            }
            
            @Override
            public void remove() {
                // The sequence is read-only, so removal is never supported.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new PredicateIterator();
    }
}
