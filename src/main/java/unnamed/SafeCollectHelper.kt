/*
 * Collects a flow while telling upstream failures apart from downstream ones. catchFlow wraps the
 * flow in CatchingCollector, whose collect calls collectSafely. collectSafely wraps the collector
 * in SafeCollector, which shares a Ref cell, so each caught exception can be compared with
 * whatever the downstream threw.
 */
package unnamed

import kotlin.Unit

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

internal fun <T> Handler2<T>.catchFlow(
    action: suspend Collector<T>.(cause: Throwable) -> Unit
): Handler2<T> = CatchingCollector(this, action)

// Collects this flow and returns an upstream exception; exceptions from the downstream collector
// or from cancellation are rethrown instead
internal suspend fun <T> Handler2<T>.collectSafely(collector: Collector<T>): Throwable? {
    val downstreamError = Ref.ObjectRef<Throwable?>()
    try {
        collect(SafeCollector(collector, downstreamError))
    } catch (e: Throwable) {
        val fromDownstream = downstreamError.element
        // A downstream exception, or the job's own cancellation cause, propagates unchanged.
        if (e.isSameExceptionAs(fromDownstream) || e.isCancelledWith(coroutineContext)) throw e
        // Nothing was recorded downstream, so the exception came from upstream and is returned as
        // the result.
        if (fromDownstream == null) return e
        // When both sides failed, a cancellation yields to the downstream error, while any other
        // upstream error is thrown carrying the downstream one as suppressed.
        if (e is CancellationException) {
            fromDownstream.addSuppressed(e)
            throw fromDownstream
        }
        e.addSuppressed(fromDownstream)
        throw e
    }
    return null
}

private fun Throwable.isSameExceptionAs(other: Throwable?): Boolean =
    other != null && other == this

@OptIn(InternalCoroutinesApi::class)
private fun Throwable.isCancelledWith(context: CoroutineContext): Boolean {
    val job = context[Job] ?: return false
    return job.isCancelled && isSameExceptionAs(job.getCancellationException())
}
