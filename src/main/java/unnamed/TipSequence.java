/*
 * Collects tutorial tips in order and then runs them as one TapTargetSequence on the activity,
 * tracking through the sequence's listener whether that run is still going. targets() must be
 * called before start(), which hands the list over once. The cancelable and skippable flags are
 * also read only when start() runs. showTip() shows a single tip outside the list and does not
 * change the active flag.
 */
package unnamed;

import android.app.Activity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;

import java.util.ArrayList;
import java.util.List;

/**
 * A run of tutorial tips (TapTargetSequence) that knows whether it is still running; more tips
 * can be shown after it.
 */
public final class TipSequence {
    private final Activity activity;
    private final List<TapTarget> targets = new ArrayList<>();
    private boolean cancelable;
    private boolean skippable;
    /**
     * Set true by start() and set false only by the sequence's finish or cancel callback; it stays
     * false when start() returns early.
     */
    private boolean active;

    public TipSequence(Activity activity) {
        this.activity = activity;
    }

    /** The tips to show, in order; null ones are left out. */
    public TipSequence targets(TapTarget... tips) {
        for (TapTarget tip : tips) {
            if (tip != null) {
                targets.add(tip);
            }
        }
        return this;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public void start() {
        // With no tips, no sequence is built and isActive() stays false.
        if (targets.isEmpty()) {
            return;
        }
        active = true;
        // considerOuterCircleCanceled lets a tap outside a tip's circle count as a cancel, and
        // continueOnCancel decides whether a cancelled tip moves on to the next one instead of
        // ending the run.
        new TapTargetSequence(activity).targets(targets).considerOuterCircleCanceled(cancelable)
                .continueOnCancel(skippable).listener(new TapTargetSequence.Listener() {
                    @Override
                    public void onSequenceFinish() {
                        active = false;
                    }

                    @Override
                    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                    }

                    @Override
                    public void onSequenceCanceled(TapTarget lastTarget) {
                        active = false;
                    }
                }).start();
    }

    public boolean isActive() {
        return active;
    }

    /** Shows one more tip on its own. */
    public void showTip(TapTarget tip) {
        // Runs outside the sequence, so isActive() does not reflect this tip.
        TapTargetView.showFor(activity, tip);
    }
}
