/*
 * Tracks a set of requests and starts, pauses, clears or resumes them together according to a
 * shared paused flag. requests holds every added request through weak keys, while pendingRequests
 * keeps strong references to the requests held back during a pause. addRequest and restartRequests
 * consult isPaused, the two pause methods set it, and resumeRequests clears both the flag and the
 * pending list.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestTracker {
    private boolean isPaused;
    /**
     * Backed by a WeakHashMap, so a request no longer referenced elsewhere may drop out of this
     * set.
     */
    private final Set<TrackedRequest> requests = Collections.newSetFromMap(new WeakHashMap());
    private final List<TrackedRequest> pendingRequests = new ArrayList<TrackedRequest>();

    public boolean removeRequest(final TrackedRequest request) {
        boolean b = true;
        if (request == null) {
            return true;
        }
        final boolean remove = this.requests.remove(request);
        // A request found in either collection counts as removed and is cleared; one found in
        // neither is left untouched and false is returned.
        if (!this.pendingRequests.remove(request) && !remove) {
            b = false;
        }
        if (b) {
            request.clear();
        }
        return b;
    }

    public void clearRequests() {
        final Iterator iterator = ((List<TrackedRequest>) kx3.i(this.requests)).iterator();
        while (iterator.hasNext()) {
            this.removeRequest((TrackedRequest)iterator.next());
        }
        this.pendingRequests.clear();
    }

    public void pauseAllRequests() {
        this.isPaused = true;
        for (final TrackedRequest request : (List<TrackedRequest>) kx3.i(this.requests)) {
            // Only running or complete requests are cleared and queued; idle ones are left as they
            // are.
            if (!request.isRunning() && !request.isComplete()) {
                continue;
            }
            request.clear();
            this.pendingRequests.add(request);
        }
    }

    public void pauseRunningRequests() {
        this.isPaused = true;
        for (final TrackedRequest request : (List<TrackedRequest>) kx3.i(this.requests)) {
            // Unlike pauseAllRequests, complete requests keep their state here and only running
            // ones are paused.
            if (request.isRunning()) {
                request.pause();
                this.pendingRequests.add(request);
            }
        }
    }

    public void restartRequests() {
        for (final TrackedRequest request : (List<TrackedRequest>) kx3.i(this.requests)) {
            // Complete or already cleared requests are skipped; the rest are cleared and either
            // begin now or wait in the pending list.
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                if (!this.isPaused) {
                    request.begin();
                }
                else {
                    this.pendingRequests.add(request);
                }
            }
        }
    }

    public void resumeRequests() {
        this.isPaused = false;
        for (final TrackedRequest request : (List<TrackedRequest>) kx3.i(this.requests)) {
            // Every request that is neither complete nor running begins again, including ones
            // cleared while paused.
            if (request.isComplete() || request.isRunning()) {
                continue;
            }
            request.begin();
        }
        this.pendingRequests.clear();
    }

    public void addRequest(final TrackedRequest request) {
        this.requests.add(request);
        if (!this.isPaused) {
            request.begin();
        }
        else {
            request.clear();
            // Level 2 is Log.VERBOSE, so the message appears only when verbose logging is on for
            // this tag.
            if (Log.isLoggable("RequestTracker", 2)) {
                Log.v("RequestTracker", "Paused, delaying request");
            }
            this.pendingRequests.add(request);
        }
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + this.requests.size() + ", isPaused=" + this.isPaused + "}";
    }
}
