/*
 * Drives the evaluation menu of the word screen. The fragment is held through a weak reference,
 * and every view is looked up again through its binding on each call, so each operation does
 * nothing once the fragment or view is gone. AppSettings picks the style. In the linear style the
 * EvalButtonsView itself is shown, hidden or animated. In the other styles a MaterialCardView
 * opens and closes the button menu and shows the current grade. Playback events come in through
 * onMenuEvent and onButtonsEvent. EvalButtonsView calls back through the EvalMenuListener methods
 * once bindButtonListeners has registered this. Animations and click subscriptions collect in one
 * CompositeDisposable that release clears.
 */
package unnamed;

import com.dordario.ev.R;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.settings.objects.EvalMenuType;
import com.dordario.ev.view.unit.fragment.word.WordFragment;
import com.dordario.ev.view.widgets.evaluationButtons.EvalButtonsView;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import java.lang.ref.WeakReference;
import androidx.viewbinding.ViewBinding;
import com.mikepenz.iconics.IconicsDrawable;

public final class WordMenuController implements EvalMenuListener {

    /**
     * Weak, so this controller does not keep the fragment alive; getWordFragment may return null
     * at any time.
     */
    private final WeakReference weakFragment;
    private final SoundBarPresenter presenter;
    /**
     * Told to show the cards on onMenuStateChanged and to hide them on onMenuClosed.
     */
    private final SoundBarCardController wordButtonsViewUpdater;
    /**
     * Not final, because release swaps in a new instance.
     */
    private CompositeDisposable disposables;
    /**
     * Evaluated once, on the first getTranslationY call. It caches the eval view's translationY at
     * that moment, or -1 if the view did not exist then, and later calls return that cached number
     * even after the view appears.
     */
    private final Lazy initialTranslationY;

    public WordMenuController(WeakReference weakFragment, SoundBarPresenter presenter, SoundBarCardController wordButtonsViewUpdater) {
        Intrinsics.checkNotNullParameter(weakFragment, "weakFragment");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        Intrinsics.checkNotNullParameter(wordButtonsViewUpdater, "wordButtonsViewUpdater");
        this.weakFragment = weakFragment;
        this.presenter = presenter;
        this.wordButtonsViewUpdater = wordButtonsViewUpdater;

        class TranslationYProvider extends Lambda implements Function0 {
            TranslationYProvider() {
                super(0);
            }

            @Override
            public Float invoke() {
                // Goes through the static evalButtonsOf to reach the outer instance's private
                // lookup.
                EvalButtonsView evalView = WordMenuController.evalButtonsOf(WordMenuController.this);
                return evalView != null ? evalView.getTranslationY() : -1.0F;
            }
        }

        this.initialTranslationY = kotlin.LazyKt.lazy(new TranslationYProvider());
        this.disposables = new CompositeDisposable();
    }

    /**
     * Ignored while the buttons view is missing.
     */
    public final void setButtonsEnabled(boolean enabled) {
        EvalButtonsView evalView = this.getEvalButtonsView();
        if (evalView != null) {
            evalView.setButtonsEnabled(enabled);
        }
    }

    /**
     * Disposes the view and every stored subscription, then starts a new container. A disposed
     * CompositeDisposable disposes anything added to it later, so without the swap, animations and
     * clicks added after release would be cancelled at once.
     */
    public final void release() {
        EvalButtonsView evalView = this.getEvalButtonsView();
        if (evalView != null) {
            evalView.dispose();
        }
        this.disposables.dispose();
        this.disposables = new CompositeDisposable();
    }

    /**
     * Asks the view to refresh its menu, puts a throttled toggle on the card and registers the
     * button listeners. The three steps are independent, and each one skips a missing view.
     */
    public final void attach() {
        EvalButtonsView evalView = this.getEvalButtonsView();
        if (evalView != null) {
            evalView.scheduleMenuUpdate();
        }
        scheduleAutoClose();
        bindButtonListeners();
    }

    /**
     * Re-registers the listeners and then resets the card to its default or hidden look for the
     * current menu type.
     */
    public final void reattach() {
        bindButtonListeners();
        updateMenuVisibility();
    }

    @Override
    public void onMenuClosed() {
        // Puts the card in its closed look and hides the word cards. onMenuStateChanged undoes the
        // card part.
        showCloseState();
        wordButtonsViewUpdater.setCardsVisible(false);
    }

    /**
     * In the linear style the buttons view is animated or toggled directly; any other style works
     * on the card. Every animation Disposable is added to disposables so that release can cancel
     * it.
     */
    public final void onMenuEvent(PlaybackEvent2.StateEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        boolean visible = event.isVisible();
        AppSettings settings = AppSettings.instance;
        if (settings.getEvalMenuType().isLinear()) {
            // The linear animations start from the cached initial translationY; see
            // initialTranslationY for the -1 case.
            if (event.isAnimated()) {
                if (visible) {
                    EvalButtonsView evalView = getEvalButtonsView();
                    if (evalView != null) {
                        Disposable disposable = ViewAnimationsKt.fadeSlideIn(evalView, getTranslationY());
                        if (disposable != null) {
                            disposables.add(disposable);
                        }
                    }
                } else {
                    EvalButtonsView evalView = WordMenuController.this.getEvalButtonsView();
                    if (evalView != null) {
                        Disposable disposable = ViewAnimationsKt.slideInAndFadeIn(evalView, getTranslationY());
                        if (disposable != null) {
                            disposables.add(disposable);
                        }
                    }
                }
            } else {
                // Without animation, visibility is set straight to the requested state.
                EvalButtonsView evalView = WordMenuController.this.getEvalButtonsView();
                if (evalView != null) {
                    ViewExtensionsKt.setVisibleOrGone(evalView, visible);
                }
            }
        } else {
            // Android's isShown is true only when the view and all its ancestors are visible and
            // attached. An animated call that asks for the state the card already has therefore
            // changes nothing.
            View cardVw = getCardView();
            if (cardVw != null) {
                if (event.isAnimated()) {
                    // Fades in only when visible is asked and the card is not shown. A call
                    // asking to hide with the card shown fades it out.
                    if (visible && !cardVw.isShown()) {
                        Disposable disposable = ViewAnimationsKt.fadeIn600(cardVw);
                        disposables.add(disposable);
                    } else if (!visible && cardVw.isShown()) {
                        Disposable disposable = ViewAnimationsKt.fadeInOnly(cardVw);
                        disposables.add(disposable);
                    }
                } else {
                    ViewExtensionsKt.setVisibleOrGone(cardVw, visible);
                }
            }

            // In ARC_MENU_OPEN, showing the card also toggles the menu 300 ms later. The posted
            // Runnable is not in disposables, so release does not cancel it. hideButtons looks up
            // the view again and skips a missing one.
            if (visible && settings.getEvalMenuType() == EvalMenuType.ARC_MENU_OPEN) {
                View delayedCard = getCardView();
                if (delayedCard != null) {
                    delayedCard.postDelayed(() -> hideButtons(this), 300L);
                }
            }
        }
    }

    /**
     * Dispatch on event kind. Clear and Reset are compared by equality with their singletons; any
     * other ProgressEvent is ignored.
     */
    public final void onButtonsEvent(PlaybackEvent2.ProgressEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof PlaybackEvent2.ProgressEvent.GradeEvent) {
            selectGrade((PlaybackEvent2.ProgressEvent.GradeEvent) event);
        } else if (event instanceof PlaybackEvent2.ProgressEvent.SubtitleEvent) {
            setButtonSubtitle((PlaybackEvent2.ProgressEvent.SubtitleEvent) event);
        } else if (Intrinsics.areEqual(event, PlaybackEvent2.ProgressEvent.ClearEvent.INSTANCE)) {
            clearButtons();
        } else if (Intrinsics.areEqual(event, PlaybackEvent2.ProgressEvent.ResetEvent.INSTANCE)) {
            resetButtons();
        }
    }

    /**
     * Triggers the lazy read on first use.
     */
    private final float getTranslationY() {
        return ((Number)initialTranslationY.getValue()).floatValue();
    }

    /**
     * Each of these lookups casts the found view, so every id must belong to a view of the cast
     * type. A missing view returns null, which the casts let through.
     */
    private final EvalButtonsView getEvalButtonsView() {
        return (EvalButtonsView)findViewInWordFragment(R.id.eval_buttons_view);
    }

    private final WordFragment getWordFragment() {
        return (WordFragment)weakFragment.get();
    }

    private final MaterialCardView getCardView() {
        return (MaterialCardView)findViewInWordFragment(R.id.evaluation_menu_button);
    }

    private final IconicsImageView getIconView() {
        return (IconicsImageView)findViewInWordFragment(R.id.evaluation_menu_icon);
    }

    private final TextView getTextView() {
        return (TextView)findViewInWordFragment(R.id.evaluation_menu_text);
    }

    /**
     * ClearEvent hands the view to onRecycle; ResetEvent, below, rebuilds the buttons instead.
     */
    private final void clearButtons() {
        EvalButtonsView evalView = getEvalButtonsView();
        if (evalView != null) {
            evalView.onRecycle();
        }
    }

    private final void setButtonSubtitle(PlaybackEvent2.ProgressEvent.SubtitleEvent event) {
        EvalButtonsView evalView = getEvalButtonsView();
        if (evalView != null) {
            evalView.setButtonItemsTextSubtitle(event.getSubtitle());
        }
    }

    private final void resetButtons() {
        EvalButtonsView evalView = getEvalButtonsView();
        if (evalView != null) {
            evalView.rebuildButtons();
        }
    }

    /**
     * Closed look: icon visible with the close glyph, number text gone, dark grey background. The
     * icon and colour are set only when the card view exists, because its context is used for
     * both.
     */
    private final void showCloseState() {
        IconicsImageView iconView = getIconView();
        if (iconView != null) {
            ViewExtensionsKt.setVisible(iconView);
        }

        TextView textView = getTextView();
        if (textView != null) {
            ViewExtensionsKt.setGone(textView);
        }

        View view = getCardView();
        if (view != null) {
            IconicsImageView icon = getIconView();
            if (icon != null) {
                Intrinsics.checkNotNullExpressionValue(view.getContext(), "getContext(...)");
                icon.setIcon(ImageUtilsKt.iconWithSize(view.getContext(), GoogleMaterial.Icon.gmd_close, R.dimen.bullet_radius));
            }

            MaterialCardView layout = getCardView();
            if (layout != null) {
                Intrinsics.checkNotNullExpressionValue(view.getContext(), "getContext(...)");

                layout.setCardBackgroundColor(ContextExtensionsKt.getColorValue(view.getContext(), R.color.card_grey_dark_color));
            }
        }
    }

    /**
     * Returns null when the fragment has been collected, its binding is null or the root is null,
     * so callers need only one null check.
     */
    private final View findViewInWordFragment(int id) {
        BaseFragment fragment = getWordFragment();
        if (fragment != null) {
            ViewBinding binding = fragment.getBinding();
            if (binding != null) {
                View root = binding.getRoot();
                if (root != null) {
                    return root.findViewById(id);
                }
            }
        }
        return null;
    }

    /**
     * Does nothing in the linear style or for a null card. Otherwise the card gets the card's
     * background colour, and the grade index picks what it shows.
     */
    @Override
    public void bindMenuState(CardBinder card) {
        if (AppSettings.instance.getEvalMenuType().isLinear()) {
            return;
        }
        if (card != null) {
            MaterialCardView menuCard = getCardView();
            if (menuCard != null) {
                Intrinsics.checkNotNullExpressionValue(menuCard.getContext(), "getContext(...)");

                menuCard.setCardBackgroundColor(ContextExtensionsKt.getColorValue(menuCard.getContext(), card.getBackgroundColor()));
            }

            // Index 5 shows the visibility_off icon and hides the number. Any other index shows
            // the number as text; for example, index 3 shows "3" and hides the icon.
            boolean showEye = card.getIndex() == 5;
            if (showEye) {
                IconicsImageView iconEye = getIconView();
                if (iconEye != null) {
                    Context fragmentContext;
                    BaseFragment wordFragment = getWordFragment();
                    IconicsDrawable icon = null;
                    // If the fragment or its context is gone, the icon is set to null and the icon
                    // view shows nothing.
                    if (wordFragment != null && (fragmentContext = wordFragment.getContext()) != null) {
                        Intrinsics.checkNotNull(fragmentContext);
                        icon = ImageUtilsKt.iconWithSize(
                                fragmentContext,
                                GoogleMaterial.Icon.gmd_visibility_off,
                                R.dimen.bullet_radius);
                    }
                    iconEye.setIcon(icon);
                }
            } else {
                TextView textView = getTextView();
                if (textView != null) {
                    textView.setText(String.valueOf(card.getIndex()));
                }
            }

            IconicsImageView iconVw = getIconView();
            if (iconVw != null) {
                ViewExtensionsKt.setVisibleOrGone(iconVw, showEye);
            }

            TextView textVw = getTextView();
            if (textVw != null) {
                ViewExtensionsKt.setVisibleOrGone(textVw, !showEye);
            }
        }
    }

    /**
     * A non-null card is bound and its index selected as the grade button. A null card resets the
     * card to its default look: chevron icon, no text, dark grey background. updateMenuVisibility
     * relies on that reset.
     */
    private final void applyMenuState(CardBinder card) {
        if (AppSettings.instance.getEvalMenuType().isLinear()) {
            return;
        }

        if (card != null) {
            bindMenuState(card);
            EvalButtonsView evalView = getEvalButtonsView();
            if (evalView != null) {
                evalView.setSelectedButtonByGrade(card.getIndex());
            }
        } else {
            IconicsImageView iconActionView = getIconView();
            if (iconActionView != null) {
                ViewExtensionsKt.setVisible(iconActionView);
            }

            TextView textVw = getTextView();
            if (textVw != null) {
                ViewExtensionsKt.setGone(textVw);
            }

            AppCompatImageView actionIcon = getIconView();
            if (actionIcon != null) {
                actionIcon.setImageResource(R.drawable.ic_chevron_left_white);
            }

            MaterialCardView cardBackground = getCardView();
            if (cardBackground != null) {
                Intrinsics.checkNotNullExpressionValue(cardBackground.getContext(), "getContext(...)");

                cardBackground.setCardBackgroundColor(ContextExtensionsKt.getColorValue(cardBackground.getContext(), R.color.card_grey_dark_color));
            }
        }
    }

    /**
     * Selection is by grade number; the view maps the number to a button.
     */
    private final void selectGrade(PlaybackEvent2.ProgressEvent.GradeEvent event) {
        EvalButtonsView evalView = getEvalButtonsView();
        if (evalView != null) {
            evalView.setSelectedButtonByGrade(event.getGrade());
        }
    }

    /**
     * Registering this as the menu update listener is what routes onMenuStateChanged, onMenuClosed
     * and bindMenuState back here. Both attach and reattach call it again after views may have
     * been recreated.
     */
    private final void bindButtonListeners() {
        EvalButtonsView evalView = getEvalButtonsView();
        if (evalView != null) {
            evalView.setOnButtonsClickListener(presenter.getButtonsClickListener());
        }

        EvalButtonsView updateView = getEvalButtonsView();
        if (updateView != null) {
            updateView.setOnMenuUpdateListener(this);
        }
    }

    /**
     * The linear style hides the card completely; other styles reset it through
     * applyMenuState(null).
     */
    private final void updateMenuVisibility() {
        if (AppSettings.instance.getEvalMenuType().isLinear()) {
            MaterialCardView card = getCardView();
            if (card != null) {
                ViewExtensionsKt.setGone(card);
            }
        } else {
            applyMenuState(null);
        }
    }

    /**
     * Despite the name, this does not close the menu on a timer. It installs a click handler on
     * the card, throttled to a 300 ms window, that toggles the menu, and keeps the returned
     * Disposable so release stops it.
     */
    private final void scheduleAutoClose() {
        View view = getCardView();
        if (view != null) {
            class ToggleMenuAction extends Lambda implements Function0 {
                ToggleMenuAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    toggleMenuOnClick();
                    return Unit.INSTANCE;
                }

                public final void toggleMenuOnClick() {
                    EvalButtonsView evalView = WordMenuController.evalButtonsOf(WordMenuController.this);
                    if (evalView != null) {
                        evalView.toggleMenu();
                    }
                }
            }

            Disposable disposable = ViewExtensionsKt.onClickThrottled(view, 300L, new ToggleMenuAction());
            if (disposable != null) {
                disposables.add(disposable);
            }
        }
    }

    /**
     * Static accessor that lets the local Lambda classes call the private lookup on a given
     * controller.
     */
    public static final EvalButtonsView evalButtonsOf(WordMenuController controller) {
        return controller.getEvalButtonsView();
    }

    /**
     * Static target of the delayed post in onMenuEvent. It toggles the menu instead of forcing it
     * closed.
     */
    private static final void hideButtons(WordMenuController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        EvalButtonsView evalView = this$0.getEvalButtonsView();
        if (evalView != null) {
            evalView.toggleMenu();
        }
    }

    @Override
    public void onMenuStateChanged(CardBinder card) {
        applyMenuState(card);
        wordButtonsViewUpdater.setCardsVisible(true);
    }
}
