/*
 * Atomic integer counter usable as a CombinedListener; its final offer always throws
 * UnsupportedOperationException, so subclasses cannot accept items through it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractCounter extends AtomicInteger implements CombinedListener
{
    private static final long serialVersionUID = -1001730202384742097L;
    
    @Override
    public final boolean offer(final Object o) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
