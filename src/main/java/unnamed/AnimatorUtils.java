/*
 * Lets callers set ObjectAnimator's auto-cancel flag through a static helper.
 */
package unnamed;

import android.animation.ObjectAnimator;

public abstract class AnimatorUtils {
    public static void applyAutoCancel(final ObjectAnimator objectAnimator, final boolean autoCancel) {
        objectAnimator.setAutoCancel(autoCancel);
    }
}
