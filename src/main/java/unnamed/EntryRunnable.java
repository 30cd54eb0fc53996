/*
 * Runnable that, when run, passes its stored map entry to EntryStore.store with a null second
 * argument.
 */
package unnamed;

import java.util.Map;

public final class EntryRunnable implements Runnable {
   public final Map.Entry entry;

   public EntryRunnable(Map.Entry entry, EntryHolder holder) {
      this.entry = entry;
   }

   @Override
   public final void run() {
      EntryStore.store(this.entry, null);
   }
}
