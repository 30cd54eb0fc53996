/*
 * Wraps a flow so that an upstream exception, as returned by collectSafely, is handed to the
 * action along with the collector.
 */
package unnamed

import kotlin.Unit

internal class CatchingCollector<T>(
    private val flow: Handler2<T>,
    private val action: suspend Collector<T>.(cause: Throwable) -> Unit
) : Handler2<T> {
    override suspend fun collect(collector: Collector<T>) = flow.collectSafely(collector)?.let {
        action(collector, it)
    } ?: Unit
}
