package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Slides a bar (the unit screen's app bar) in from the top or out to the top; endAction gets the
 * view when the slide ends.
 */
public final class SlideAnimations {
    private SlideAnimations() {
    }

    public static void animateIn(View view, long duration, Function1 endAction) {
        view.setVisibility(View.VISIBLE);
        view.animate().translationY(0f).setDuration(duration).withEndAction(() -> endAction.invoke(view)).start();
    }

    public static void animateOut(View view, long duration, Function1 endAction) {
        view.animate().translationY(-view.getHeight()).setDuration(duration).withEndAction(() -> endAction.invoke(view)).start();
    }
}
