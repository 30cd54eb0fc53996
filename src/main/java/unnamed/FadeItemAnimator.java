/*
 * Sets up a RecyclerView item animator that reuses the standard add, change and move animators and
 * installs its own remove animator. Removals are split by the holder's reported state. Holders
 * passing canFadeHolder are queued as FadeHolderInfo with their translation kept; the others are
 * queued as plain RemoveInfo and animated to alpha 0 with an accelerate-decelerate interpolator.
 * The base ItemRemoveAnimator drives the callbacks: canAnimateRemove queues the info and
 * onCreateAnimation builds the animation. The end and ended-before-start hooks then reset the view
 * according to which info type was queued.
 */
package unnamed;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

public class FadeItemAnimator extends BaseItemAnimator {

    public static final Interpolator ACCELERATE_DECELERATE_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    @Override
    protected void onSetup() {
        // The managers are installed on every setup call, and each is given this animator as its
        // configuration.
        setAddAnimationManager(new StandardItemAnimator.AddAnimator(this));
        setRemoveAnimationManager(new FadeAnimator(this));
        setChangeAnimationManager(new StandardItemAnimator.ChangeAnimator(this));
        setMoveAnimationManager(new StandardItemAnimator.MoveAnimator(this));
        // animation durations in milliseconds
        x(150L);
        w(150L);
    }

    protected static class FadeAnimator extends ItemRemoveAnimator {
        protected static final Interpolator interpolator = new AccelerateDecelerateInterpolator();

        public FadeAnimator(AnimatorConfig animatorConfig) {
            super(animatorConfig);
        }

        protected static boolean isFadeHolderInfo(RemoveInfo removeInfo) {
            return removeInfo instanceof FadeHolderInfo;
        }

        protected static boolean canFadeHolder(RecyclerView.ViewHolder holder) {
            // Only holders implementing ItemStateHolder can qualify; e.g. state 3 with result 1
            // qualifies, while state 3 with result 0, or state 1 with result 1, does not.
            if (!(holder instanceof ItemStateHolder)) return false;
            ItemStateHolder staggeredGridLayoutManagerLayoutParams = (ItemStateHolder) holder;
            int spanGroupIndex = staggeredGridLayoutManagerLayoutParams.getState();
            int spanIndex = staggeredGridLayoutManagerLayoutParams.getResult();
            return (spanGroupIndex == 2 || spanGroupIndex == 3 || spanGroupIndex == 4
                    || spanGroupIndex == 5) && spanIndex == 1;
        }

        @Override
        protected void onAnimationStarting(ItemHolderInfo itemHolderInfo, RecyclerView.ViewHolder holder) {
            // These casts rely on canAnimateRemove queueing only RemoveInfo or its FadeHolderInfo
            // subclass.
            onChangeStarting((RemoveInfo)itemHolderInfo, holder);
        }

        @Override
        protected void onAnimationEndedBeforeStarted(ItemHolderInfo itemHolderInfo, RecyclerView.ViewHolder holder) {
            resetChangeStartState((RemoveInfo)itemHolderInfo, holder);
        }

        @Override
        protected void onAnimationEnded(ItemHolderInfo itemHolderInfo, RecyclerView.ViewHolder holder) {
            resetChangeEndState((RemoveInfo)itemHolderInfo, holder);
        }

        @Override
        protected void onCreateAnimation(ItemHolderInfo itemHolderInfo) {
            animateChangeInternal((RemoveInfo)itemHolderInfo);
        }

        @Override
        public boolean canAnimateRemove(RecyclerView.ViewHolder holder) {
            if (canFadeHolder(holder)) {
                View view = holder.itemView;
                // Adding 0.5 before truncating rounds positive translations to the nearest pixel,
                // e.g. 12.6 becomes 13; the rounded values are written back after endAnimation.
                int prevX = (int) (view.getTranslationX()+0.5f);
                int prevY = (int) (view.getTranslationY()+0.5f);
                // Any running animation on the holder is ended before the new removal is queued.
                endAnimation(holder);
                view.setTranslationX(prevX);
                view.setTranslationY(prevY);
                addPendingAnimation(new FadeHolderInfo(holder));
            } else {
                endAnimation(holder);
                addPendingAnimation(new RemoveInfo(holder));
            }

            // Returns true on both branches, whichever info type was queued.
            return true;
        }

        /**
         * No start-state changes are made for either info type.
         */
        protected void onChangeStarting(RemoveInfo removeInfo, RecyclerView.ViewHolder holder) {
        }

        protected void resetChangeStartState(RemoveInfo removeInfo, RecyclerView.ViewHolder holder) {
            View view = holder.itemView;
            // The choice follows the queued info's type: fade info has its translation cleared,
            // while plain removals get full opacity back.
            if (isFadeHolderInfo(removeInfo)) {
                view.setTranslationX(0.0F);
                view.setTranslationY(0.0F);
            } else {
                // Restores the alpha that the plain branch of animateChangeInternal takes to 0, so
                // a reused view does not stay transparent.
                view.setAlpha(1.0F);
            }
        }

        protected void resetChangeEndState(RemoveInfo removeInfo, RecyclerView.ViewHolder holder) {
            View view = holder.itemView;
            // The same reset as the ended-before-start case, applied after the animation has run.
            if (isFadeHolderInfo(removeInfo)) {
                view.setTranslationX(0.0F);
                view.setTranslationY(0.0F);
            } else {
                view.setAlpha(1.0F);
            }
        }

        protected void animateChangeInternal(RemoveInfo removeInfo) {
            PropertyAnimator viewPropertyAnimatorCompat = null;
            // This re-checks the holder's state at animation time instead of the info type; a
            // qualifying holder gets only a duration and no alpha change, so its view is not
            // faded.
            if (canFadeHolder(removeInfo.holder)) {
                viewPropertyAnimatorCompat = ViewAnimations.animate(removeInfo.holder.itemView);
                viewPropertyAnimatorCompat.setDuration(getRemoveDuration());
            } else {
                viewPropertyAnimatorCompat = ViewAnimations.animate(removeInfo.holder.itemView);
                viewPropertyAnimatorCompat.setDuration(getRemoveDuration());
                viewPropertyAnimatorCompat.setInterpolator(interpolator);
                viewPropertyAnimatorCompat.alpha(0.0f);
            }
            // Passes the info, holder and configured animator to the base class's startAnimation.
            startAnimation(removeInfo, removeInfo.holder, viewPropertyAnimatorCompat);
        }
    }

    /**
     * Marker subtype: it adds nothing to RemoveInfo, and its type alone selects the translation
     * reset in the reset methods.
     */
    protected static class FadeHolderInfo extends RemoveInfo {
        public FadeHolderInfo(RecyclerView.ViewHolder holder) {
            super(holder);
        }
    }
}
