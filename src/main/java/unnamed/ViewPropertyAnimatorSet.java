/*
 * Runs a group of PropertyAnimators together and applies the set's duration, interpolator and
 * listener to each one at start. A shared listener adapter turns the many per-animator callbacks
 * into one start call and one end call on the set's listener. After the last end it marks the set
 * as not started, so it can run again. While the set is started, addAnimation and the setters are
 * ignored.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public class ViewPropertyAnimatorSet {
    final ArrayList animators = new ArrayList<>();
    /**
     * -1 leaves each animator's own duration in place; any value of 0 or more overrides all of
     * them.
     */
    private long duration = -1;
    private Interpolator interpolator;
    PropertyAnimatorListener listener;
    /**
     * One adapter serves every animator, so its counters span the whole set for one run and are
     * cleared by resetState.
     */
    private final PropertyAnimatorListenerAdapter listenerAdapter = new PropertyAnimatorListenerAdapter() {
        private int endCount = 0;
        private boolean startNotified = false;

        void resetState() {
            this.endCount = 0;
            this.startNotified = false;
            ViewPropertyAnimatorSet.this.markNotStarted();
        }

        @Override
        public void onAnimationStart(View view) {
            // Only the first animator start in a run is passed on, and the listener receives null
            // instead of a view.
            if (this.startNotified) {
                return;
            }
            this.startNotified = true;
            PropertyAnimatorListener animatorListener = ViewPropertyAnimatorSet.this.listener;
            if (animatorListener != null) {
                animatorListener.onAnimationStart(null);
            }
        }

        @Override
        public void onAnimationEnd(View view) {
            // With three animators, the third end reaches the listener and resets the state; the
            // first two ends are only counted.
            int i = this.endCount + 1;
            this.endCount = i;
            if (i == ViewPropertyAnimatorSet.this.animators.size()) {
                PropertyAnimatorListener animatorListener = ViewPropertyAnimatorSet.this.listener;
                if (animatorListener != null) {
                    animatorListener.onAnimationEnd(null);
                }
                resetState();
            }
        }
    };
    /**
     * Cleared by cancel, or by resetState after the last end. The adapter is attached only when a
     * listener is set, so without one only cancel clears this flag.
     */
    private boolean started;

    public void cancel() {
        if (this.started) {
            Iterator it = this.animators.iterator();
            while (it.hasNext()) {
                ((PropertyAnimator) it.next()).cancel();
            }
            this.started = false;
        }
    }

    void markNotStarted() {
        this.started = false;
    }

    public ViewPropertyAnimatorSet addAnimation(PropertyAnimator animator) {
        if (!this.started) {
            this.animators.add(animator);
        }
        return this;
    }

    public ViewPropertyAnimatorSet playSequentially(PropertyAnimator a, PropertyAnimator b) {
        this.animators.add(a);
        // The delay is a's duration read at this call, so a 300 ms duration on a gives b a 300 ms
        // delay. A duration set on the group afterwards does not change that delay.
        b.setStartDelay(a.getDuration());
        this.animators.add(b);
        return this;
    }

    public ViewPropertyAnimatorSet setDuration(long duration) {
        if (!this.started) {
            this.duration = duration;
        }
        return this;
    }

    public ViewPropertyAnimatorSet setInterpolator(Interpolator interpolator) {
        if (!this.started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public ViewPropertyAnimatorSet setListener(PropertyAnimatorListener listener) {
        if (!this.started) {
            this.listener = listener;
        }
        return this;
    }

    /**
     * A call while the set is running does nothing. For each animator, duration, interpolator and
     * adapter are applied before start, so each one starts with the set's settings.
     */
    public void start() {
        if (this.started) {
            return;
        }
        Iterator it = this.animators.iterator();
        while (it.hasNext()) {
            PropertyAnimator animator = (PropertyAnimator) it.next();
            long j = this.duration;
            if (j >= 0) {
                animator.setDuration(j);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            if (this.listener != null) {
                animator.setListener(this.listenerAdapter);
            }
            animator.start();
        }
        this.started = true;
    }
}
