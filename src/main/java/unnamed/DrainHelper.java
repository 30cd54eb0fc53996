/*
 * Static helpers that serialize delivery of values and terminal signals to one downstream, using a
 * shared AtomicInteger as a work-in-progress counter and an ErrorCollector to emit the terminal
 * event. A value is delivered only when the counter moves from 0 to 1. A completion or error
 * terminates directly only if it finds the counter at 0; otherwise the thread currently inside
 * onNext sees the raised count after delivery and terminates instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class DrainHelper {
    public static void drainComplete(Observer child, AtomicInteger wip, ErrorCollector error) {
        // If onNext is running on another thread, this increment makes that thread's decrement
        // nonzero, so it performs the termination.
        if (wip.getAndIncrement() == 0) {
            error.terminateObserver(child);
        }

    }

    public static void drainCompletePublisher(Subscriber child, AtomicInteger wip, ErrorCollector error) {
        if (wip.getAndIncrement() == 0) {
            error.terminateSubscriber(child);
        }

    }

    public static void drainError(Observer child, Throwable exc, AtomicInteger wip, ErrorCollector error) {
        // The collector must accept the error first; when tryAddError returns false nothing is
        // signalled from here.
        if (error.tryAddError(exc) && wip.getAndIncrement() == 0) {
            error.terminateObserver(child);
        }

    }

    public static void drainErrorPublisher(Subscriber child, Throwable exc, AtomicInteger wip,
            ErrorCollector error) {
        if (error.tryAddError(exc) && wip.getAndIncrement() == 0) {
            error.terminateSubscriber(child);
        }

    }

    public static void drainNext(Observer child, Object upstream, AtomicInteger wip, ErrorCollector error) {
        // The plain get skips the compare-and-set when work is already in progress, so a value
        // arriving while another is being delivered is not delivered.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            child.onNext(upstream);
            // A nonzero result means a completion or error arrived during onNext, so termination
            // happens here.
            if (wip.decrementAndGet()!= 0) {
                error.terminateObserver(child);
            }

        }

    }

    /**
     * Returns true only when the value was delivered and no terminal event arrived meanwhile;
     * returns false when the value was not delivered or the subscriber was terminated.
     */
    public static boolean drainNextPublisher(Subscriber child, Object upstream,
            AtomicInteger wip, ErrorCollector error) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            child.onNext(upstream);
            if (wip.decrementAndGet() == 0) {
                return true;
            }

            error.terminateSubscriber(child);
        }

        return false;
    }
}
