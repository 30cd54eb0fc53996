package unnamed;

import kotlinx.coroutines.TimeoutCancellationException;

public abstract class TimeoutsKt {
  /**
   * Creates a [TimeoutCancellationException] for a timeout that expired.
   *
   * @param timeMillis Timeout time in milliseconds.
   */
  public static final TimeoutCancellationException createTimeoutException(long timeMillis, ConfigValue delay, CoroutineJob coroutine) {
    // For example, 500 gives "Timed out waiting for 500 ms".
    String message = "Timed out waiting for " + timeMillis + " ms";
    return new TimeoutCancellationException(message, coroutine);
  }

  /**
   * Runs a given suspending [block] of code inside a coroutine with a specified [timeout][timeMillis].
   * If the given [timeMillis] is non-positive, [TimeoutCancellationException] is thrown immediately.
   */
  public static final Object withTimeout(long timeMillis, SpannableIntCallback block, Continuation2 $completion) {
    // A zero or negative timeout throws before any coroutine is created, so the block never runs.
    if (timeMillis <= 0L) {
      throw new TimeoutCancellationException("Timed out immediately");
    } else {
      Object obj = startTimeout(new DelayCoroutine(timeMillis, $completion), block);
      // When the block suspends, exitFrame is called for the completion before the suspended
      // marker is returned.
      if (obj == CoroutineIntrinsics.coroutineSuspended()) {
        ContinuationUtilsKt.exitFrame($completion);
      }

      return obj;
    }
  }

  // Schedules the timeout on the coroutine, then starts the block undispatched.
  private static final Object startTimeout(DelayCoroutine $this$startTimeout, SpannableIntCallback block) {
    // The timeout is scheduled before the block starts, and its handle is disposed when the
    // coroutine completes, so it cannot fire after the coroutine has finished.
    JobHelpers.disposeOnCompletion($this$startTimeout, ConfigUtils.getLocalConfigOrDefault($this$startTimeout.continuation.getContext()).scheduleTimeout($this$startTimeout.timeMillis, $this$startTimeout, $this$startTimeout.getContext()));
    // Starting undispatched runs the block immediately in the current thread until it first
    // suspends.
    return CoroutineStarts.startUndispatched($this$startTimeout, $this$startTimeout, block);
  }
}
