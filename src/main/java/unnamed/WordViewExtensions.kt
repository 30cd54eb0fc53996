/*
 * Each view helper calls a static function in ViewExtensionsKt or ViewAnimationsKt with the
 * receiver view as the first argument, so Kotlin code can write view.setVisibleOrGone(true)
 * instead of the static call.
 */
package unnamed

import android.view.View
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/* Kotlin forms of the Java view helpers, for the word card's Kotlin parts. */

fun View.onClickThrottled(waitMillis: Long = 300L, action: () -> Unit): Disposable? =
    ViewExtensionsKt.onClickThrottled(this, waitMillis, action)

/**
 * Returns Unit rather than the disposable, so it ends a call chain; the composite then owns the
 * subscription and disposes it with the rest.
 */
fun Disposable.addTo(disposables: CompositeDisposable) {
    disposables.add(this)
}

fun View.setVisibleOrGone(visible: Boolean) = ViewExtensionsKt.setVisibleOrGone(this, visible)

fun View.setVisibleOrInvisible(visible: Boolean) = ViewExtensionsKt.setVisibleOrInvisible(this, visible)

fun View.slideFromAbove50(): Disposable = ViewAnimationsKt.slideFromAbove50(this)

fun View.slideInFrom50(): Disposable = ViewAnimationsKt.slideInFrom50(this)

fun View.fadeSlideIn(offset: Float): Disposable = ViewAnimationsKt.fadeSlideIn(this, offset)

fun View.slideInAndFadeIn(offset: Float): Disposable = ViewAnimationsKt.slideInAndFadeIn(this, offset)
