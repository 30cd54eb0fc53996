/*
 * Keeps a weakly held set of lifecycle observers and passes destroy, start and stop events on to
 * each of them. onUnregistered adds an observer and at once replays the current state to it:
 * destroy if destroyed, else start if started, else stop. onRegistered removes one.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

class LifecycleListenerSet implements ObserverCallback {
   /**
    * Never reset, so once onDestroy has run, every observer added later is sent onDestroy.
    */
   private boolean destroyed;
   private boolean started;
   /**
    * Backed by a WeakHashMap, so an observer drops out once nothing else references it; the set is
    * not synchronized.
    */
   private final Set<LifecycleObserver> observers = Collections.newSetFromMap(new WeakHashMap());

   @Override
   public void onRegistered(LifecycleObserver reg) {
      this.observers.remove(reg);
   }

   @Override
   public void onUnregistered(LifecycleObserver unreg) {
      this.observers.add(unreg);
      if (this.destroyed) {
         unreg.onDestroy();
      } else if (this.started) {
         unreg.onStart();
      } else {
         unreg.onStop();
      }

   }

   void onDestroy() {
      this.destroyed = true;
      Iterator iterator = CollectionUtil.getSnapshot(this.observers).iterator();

      while(iterator.hasNext()) {
         ((LifecycleObserver)iterator.next()).onDestroy();
      }

   }

   void onStart() {
      this.started = true;
      Iterator iterator = CollectionUtil.getSnapshot(this.observers).iterator();

      while(iterator.hasNext()) {
         ((LifecycleObserver)iterator.next()).onStart();
      }

   }

   void onStop() {
      this.started = false;
      Iterator iterator = CollectionUtil.getSnapshot(this.observers).iterator();

      while(iterator.hasNext()) {
         ((LifecycleObserver)iterator.next()).onStop();
      }

   }
}
