/*
 * Turns four callbacks into a reactive-streams subscriber that can also be disposed. The object
 * itself holds the upstream Subscription as an AtomicReference. SubscriptionHelper.CANCELLED in
 * that slot marks the terminal or disposed state, so each signal checks it first. onSubscribe must
 * arrive before request, because request reads the stored subscription. When a callback fails, the
 * failure goes to ErrorHandler and is not thrown back to the publisher.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackSubscriber extends AtomicReference implements FlowSubscriber, Subscription, Disposable {
    private static final long serialVersionUID = -7251123623727029452L;
    final CompletionAction onCompleteAction;
    final Consumer onErrorConsumer;
    final Consumer onNextConsumer;
    final Consumer onSubscribeConsumer;

    public CallbackSubscriber(Consumer consumer, Consumer consumer2, CompletionAction completionAction, Consumer consumer3) {
        this.onNextConsumer = consumer;
        this.onErrorConsumer = consumer2;
        this.onCompleteAction = completionAction;
        this.onSubscribeConsumer = consumer3;
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public void dispose() {
        cancel();
    }

    @Override
    public boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void onComplete() {
        if (get() != SubscriptionHelper.CANCELLED) {
            // The slot is marked cancelled before the action runs, so a repeated terminal signal
            // finds it cancelled and does nothing.
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                this.onCompleteAction.run();
            } catch (Throwable th) {
                FatalExceptions.throwIfFatal(th);
                ErrorHandler.onError(th);
            }
        }
    }

    @Override
    public void onError(Throwable th) {
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                this.onErrorConsumer.accept(th);
            } catch (Throwable th2) {
                FatalExceptions.throwIfFatal(th2);
                ErrorHandler.onError(new CompositeException(th, th2));
            }
        } else {
            // An error that arrives after termination or disposal has no consumer left, so it goes
            // to the global handler and is not dropped.
            ErrorHandler.onError(th);
        }
    }

    @Override
    public void onNext(Object obj) {
        if (!isDisposed()) {
            try {
                this.onNextConsumer.accept(obj);
            } catch (Throwable th) {
                FatalExceptions.throwIfFatal(th);
                ((Subscription) get()).cancel();
                onError(th);
            }
        }
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        // setOnce accepts only the first subscription. A later one is cancelled by
        // SubscriptionHelper, and the consumer is not called for it.
        if (SubscriptionHelper.setOnce(this, subscription)) {
            try {
                this.onSubscribeConsumer.accept(this);
            } catch (Throwable th) {
                FatalExceptions.throwIfFatal(th);
                subscription.cancel();
                onError(th);
            }
        }
    }

    @Override
    public void request(long j) {
        ((Subscription) get()).request(j);
    }
}
