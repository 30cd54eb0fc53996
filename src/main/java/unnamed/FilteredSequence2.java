/*
 * Lazily filters a g53 sequence, keeping an item when the predicate's Boolean result equals
 * matchValue. With true it keeps matching items, and with false it keeps the rest. Each iterator
 * call walks the underlying sequence afresh. The iterator looks ahead by at most one item, tracked
 * by a three-state flag. For example, over 1,2,3 with predicate x>2 and matchValue false, it
 * yields 1 then 2.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteredSequence2 implements g53 {
    private final g53 sequence;
    private final boolean matchValue;
    private final Function1 predicate;

    public FilteredSequence2(g53 sequence, boolean matchValue, Function1 predicate) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        this.sequence = sequence;
        this.matchValue = matchValue;
        this.predicate = predicate;
    }

    /**
     * Static accessors that the local iterator class uses to reach the enclosing fields.
     */
    public static final Function1 getPredicate(FilteredSequence2 target) {
        return target.predicate;
    }

    public static final boolean getMatchValue(FilteredSequence2 target) {
        return target.matchValue;
    }

    public static final g53 getSequence(FilteredSequence2 target) {
        return target.sequence;
    }

    @Override
    public Iterator iterator() {
        final class FilteringIterator implements Iterator, qj1 {
            private Object nextItem;
            /**
             * A new underlying iterator per call, so separate iterations do not share position.
             */
            private final Iterator iterator = getSequence(FilteredSequence2.this).iterator();
            // -1: not computed yet, 0: no more items, 1: nextItem holds the next item
            private int nextState = -1;

            FilteringIterator() {
            }

            private final void calcNext() {
                while (this.iterator.hasNext()) {
                    Object item = this.iterator.next();
                    // The predicate must return a Boolean, or the cast fails.
                    if (((Boolean) getPredicate(FilteredSequence2.this).invoke(item)).booleanValue() == getMatchValue(FilteredSequence2.this)) {
                        this.nextItem = item;
                        this.nextState = 1;
                        return;
                    }
                }
                // Once the source is exhausted the state stays 0, because hasNext recomputes only
                // from -1.
                this.nextState = 0;
            }

            @Override
            public boolean hasNext() {
                // Repeated hasNext calls do not advance past the looked-ahead item.
                if (this.nextState == -1) {
                    this.calcNext();
                }
                return this.nextState == 1;
            }

            @Override
            public Object next() {
                if (this.nextState == -1) {
                    this.calcNext();
                }
                if (this.nextState == 0) {
                    throw new NoSuchElementException();
                }
                Object result = this.nextItem;
                // Drops the reference and marks the next item as not computed, so the following
                // call fetches a new one.
                this.nextItem = null;
                this.nextState = -1;
                return result;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new FilteringIterator();
    }
}
