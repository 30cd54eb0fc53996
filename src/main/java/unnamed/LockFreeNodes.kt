package unnamed

/**
 * A single shared instance, so it can be matched by reference.
 */
internal val conditionFalse: Any = Symbol("CONDITION_FALSE")

// Unwraps a holder to its node, otherwise treats the value itself as the node
internal fun Any?.asLockFreeNode(): LockFreeNode = (this as? NodeHolder<*>)?.node ?: (this as LockFreeNode)
