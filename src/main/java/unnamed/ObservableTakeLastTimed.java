/*
 * Operator that stores each upstream item with its scheduler timestamp and, once the upstream
 * ends, emits only the items still inside the time window and among the last count items. Trimming
 * happens in onNext as items arrive; onComplete and onError both go to drain, which replays the
 * survivors and then sends the terminal signal. The observer's own AtomicBoolean flag lets drain,
 * or the clearing in dispose, run at most once.
 */
package unnamed;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ObservableTakeLastTimed extends UpstreamObservable {
   final long count;
   final long time;
   final TimeUnit unit;
   final TaskScheduler scheduler;
   final int bufferSize;
   final boolean delayError;

   public ObservableTakeLastTimed(EventSource source, long count, long time, TimeUnit unit, TaskScheduler scheduler, int bufferSize, boolean delayError) {
      super(source);
      this.count = count;
      this.time = time;
      this.unit = unit;
      this.scheduler = scheduler;
      this.bufferSize = bufferSize;
      this.delayError = delayError;
   }

   public void subscribeActual(Observer observer) {
      this.source.subscribe(new ObservableTakeLastTimed.TakeLastTimedObserver(observer, this.count, this.time, this.unit, this.scheduler, this.bufferSize, this.delayError));
   }

   static final class TakeLastTimedObserver extends AtomicBoolean implements Observer, Disposable {
      private static final long serialVersionUID = -5677354903406201275L;
      final Observer downstream;
      final long count;
      final long time;
      final TimeUnit unit;
      final TaskScheduler scheduler;
      /**
       * Holds two entries per item, a Long timestamp followed by its value, so every poll of a
       * timestamp must be followed by a poll of its value.
       */
      final PairQueue queue;
      final boolean delayError;
      Disposable upstream;
      volatile boolean done;
      Throwable error;

      TakeLastTimedObserver(Observer downstream, long count, long time, TimeUnit unit, TaskScheduler scheduler, int bufferSize, boolean delayError) {
         this.downstream = downstream;
         this.count = count;
         this.time = time;
         this.unit = unit;
         this.scheduler = scheduler;
         this.queue = new PairQueue(bufferSize);
         this.delayError = delayError;
      }

      void drain() {
         if (this.compareAndSet(false, true)) {
            Observer observer = this.downstream;
            PairQueue queue = this.queue;
            boolean delayError = this.delayError;

            // The window is measured back from the moment the upstream ends, not from when the
            // items arrived.
            long startTime = this.scheduler.now(this.unit) - this.time;
            while (!this.done) {
               // Without delayError a pending error discards the buffer and goes out at once; with
               // it, the buffered items go out first and the error last.
               if (!delayError) {
                  Throwable error = this.error;
                  if (error != null) {
                     queue.clear();
                     observer.onError(error);
                     return;
                  }
               }

               Object timestamp = queue.poll();
               if (timestamp == null) {
                  Throwable error = this.error;
                  if (error != null) {
                     observer.onError(error);
                  } else {
                     observer.onComplete();
                  }
                  return;
               }

               Object value = queue.poll();
               // entries older than the time window are skipped
               if ((Long)timestamp >= startTime) {
                  observer.onNext(value);
               }
            }

            // Reached only when dispose set done during the loop; the remaining pairs are
            // discarded.
            queue.clear();
         }

      }

      public void dispose() {
         if (!this.done) {
            this.done = true;
            this.upstream.dispose();
            // If drain already holds the flag, drain clears the queue itself, so this branch
            // clears it only when no drain has run.
            if (this.compareAndSet(false, true)) {
               this.queue.clear();
            }
         }

      }

      public boolean isDisposed() {
         return this.done;
      }

      public void onComplete() {
         this.drain();
      }

      public void onError(Throwable error) {
         this.error = error;
         this.drain();
      }

      public void onNext(Object value) {
         PairQueue queue = this.queue;
         long now = this.scheduler.now(this.unit);
         long time = this.time;
         long count = this.count;
         // A count of Long.MAX_VALUE turns the size limit off, leaving only the age limit.
         boolean unbounded = count == Long.MAX_VALUE;
         // The pair is added before trimming. With count 2, a third item makes the size 6, and 6
         // >> 1 = 3 > 2, so the oldest pair is removed; with count 0 the new pair is removed at
         // once.
         queue.offerPair(now, value);

         // the queue holds timestamp/value pairs; drop the stale or surplus ones
         while(!queue.isEmpty() && ((Long)queue.peek() <= now - time || !(unbounded || (long)(queue.size() >> 1) <= count))) {
            queue.poll();
            queue.poll();
         }

      }

      public void onSubscribe(Disposable disposable) {
         // DisposableHelper.validate accepts only the first upstream; a second one is disposed and
         // reported.
         if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
         }

      }
   }
}
