/*
 * Callback contract that receives a subscription, items, an error, or a completion signal.
 */
package unnamed;

import org.reactivestreams.Subscription;

public interface Subscriber {
    void onComplete();

    void onError(Throwable th);

    void onNext(Object obj);

    void onSubscribe(Subscription subscription);
}
