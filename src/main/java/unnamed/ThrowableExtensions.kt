package unnamed

/**
 * Kotlin form of AppUtils.logError: logs the throwable; with report set (and outside debug
 * builds) it is also sent to the crash reporters. saveMessage keeps the message as the last
 * thrown error.
 */
fun Throwable.logError(report: Boolean = false, saveMessage: Boolean = true) {
    AppUtils.logError(this, report, saveMessage)
}
