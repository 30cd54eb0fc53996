/*
 * Shows a single flashcard: question and answer text, a show-answer button, a badge, and
 * evaluation buttons. Depending on the EvalMenuType in AppSettings, those buttons appear either as
 * a linear row or behind a round menu button. onCreate builds a FlashcardPresenterImpl from the
 * host's PresenterProvider and the fragment arguments, and onViewCreated attaches it and wires the
 * clicks. After that the presenter drives the screen through the FlashcardView methods. Each
 * onResume re-registers the button listeners and a throttled menu click held in a
 * CompositeDisposable, and onPause disposes that composite and installs a fresh one for the next
 * resume.
 */
package com.dordario.ev.view.flashcards.flashcard;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.settings.objects.EvalMenuType;
import com.dordario.ev.view.widgets.evaluationButtons.EvalButtonsView;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.CardBinder;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.EvalMenuListener;
import unnamed.FlashcardBinding;
import unnamed.FlashcardPresenterImpl;
import unnamed.FlashcardView;
import unnamed.FragmentPresenter;
import kotlin.jvm.functions.Function0;
import com.mikepenz.iconics.IconicsDrawable;
import unnamed.ImageUtilsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Presenter;
import unnamed.PresenterProvider;
import kotlin.Unit;
import unnamed.ViewAnimationsKt;
import unnamed.ViewExtensionsKt;
import unnamed.ContextExtensionsKt;

public final class FlashcardFragment extends BaseFragment<FlashcardBinding> implements FlashcardView, EvalMenuListener {
    /**
     * Holds the evaluation buttons' translationY as read on first access. The linear-mode
     * animations in updateEvalVisibility use it as their offset, so later changes to the view's
     * translation do not change it.
     */
    private final Lazy translationY;
    /**
     * Not final because onPause replaces it. A disposed CompositeDisposable disposes anything
     * added afterwards at once, so the next startAutoHide needs a fresh one.
     */
    private CompositeDisposable disposables;
    /**
     * Assigned in onCreate. Every click handler, setupEvalButtons and onPause checks it and throws
     * UninitializedPropertyAccessException if it is used before then.
     */
    private FlashcardPresenterImpl presenter;

    /**
     * Static accessor that lets the local Function0 class in startAutoHide reach the private
     * getter.
     */
    public static final EvalButtonsView getEvalButtonsOf(FlashcardFragment fragment) {
        return fragment.getEvalButtons();
    }

    public FlashcardFragment() {
        // Reads the initial translation of the evaluation buttons on first use
        final class TranslationYProvider extends Lambda implements Function0 {
            @Override
            public final Float invoke() {
                return ((FlashcardBinding)FlashcardFragment.this.getBinding()).flashcardEvaluation.getTranslationY();
            }

            TranslationYProvider() {
                super(0);
            }
        }
        TranslationYProvider provider = new TranslationYProvider();
        // The provider reads the binding, so the first getValue must come after the view is
        // inflated.
        this.translationY = LazyKt.lazy(provider);
        this.disposables = new CompositeDisposable();
    }

    /**
     * Each of these getters returns a bound view, and the non-null check throws at once if the
     * binding holds null for it.
     */
    private final EvalButtonsView getEvalButtons() {
        EvalButtonsView view = ((FlashcardBinding)this.getBinding()).flashcardEvaluation;
        Intrinsics.checkNotNullExpressionValue(view, "flashcardEvaluation");
        return view;
    }

    private final float getTranslationYValue() {
        return ((Number)this.translationY.getValue()).floatValue();
    }

    private final MaterialCardView getEvalMenuButton() {
        MaterialCardView view = ((FlashcardBinding)this.getBinding()).flashcardEvalMenuButton;
        Intrinsics.checkNotNullExpressionValue(view, "flashcardEvalMenuButton");
        return view;
    }

    private final IconicsImageView getEvalMenuIcon() {
        IconicsImageView imageView = ((FlashcardBinding)this.getBinding()).flashcardEvalMenuButtonIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "flashcardEvalMenuButtonIcon");
        return imageView;
    }

    private final TextView getEvalMenuIconText() {
        TextView textView = ((FlashcardBinding)this.getBinding()).flashcardEvalMenuButtonIconText;
        Intrinsics.checkNotNullExpressionValue(textView, "flashcardEvalMenuButtonIconText");
        return textView;
    }

    /**
     * Runs from onMenuClosed. It shows the icon, hides the number text, sets a close icon at a
     * fixed size dimension and restores the same default background colour that
     * applyCardStatus(null) uses.
     */
    private final void resetEvalMenuButton() {
        IconicsImageView imageView = this.getEvalMenuIcon();
        if (imageView != null) {
            ViewExtensionsKt.setVisible(imageView);
        }

        TextView textView = this.getEvalMenuIconText();
        if (textView != null) {
            ViewExtensionsKt.setGone(textView);
        }

        View view = this.getEvalMenuButton();
        if (view != null) {
            imageView = this.getEvalMenuIcon();
            if (imageView != null) {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                imageView.setIcon(ImageUtilsKt.iconWithSize(context, GoogleMaterial.Icon.gmd_close, 2131165447));
            }

            MaterialCardView cardView = this.getEvalMenuButton();
            if (cardView != null) {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                cardView.setCardBackgroundColor(ContextExtensionsKt.getColorValue(context, 2131099739));
            }
        }

    }

    /**
     * Does nothing in linear mode, where the menu button is hidden. A non-null card styles the
     * button through bindMenuState and relabels the evaluation item at the card's index. Null puts
     * back the icon with a fixed image and the default background.
     */
    private final void applyCardStatus(CardBinder card) {
        if (AppSettings.instance.getEvalMenuType().isLinear()) {
            return;
        }
        if (card != null) {
            this.bindMenuState(card);
            EvalButtonsView view = this.getEvalButtons();
            if (view != null) {
                EvalButtonsView.setItemLabel$default(view, card.getIndex(), null, 2, null);
            }
        } else {
            IconicsImageView imageView = this.getEvalMenuIcon();
            if (imageView != null) {
                ViewExtensionsKt.setVisible(imageView);
            }

            TextView textView = this.getEvalMenuIconText();
            if (textView != null) {
                ViewExtensionsKt.setGone(textView);
            }

            AppCompatImageView view = this.getEvalMenuIcon();
            if (view != null) {
                view.setImageResource(2131230897);
            }

            MaterialCardView cardView = this.getEvalMenuButton();
            if (cardView != null) {
                Context context = cardView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                cardView.setCardBackgroundColor(ContextExtensionsKt.getColorValue(context, 2131099739));
            }
        }

    }

    /**
     * The listener captures the fragment and forwards each tap to presenter.showAnswer through
     * onShowAnswerClicked.
     */
    private final void setupShowAnswerClick() {
        FlashcardFragment fragment = FlashcardFragment.this;
        View.OnClickListener onClick = (v) -> onShowAnswerClicked(fragment, v);
        ((FlashcardBinding)this.getBinding()).flashcardShowAnswerBtn.setOnClickListener(onClick);
    }

    private static final void onShowAnswerClicked(FlashcardFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FlashcardPresenterImpl presenter = fragment.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }
        presenter.showAnswer();
    }

    /**
     * Called from initViews and again on every onResume, after onPause has disposed the buttons
     * view. The presenter's click listener and this fragment's menu-update listener are therefore
     * installed anew each time.
     */
    private final void setupEvalButtons() {
        EvalButtonsView view = this.getEvalButtons();
        FlashcardPresenterImpl presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }

        view.setOnButtonsClickListener(presenter.getButtonsClickListener());
        view = this.getEvalButtons();
        view.setOnMenuUpdateListener(this);
    }

    /**
     * Installed only when isTtsHintsEnabled is true. Tapping the question card or its text calls
     * onPrevious, and tapping the answer card or its text calls onNext; otherwise these views get
     * no click listener here.
     */
    private final void setupNavigationClicks() {
        if (AppSettings.instance.isTtsHintsEnabled()) {
            FlashcardFragment fragment = FlashcardFragment.this;
            View.OnClickListener onPreviousClick = (v) -> onPreviousClicked(fragment, v);
            View.OnClickListener onNextClick = (v) -> onNextClicked(fragment, v);
            ((FlashcardBinding)this.getBinding()).flashcardQuestionCard.setOnClickListener(onPreviousClick);
            ((FlashcardBinding)this.getBinding()).flashcardQuestionText.setOnClickListener(onPreviousClick);
            ((FlashcardBinding)this.getBinding()).flashcardAnswerCard.setOnClickListener(onNextClick);
            ((FlashcardBinding)this.getBinding()).flashcardAnswerText.setOnClickListener(onNextClick);
        }

    }

    private static final void onPreviousClicked(FlashcardFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FlashcardPresenterImpl presenter = fragment.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }
        presenter.onPrevious();
    }

    private static final void onNextClicked(FlashcardFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FlashcardPresenterImpl presenter = fragment.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }
        presenter.onNext();
    }

    /**
     * Runs once from initViews. Linear mode hides the menu button outright, and any other type
     * resets it to its empty state through applyCardStatus(null).
     */
    private final void updateEvalMenuVisibility() {
        MaterialCardView view;
        if (AppSettings.instance.getEvalMenuType().isLinear()) {
            view = this.getEvalMenuButton();
            if (view != null) {
                ViewExtensionsKt.setGone(view);
            }
        } else {
            this.applyCardStatus(null);
        }

    }

    /**
     * Called on each onResume. It passes a 300 ms window to onClickThrottled and stores the
     * subscription in disposables, so the matching onPause cancels it and each resume/pause pair
     * registers and removes one listener.
     */
    private final void startAutoHide() {
        MaterialCardView view = this.getEvalMenuButton();
        if (view != null) {
            final class DelayedEvalAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    toggleEvalButtons();
                    return Unit.INSTANCE;
                }

                public final void toggleEvalButtons() {
                    EvalButtonsView buttons = FlashcardFragment.getEvalButtonsOf(FlashcardFragment.this);
                    if (buttons != null) {
                        buttons.toggleMenu();
                    }
                }

                DelayedEvalAction() {
                    super(0);
                }
            }
            // Throttled clicks on the menu button toggle the evaluation buttons
            DelayedEvalAction onClick = new DelayedEvalAction();
            Disposable disposable = ViewExtensionsKt.onClickThrottled(view, 300L, onClick);
            // A null result means nothing was subscribed, so there is nothing to track.
            if (disposable != null) {
                this.disposables.add(disposable);
            }
        }

    }

    /**
     * Order: the show-answer click, the evaluation listeners (which need the presenter from
     * onCreate), the initial menu-button state, then the optional card navigation clicks.
     */
    private final void initViews() {
        this.setupShowAnswerClick();
        this.setupEvalButtons();
        this.updateEvalMenuVisibility();
        this.setupNavigationClicks();
    }

    /**
     * Posted by updateEvalVisibility in ARC_MENU_OPEN mode, so toggleMenu runs 300 ms after the
     * buttons are asked to show.
     */
    private static final void closeEvalButtons(FlashcardFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        EvalButtonsView buttons = fragment.getEvalButtons();
        if (buttons != null) {
            buttons.toggleMenu();
        }

    }

    /**
     * setViewVisibility uses this helper for hiding and slideViewDown for showing, both with a
     * fixed offset of 30.
     */
    private final void slideViewUp(View view) {
        ViewAnimationsKt.slideInAndFadeIn(view, 30.0F);
    }

    private final void slideViewDown(View view) {
        ViewAnimationsKt.slideFromAbove600(view, 30.0F);
    }

    @Override
    public FlashcardBinding inflateBinding(ViewGroup container) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        FlashcardBinding binding = FlashcardBinding.inflate(this.getLayoutInflater(), container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the host activity is not a PresenterProvider, provider stays null and the presenter
        // receives null for the activity-level presenter. FlashcardsActivity supplies its
        // getSettings result here.
        PresenterProvider provider = null;
        FragmentActivity activity = this.getActivity();
        if (activity instanceof PresenterProvider) {
            provider = (PresenterProvider)activity;
        }

        Presenter activityPresenter = provider != null ? provider.getPresenter() : null;
        this.presenter = new FlashcardPresenterImpl(new WeakReference<>(this), activityPresenter);
        // init receives the fragment arguments as they are, which is null when none were set.
        this.presenter.init(this.getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        EvalButtonsView buttons = this.getEvalButtons();
        if (buttons != null) {
            buttons.scheduleMenuUpdate();
        }

        this.startAutoHide();
        this.setupEvalButtons();
    }

    @Override
    public void onPause() {
        // The buttons view, the throttled subscriptions and the presenter are all released before
        // super.onPause.
        EvalButtonsView buttons = this.getEvalButtons();
        if (buttons != null) {
            buttons.dispose();
        }

        this.disposables.dispose();
        this.disposables = new CompositeDisposable();
        FlashcardPresenterImpl presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }

        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentPresenter fragmentPresenter = this.presenter;
        if (fragmentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            fragmentPresenter = null;
        }

        // The presenter receives the activity only once the view exists. initViews runs
        // afterwards, so the listeners taken from the presenter are ready when wired.
        fragmentPresenter.attachActivity(this.getActivity());
        this.initViews();
    }

    @Override
    public void selectEvalGrade(int grade) {
        EvalButtonsView view = this.getEvalButtons();
        if (view != null) {
            view.setSelectedButtonByGrade(grade);
        }

    }

    @Override
    public void setAnswerCardVisible(boolean isVisible, boolean withAnimation) {
        MaterialCardView view = ((FlashcardBinding)this.getBinding()).flashcardAnswerCard;
        Intrinsics.checkNotNullExpressionValue(view, "flashcardAnswerCard");
        this.setViewVisibility(view, isVisible, withAnimation);
    }

    @Override
    public void setQuestionCardColor(int colorId) {
        // getActivity is null while the fragment is detached, and the colour change is then
        // skipped.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            int color = ContextExtensionsKt.getColorValue(activity, colorId);
            ((FlashcardBinding)this.getBinding()).flashcardQuestionCard.setCardBackgroundColor(color);
        }

    }

    @Override
    public void setAnswerText(Spanned text) {
        Intrinsics.checkNotNullParameter(text, "text");
        ((FlashcardBinding)this.getBinding()).flashcardAnswerText.setText(text);
    }

    @Override
    public void resetEvalButtons() {
        EvalButtonsView buttons = this.getEvalButtons();
        if (buttons != null) {
            buttons.rebuildButtons();
        }

    }

    @Override
    public void onMenuClosed() {
        this.resetEvalMenuButton();
    }

    @Override
    public void updateEvalVisibility(boolean show, boolean animated) {
        // Read once, so both branches and the ARC_MENU_OPEN check below use the same settings
        // object.
        AppSettings settings = AppSettings.instance;
        MaterialCardView menuButton;
        // Linear mode always hides the menu button and shows or hides the evaluation buttons
        // themselves. It either animates them with the lazily captured translation offset or
        // switches them straight to visible or gone.
        if (settings.getEvalMenuType().isLinear()) {
            menuButton = this.getEvalMenuButton();
            if (menuButton != null) {
                ViewExtensionsKt.setGone(menuButton);
            }

            if (animated) {
                if (show) {
                    EvalButtonsView buttons = this.getEvalButtons();
                    if (buttons != null) {
                        ViewAnimationsKt.fadeSlideIn(buttons, this.getTranslationYValue());
                    }
                } else {
                    EvalButtonsView buttons = this.getEvalButtons();
                    if (buttons != null) {
                        ViewAnimationsKt.slideInAndFadeIn(buttons, this.getTranslationYValue());
                    }
                }
            } else {
                EvalButtonsView buttons = this.getEvalButtons();
                if (buttons != null) {
                    ViewExtensionsKt.setVisibleOrGone(buttons, show);
                }
            }
        } else {
            menuButton = this.getEvalMenuButton();
            if (menuButton != null) {
                if (animated) {
                    // Non-linear mode animates only when the button's shown state differs from the
                    // request, so repeated calls with the same flag do not replay the animation.
                    // isShown is also false while any ancestor is hidden.
                    if (show && !menuButton.isShown()) {
                        ViewAnimationsKt.fadeSlideIn$default(menuButton, 0.0F, 1, null);
                    } else if (!show && menuButton.isShown()) {
                        ViewAnimationsKt.slideInAndFadeIn$default(menuButton, 0.0F, 1, null);
                    }
                } else {
                    // Without animation, visibility is set directly whatever the current state.
                    ViewExtensionsKt.setVisibleOrGone(menuButton, show);
                }
            }
        }

        // Checked after either branch: whenever show is true and the type is ARC_MENU_OPEN,
        // closeEvalButtons is posted on the menu button to run 300 ms later.
        if (show && settings.getEvalMenuType() == EvalMenuType.ARC_MENU_OPEN) {
            menuButton = this.getEvalMenuButton();
            if (menuButton != null) {
                FlashcardFragment fragment = FlashcardFragment.this;
                Runnable runnable = () -> closeEvalButtons(fragment);
                menuButton.postDelayed(runnable, 300L);
            }
        }

    }

    @Override
    public void setShowAnswerVisible(boolean isVisible, boolean withAnimation) {
        TextView showAnswerButton = ((FlashcardBinding)this.getBinding()).flashcardShowAnswerBtn;
        Intrinsics.checkNotNullExpressionValue(showAnswerButton, "flashcardShowAnswerBtn");
        this.setViewVisibility(showAnswerButton, isVisible, withAnimation);
    }

    @Override
    public void setQuestionText(Spanned text) {
        Intrinsics.checkNotNullParameter(text, "text");
        ((FlashcardBinding)this.getBinding()).flashcardQuestionText.setText(text);
    }

    @Override
    public void setBadge(boolean isVisible, String text) {
        TextView badge = ((FlashcardBinding)this.getBinding()).flashcardBadge;
        Intrinsics.checkNotNullExpressionValue(badge, "flashcardBadge");
        ViewExtensionsKt.setVisibleOrGone(badge, isVisible);
        // Visibility is always applied, but a null text keeps the previous badge text. For
        // example, setBadge(false, null) hides the badge and leaves its text as it was.
        if (text != null) {
            ((FlashcardBinding)this.getBinding()).flashcardBadge.setText(text);
        }

    }

    @Override
    public void onMenuStateChanged(CardBinder card) {
        this.applyCardStatus(card);
    }

    /**
     * Also reached from applyCardStatus. Index 5 is shown as a check icon and any other index as
     * its number; for example, index 3 sets the text "3", shows the text and hides the icon. The
     * background colour comes from the card's colour resource.
     */
    @Override
    public void bindMenuState(CardBinder card) {
        if (AppSettings.instance.getEvalMenuType().isLinear()) {
            return;
        }
        if (card != null) {
            MaterialCardView cardView = this.getEvalMenuButton();
            if (cardView != null) {
                Context context = cardView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                cardView.setCardBackgroundColor(ContextExtensionsKt.getColorValue(context, card.getBackgroundColor()));
            }

            boolean isCheck = card.getIndex() == 5;
            if (isCheck) {
                IconicsImageView icon = this.getEvalMenuIcon();
                if (icon != null) {
                    Context context = this.getContext();
                    IconicsDrawable drawable;
                    // Without a context, the icon is cleared by setting a null drawable.
                    if (context != null) {
                        Intrinsics.checkNotNull(context);
                        drawable = ImageUtilsKt.iconWithSize(context, GoogleMaterial.Icon.gmd_check, 2131165447);
                    } else {
                        drawable = null;
                    }

                    icon.setIcon(drawable);
                }
            } else {
                TextView iconText = this.getEvalMenuIconText();
                if (iconText != null) {
                    iconText.setText(String.valueOf(card.getIndex()));
                }
            }

            IconicsImageView icon = this.getEvalMenuIcon();
            if (icon != null) {
                ViewExtensionsKt.setVisibleOrGone(icon, isCheck);
            }

            TextView iconText = this.getEvalMenuIconText();
            if (iconText != null) {
                ViewExtensionsKt.setVisibleOrGone(iconText, !isCheck);
            }
        }
    }

    @Override
    public void setButtonSubtitles(List subtexts) {
        Intrinsics.checkNotNullParameter(subtexts, "subtexts");
        EvalButtonsView buttons = this.getEvalButtons();
        if (buttons != null) {
            buttons.setButtonItemsTextSubtitle(subtexts);
        }

    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // The view lifecycle owner exists only while the fragment has a view; outside that window
        // this call throws IllegalStateException.
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        return viewLifecycleOwner;
    }

    /**
     * An animated show always runs slideViewDown. An animated hide runs slideViewUp only if the
     * view is currently shown, so an already hidden view is left alone. Without animation,
     * visibility is switched directly.
     */
    public final void setViewVisibility(View view, boolean isVisible, boolean withAnimation) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (withAnimation) {
            if (isVisible) {
                this.slideViewDown(view);
            } else if (view.isShown()) {
                this.slideViewUp(view);
            }
        } else {
            ViewExtensionsKt.setVisibleOrGone(view, isVisible);
        }

    }
}
