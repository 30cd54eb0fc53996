/*
 * Casts and checks that treat ClosedSymbols.closed as a closed marker rather than as a Segment.
 */
package unnamed

internal fun Any?.asSegment(): Segment =
    if (this === ClosedSymbols.closed) throw IllegalStateException("Does not contain segment")
    else this as Segment

internal fun Any?.isClosed(): Boolean =
    this === ClosedSymbols.closed

internal fun <T> T.identity(): T = this
