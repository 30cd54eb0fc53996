/*
 * Helpers that create, cancel and query work scopes. A scope's liveness is read from the job
 * stored under WorkJob.KEY in its context, and createScope adds a new job when the given context
 * lacks one. startUndispatched runs a block against the caller's continuation right away.
 */
package unnamed;

public abstract class CoroutineScopesKt {
    public static final WorkScope createScope(ConfigHolder context) {
        // a scope always needs a job in its context
        if (context.get(WorkJob.KEY) == null) {
            context = context.plus(WorkJobs.newJob(null, 1, null));
        }
        return new WorkScopeImpl(context);
    }

    public static final WorkScope newDefaultScope() {
        return new WorkScopeImpl(SupervisorJobs.newSupervisor(null, 1, null).plus(Defaults.getColorScheme()));
    }

    public static final Object startUndispatched(AnswersChangedListener block, Continuation2 continuation) {
        ResumeWithContinuation resumeWithContinuation = new ResumeWithContinuation(continuation.getContext(), continuation);
        Object result = UndispatchedStart.startOrReturn(resumeWithContinuation, resumeWithContinuation, block);
        // When the block suspends, the caller's frame is exited before the suspension marker is
        // handed back.
        if (result == CoroutineIntrinsics.getSuspendedMarker()) {
            ContinuationUtilsKt.exitFrame(continuation);
        }
        return result;
    }

    public static final void cancelScope(WorkScope scope) {
        WorkJobs.cancel(scope.getContext());
    }

    public static final boolean isScopeActive(WorkScope scope) {
        WorkJob job = (WorkJob) scope.getContext().get(WorkJob.KEY);
        if (job != null) {
            return job.isActive();
        }
        // A scope whose context holds no job counts as active.
        return true;
    }
}
