/*
 * Scoped coroutine that hands its final state back to the wrapped continuation. afterCompletion
 * resumes that continuation through its interceptor in cancellable mode, while afterResume calls
 * resumeWith on it directly without interception. getCallerFrame exposes the delegate as the
 * parent stack frame only when it is one.
 */
package unnamed;

public class ResumeWithContinuation extends AbstractCoroutine implements CoroutineStackFrame {

   public final Continuation continuation;

   public ResumeWithContinuation(CoroutineContext context, Continuation delegate) {
      super(context, true, true);
      this.continuation = delegate;
   }

   @Override
   protected final boolean isScopedCoroutine() {
      return true;
   }

   @Override
   public final CoroutineStackFrame getCallerFrame() {
      Continuation continuation = this.continuation;
      return continuation instanceof CoroutineStackFrame ? (CoroutineStackFrame)continuation : null;
   }

   @Override
   protected void afterCompletion(Object state) {
      DispatchedContinuationKt.resumeCancellableWith$default(IntrinsicsKt.intercepted(this.continuation), CompletionStateKt.recoverResult(state, this.continuation), null, 2, null);
   }

   @Override
   protected void afterResume(Object state) {
      Continuation continuation = this.continuation;
      continuation.resumeWith(CompletionStateKt.recoverResult(state, continuation));
   }
}
