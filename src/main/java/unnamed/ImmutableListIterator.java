/*
 * Base for list iterators that refuse changes: add and set always throw
 * UnsupportedOperationException, and being final they cannot be re-enabled by subclasses.
 */
package unnamed;

import java.util.ListIterator;

public abstract class ImmutableListIterator extends BaseListIterator implements ListIterator {
   protected ImmutableListIterator() {}

   @Override
   public final void add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void set(Object element) {
      throw new UnsupportedOperationException();
   }
}
