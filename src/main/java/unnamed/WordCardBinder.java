/*
 * Shared logic for showing one section of a word screen inside a card. Subclasses supply a weak
 * fragment reference, the section, the card view and a sound-bar presenter, and the helpers here
 * fill text views and show, hide or animate the card. getFragment dereferences the weak reference
 * on each call, so lookups through it can yield null once the fragment is gone. setClickableText
 * sends taps to translation and speech when either option is enabled in AppSettings, and otherwise
 * to the caller's callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.unit.fragment.word.WordFragment;
import com.dordario.ev.view.unit.fragment.word.viewUpdater.model.WordSections;
import com.google.android.material.card.MaterialCardView;

import java.lang.ref.WeakReference;

public abstract class WordCardBinder {
    public abstract WeakReference getFragmentRef();

    public abstract WordSections getSection();

    public abstract MaterialCardView getCardView();

    public abstract SoundBarPresenter getPresenter();

    /**
     * Walks fragment, binding and binding root, returning null as soon as any of them is null, so
     * callers must handle a missing view.
     */
    protected final View findFragmentView(int id) {
        var fragment = getFragment();
        if (fragment != null) {
            var binding = fragment.getBinding();
            if (binding != null) {
                var view = binding.getRoot();
                if (view != null) {
                    return view.findViewById(id);
                }
            }
        }
        return null;
    }

    /**
     * The cast assumes the referenced object is a WordFragment; a cleared reference yields null.
     */
    protected final WordFragment getFragment() { return (WordFragment) getFragmentRef().get(); }

    protected final void setClickableText(TextView $this$setClickableText, String text, Function0 onTextClick) {
        Intrinsics.checkNotNullParameter($this$setClickableText, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onTextClick, "onTextClick");

        // Read once here, so the tap handler below uses the value from bind time, while
        // hasTranslator is read again on every tap.
        var ttsEnabled = AppSettings.instance.isTtsOptionEnabledFor(getSection());

        if (AppSettings.instance.hasTranslator() || ttsEnabled) {
            var helper = new TextClickHelper(
                    it -> {
                        Intrinsics.checkNotNullParameter(it, "it");
                        if (AppSettings.instance.hasTranslator()) {
                            getPresenter().translate((String) it);
                        }

                        if (ttsEnabled) {
                            if (getSection() == WordSections.NOTE) {
                                getPresenter().speak((String) it);
                            } else {
                                getPresenter().speak(text);
                            }
                        }

                        return Unit.INSTANCE;
                    }, () -> {
                        var cardView = getCardView();
                        if (cardView != null) {
                            cardView.performClick();
                        }
                        return Unit.INSTANCE;
                    }
            );

            helper.bind($this$setClickableText, text);
        } else {
            // Neither feature is on, so the caller's callback is wrapped to return Unit.
            ViewExtensionsKt.setOnTextClick($this$setClickableText, new ClickCallbackWrapper(onTextClick));
        }
    }

    protected final void setTextAndSizeAndVisibility(TextView $this$setTextAndSizeAndVisibility,
                                                     String text,
                                                     boolean visible,
                                                     float fontSize,
                                                     boolean withAnimation) {
        Intrinsics.checkNotNullParameter($this$setTextAndSizeAndVisibility, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");

        $this$setTextAndSizeAndVisibility.setText(text);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so fontSize is given in scaled pixels.
        $this$setTextAndSizeAndVisibility.setTextSize(2, fontSize);

        // Animates only when the shown state changes: hidden to visible calls fadeIn600, visible
        // to hidden calls fadeInOnly, and a matching state does nothing; isShown is also false
        // when an ancestor is hidden or the view is detached.
        if (withAnimation) {
            if (visible && !$this$setTextAndSizeAndVisibility.isShown()) {
                ViewAnimationsKt.fadeIn600($this$setTextAndSizeAndVisibility);
            } else if (!visible && $this$setTextAndSizeAndVisibility.isShown()) {
                ViewAnimationsKt.fadeInOnly($this$setTextAndSizeAndVisibility);
            }
        } else {
            ViewExtensionsKt.setVisibleOrGone($this$setTextAndSizeAndVisibility, visible);
        }
    }

    public void bind(WordViewData wordViewData) {
        Intrinsics.checkNotNullParameter(wordViewData, "wordViewData");
        applyViewData(wordViewData);
    }

    private void applyViewData(WordViewData wordViewData) {
        var cardView = getCardView();
        if (cardView != null) {
            // With animation on, a visible request runs animateOut, and a hidden request runs
            // animateIn only while the card is shown; neither branch sets visibility directly.
            if (wordViewData.isAnimated()) {
                if (wordViewData.isVisible()) {
                    animateOut();
                } else if (cardView.isShown()) {
                    animateIn();
                }
            } else {
                ViewExtensionsKt.setVisibleOrGone(cardView, wordViewData.isVisible());
            }
        }
    }

    public void animateIn() {
        var cardView = getCardView();
        if (cardView != null) {
            ViewAnimationsKt.slideInFadeIn400(cardView, 30.0f);
        }
    }

    public void animateOut() {
        var cardView = getCardView();
        if (cardView != null) {
            ViewAnimationsKt.slideFromAbove600(cardView, 50.0f);
        }
    }

    // Default-argument entry point: bit 4 uses the configured font size, bit 8 turns animation off.
    public static void setTextAndSizeAndVisibility$default(WordCardBinder binder, TextView view, String text, boolean visible,
                                                           float fontSize, boolean withAnimation, int mask, Object superCall) {
        // A non-null superCall always throws, so this entry point serves only direct calls.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setTextAndSizeAndVisibility");
        }
        // For example, mask 12 sets both bits, so the font size comes from AppSettings and
        // animation is off regardless of the values passed.
        binder.setTextAndSizeAndVisibility(view, text, visible,
                (mask & 4) != 0 ? AppSettings.instance.getFontSize() : fontSize,
                (mask & 8) != 0 ? false : withAnimation);
    }
}
