/*
 * Static helpers over the Job stored in a ConfigHolder under Job.Key: cancel it or its children,
 * check it is still active, or require it. The Default variants take a bit mask and an unused
 * Object; bit 0 set means the optional argument was omitted and null is passed on, and they
 * delegate through JobUtils.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CancellationException;

import kotlin.sequences.Sequence;

abstract class JobKt
{
    /**
     * Wraps the handle in DisposeOnErrorConsumer and returns the registration handle from
     * invokeOnCompletion.
     */
    public static final DisposableHandle attachDisposable(final Job job, final DisposableHandle disposableHandle) {
        return job.invokeOnCompletion(new DisposeOnErrorConsumer(disposableHandle));
    }
    
    /**
     * No Job or a null children sequence makes this a no-op; only the children from getChildren
     * are cancelled, never the job itself.
     */
    public static final void cancelChildJobs(final ConfigHolder configHolder, final CancellationException ex) {
        final Job job = (Job)configHolder.get(Job.Key);
        if (job != null) {
            final Sequence children = job.getChildren();
            if (children != null) {
                final Iterator iterator = children.iterator();
                while (iterator.hasNext()) {
                    final Job job2 = (Job)iterator.next();
                    job2.cancel(ex);
                }
            }
        }
    }
    
    public static void cancelChildJobsDefault(final ConfigHolder configHolder, CancellationException ex, final int n, final Object o) {
        // With n = 1 the given ex is dropped and children are cancelled with null; with n = 0 ex
        // is kept.
        if ((n & 0x1) != 0x0) {
            ex = null;
        }
        JobUtils.cancelChildJobs(configHolder, ex);
    }
    
    public static final void cancelCurrentJob(final ConfigHolder configHolder, final CancellationException ex) {
        final Job job = (Job)configHolder.get(Job.Key);
        if (job != null) {
            job.cancel(ex);
        }
    }
    
    public static void cancelCurrentJobDefault(final ConfigHolder configHolder, CancellationException ex, final int n, final Object o) {
        if ((n & 0x1) != 0x0) {
            ex = null;
        }
        JobUtils.cancelCurrentJob(configHolder, ex);
    }
    
    /**
     * Throws the job's own CancellationException once it is no longer active, so callers stop at
     * this point.
     */
    public static final void ensureActive(final Job job) {
        if (!job.isActive()) {
            throw job.getCancellationException();
        }
    }
    
    /**
     * A context without a Job passes silently.
     */
    public static final void ensureActiveContext(final ConfigHolder configHolder) {
        final Job job = (Job)configHolder.get(Job.Key);
        if (job != null) {
            JobUtils.ensureActive(job);
        }
    }
    
    /**
     * Unlike the other helpers, a missing Job is an error here rather than a no-op.
     */
    public static final Job requireJob(final ConfigHolder configHolder) {
        final Job job = (Job)configHolder.get(Job.Key);
        if (job != null) {
            return job;
        }
        throw new IllegalStateException(("Current context doesn't contain Job in it: " + configHolder).toString());
    }
    
    public static final JobHandle toHandle(final Job job) {
        return new JobHandleImpl(job);
    }
    
    public static JobHandle toHandleDefault(Job job, final int n, final Object o) {
        // Bit 0 of n replaces job with null before JobUtils.createHandle is called.
        if ((n & 0x1) != 0x0) {
            job = null;
        }
        return JobUtils.createHandle(job);
    }
}
