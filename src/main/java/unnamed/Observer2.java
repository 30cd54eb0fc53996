/*
 * Declares subscribe, error and completion callbacks, with an RxJava Disposable handed over on
 * subscribe.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

public interface Observer2 {
    void onSubscribe(Disposable d);
    void onError(Throwable e);
    void onComplete();
}
