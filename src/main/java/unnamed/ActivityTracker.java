/*
 * Keeps a list of activities that have been created but not yet destroyed, by registering
 * lifecycle callbacks with the application, and lets a caller block until that list drains. The
 * creation callback adds each activity. The destruction callback removes it while holding the
 * shared ReentrantLock and signals the condition made from that lock. awaitActivitiesClosed waits
 * on that condition against a deadline, and the other callbacks only log.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Tracks live {@link Activity} instances and provides utilities to await their destruction.
 */
public final class ActivityTracker
{
    //-----------------------------------------------------------------------------------------
    /**
     * Creates a new tracker and immediately registers it with the provided {@link Application}.
     *
     * @param application application whose activity lifecycle events should be observed
     */
    public ActivityTracker(Application application)
    {
        NullChecks.checkParameterIsNotNull(application, "application");
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks()
        {
            //-------------------------------------------------------------------------------------

            @Override
            public void onActivityCreated(final Activity activity, final Bundle bundle)
            {
                NullChecks.checkParameterIsNotNull(activity, "activity");
                if (Logger.enabled) Logger.output.log(Logger.tag, "onActivityCreated " + activity.getClass());
                // Each created activity is appended to the shared list and stays there until its
                // destruction callback removes it, so the list holds activities created but not
                // yet destroyed.
                getActivities(ActivityTracker.this).add(activity);
            }

            @Override
            public void onActivityDestroyed(final Activity activity)
            {
                NullChecks.checkParameterIsNotNull(activity, "activity");
                if (Logger.enabled) Logger.output.log(Logger.tag, "onActivityDestroyed " + activity.getClass());

                // The lock is taken first because a Condition from a ReentrantLock may only be
                // signalled by the thread that holds that lock.
                Lock lock = getLock(ActivityTracker.this);
                lock.lock();

                try
                {
                    ActivityTracker.this.getActivities(ActivityTracker.this).remove(activity);
                    // Waiters are woken after every removal, not only when the list becomes empty;
                    // awaitActivitiesClosed rechecks isEmpty in its loop and waits again if
                    // activities remain.
                    ActivityTracker.this.getActivitiesEmpty(ActivityTracker.this).signalAll();
                }
                finally
                {
                    lock.unlock();
                }
            }

            // The remaining callbacks only log and leave the list unchanged.
            @Override
            public void onActivityPaused(final Activity activity)
            {
                NullChecks.checkParameterIsNotNull(activity, "activity");
                if (Logger.enabled) Logger.output.log(Logger.tag, "onActivityPaused " + activity.getClass());
            }

            @Override
            public void onActivityResumed(final Activity activity)
            {
                NullChecks.checkParameterIsNotNull(activity, "activity");
                if (Logger.enabled) Logger.output.log(Logger.tag, "onActivityResumed " + activity.getClass());
            }

            @Override
            public void onActivitySaveInstanceState(final Activity activity, final Bundle outState)
            {
                NullChecks.checkParameterIsNotNull(activity, "activity");
                NullChecks.checkParameterIsNotNull(outState, "outState");
                if (Logger.enabled) Logger.output.log(Logger.tag, "onActivitySaveInstanceState " + activity.getClass());
            }

            @Override
            public void onActivityStarted(final Activity activity)
            {
                NullChecks.checkParameterIsNotNull(activity, "activity");
                if (Logger.enabled) Logger.output.log(Logger.tag, "onActivityStarted " + activity.getClass());
            }

            @Override
            public void onActivityStopped(final Activity activity)
            {
                NullChecks.checkParameterIsNotNull(activity, "activity");
                if (Logger.enabled) Logger.output.log(Logger.tag, "onActivityStopped " + activity.getClass());
            }

            //-------------------------------------------------------------------------------------
        });
    }

    //-----------------------------------------------------------------------------------------
    public static final ActivityList getActivities(ActivityTracker tracker)
    {
        return tracker.activities;
    }

    //-----------------------------------------------------------------------------------------
    public static final Condition getActivitiesEmpty(ActivityTracker tracker)
    {
        return tracker.activitiesEmpty;
    }

    //-----------------------------------------------------------------------------------------
    public static final ReentrantLock getLock(ActivityTracker tracker)
    {
        return tracker.lock;
    }

    //-----------------------------------------------------------------------------------------
    /**
     * Clears the internal activity list.
     */
    public final void clear()
    {
        // Empties the list without signalling the condition, so a thread already waiting in
        // awaitActivitiesClosed sees the empty list only after a later signal or when its
        // remaining wait runs out.
        getActivities(this).clear();
    }

    //-----------------------------------------------------------------------------------------
    /**
     * Returns a snapshot of the currently tracked activities.
     *
     * @return a copy of tracked activity instances at the time of call
     */
    public final List<Activity> snapshotActivities()
    {
        // The returned list is a separate ArrayList, so later additions or removals in the tracker
        // do not change it.
        List snapshot = new ArrayList();
        ActivityList tracked = getActivities(this);
        snapshot.addAll(tracked);
        return snapshot;
    }

    //-----------------------------------------------------------------------------------------
    /** Blocks until all tracked activities have been destroyed or timeout.
     * @param timeoutMs maximum time in milliseconds to wait
     */
    public final void awaitActivitiesClosed(int timeoutMs)
    {
        try
        {
            Lock lock = this.lock;
            lock.lock();

            try
            {
                // The deadline is fixed once: timeoutMs 500 called at time T gives endTime T+500,
                // and each later wait uses only what remains of it.
                long endTime = (System.currentTimeMillis() + (long)timeoutMs);
                long currentTime = System.currentTimeMillis();

                // A zero or negative timeout leaves endTime no later than currentTime, so the
                // method returns at once; it also returns without error when the deadline passes
                // with activities still tracked.
                while (!getActivities(this).isEmpty() && endTime > currentTime)
                {
                    // Waits only for the time left: if woken 200 ms into a 500 ms timeout, the
                    // loop reads the clock again and the next wait is about 300 ms.
                    getActivitiesEmpty(this).await((endTime - currentTime), TimeUnit.MILLISECONDS);
                    currentTime = System.currentTimeMillis();
                }

                Unit unit = Unit.INSTANCE;
            }
            finally
            {
                lock.unlock();
            }
        }
        catch (InterruptedException e)
        {
            // An interrupt during await arrives as a checked InterruptedException, which is
            // rethrown unchanged through rethrowUnchecked so the method needs no throws clause.
            throw rethrowUnchecked(e);
        }
    }

    //-----------------------------------------------------------------------------------------
    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        // The cast to T is erased and not checked, so the original exception object is thrown as
        // is; the RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

    //-----------------------------------------------------------------------------------------
    private final ActivityList activities = new ActivityList();
    private final ReentrantLock lock = new ReentrantLock();
    /**
     * The condition is made in an instance initializer that runs after the lock field initializer,
     * since initializers run in textual order; all fields are set before the constructor body
     * registers the callbacks.
     */
    private final Condition activitiesEmpty;{
        activitiesEmpty = lock.newCondition();
    }
    //-----------------------------------------------------------------------------------------
}
