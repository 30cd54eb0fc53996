/*
 * Adapts a Kotlin no-argument function to an RxJava CompletableObserver so that bind's caller
 * learns when a file deletion finishes. The subscription and any error go to the shared
 * NoOpObserver instance.
 */
package com.dordario.ev.view.downloads.service;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import unnamed.NoOpObserver;

public final class CompletableObserverAdapter implements CompletableObserver {
    final Function0 callback;
    private final NoOpObserver delegate;

    public CompletableObserverAdapter(Function0 callback) {
        this.callback = callback;
        this.delegate = NoOpObserver.INSTANCE;
    }

    @Override
    public void onComplete() {
        // This runs on whatever thread delivers completion; bind observes on the Android main
        // thread, so the callback runs there.
        this.callback.invoke();
    }

    @Override
    public void onSubscribe(Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
        this.delegate.onSubscribe(d);
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.delegate.onError(e);
    }
}
