package unnamed

import kotlin.jvm.internal.Ref

// Remembers an exception thrown by the downstream collector before rethrowing it
internal class SafeCollector<T> constructor(
    private val collector: Collector<T>,
    private val downstreamError: Ref.ObjectRef<Throwable?>
) : Collector<T> {
    override suspend fun emit(value: T) {
        try {
            collector.emit(value)
        } catch (e: Throwable) {
            // Recorded before rethrowing so collectSafely can tell downstream failures from
            // upstream ones.
            downstreamError.element = e
            throw e
        }
    }
}
