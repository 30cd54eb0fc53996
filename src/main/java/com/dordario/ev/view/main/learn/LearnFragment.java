/*
 * Shows the learn screen: a list driven by the presenter's adapter, a continue card with review
 * and book counts, and one card placed in either of two frames. A PreferencesPresenter created in
 * onCreate receives clicks, lifecycle calls, activity results and bus events. It calls back
 * through the LearnView methods to fill the screen or to open other screens through the base
 * activity. The fragment is registered with the default EventBus only between onStart and onStop.
 */
package com.dordario.ev.view.main.learn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.base.BaseActivity;
import com.dordario.ev.view.settings.update.UpdateDatabaseActivity;
import com.google.android.material.card.MaterialCardView;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.ContextExtensionsKt;
import unnamed.ContinueLayoutBinding;
import unnamed.Event;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemAdapter4;
import unnamed.LearnCardBinding;
import unnamed.LearnPresenter;
import unnamed.PreferencesPresenter;
import unnamed.LearnView;
import unnamed.ScreenListBinding;
import unnamed.StringUtilsKt;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ViewExtensionsKt;

public final class LearnFragment
    extends BaseFragment<ScreenListBinding>
    implements LearnView {
    /**
     * Null until onCreate. Most readers throw UninitializedPropertyAccessException if they read it
     * earlier, while refresh just skips.
     */
    private LearnPresenter presenter;
    /**
     * Card most recently inflated by showBooksCard; setCardCount writes into it and does nothing
     * while it is null.
     */
    private LearnCardBinding activeCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets a weak reference to this fragment together with the current activity.
        this.presenter = new PreferencesPresenter(new WeakReference<>(this), this.getActivity());
    }

    @Override
    public ScreenListBinding inflateBinding(ViewGroup parent) {
        ScreenListBinding binding = ScreenListBinding.inflate(this.getLayoutInflater(), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    /**
     * Makes the same onTick call as a tap on the continue card. It does nothing before onCreate,
     * and any exception is logged through AppUtils rather than thrown, so callers such as
     * MainFragment.showLearnTab do not see it fail.
     */
    public final void refresh() {
        try {
            LearnPresenter presenter = this.presenter;
            if (presenter != null) {
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    presenter = null;
                }

                presenter.onTick();
            }
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, null);
        }
    }

    @Override
    public void openUpdateDatabase() {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.launchActivity(UpdateDatabaseActivity.class);
        }

    }

    /**
     * Writes the count, formatted by formatInt, into the active card; before any card exists the
     * call is ignored.
     */
    @Override
    public void setCardCount(int count) {
        LearnCardBinding cardBinding = this.activeCard;
        TextView countView;
        if (cardBinding != null) {
            countView = cardBinding.countText;
        } else {
            countView = null;
        }

        if (countView != null) {
            countView.setText(StringUtilsKt.formatInt(count));
        }

    }

    /**
     * Shows or hides the continue card and fills its two lines from formatted strings, reviews in
     * the title and books in the subtitle. Without an activity the text is set to null, which
     * clears it. The click listener is installed on each call and replaces the previous one.
     */
    @Override
    public void showContinueCard(boolean isVisible, int reviews, int books) {
        ContinueLayoutBinding continueLayout = ((ScreenListBinding) this.getBinding()).headerBinding;
        Intrinsics.checkNotNullExpressionValue(continueLayout, "learnFragmentBooksContinueLayout");
        MaterialCardView root = continueLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewExtensionsKt.setVisibleOrGone(root, isVisible);
        TextView counter = continueLayout.titleText;
        FragmentActivity activity = this.getActivity();
        CharSequence reviewsText;
        if (activity != null) {
            reviewsText = ContextExtensionsKt.getFormattedString(activity, reviews, 2131951819);
        } else {
            reviewsText = null;
        }

        counter.setText(reviewsText);
        counter = continueLayout.subtitleText;
        activity = this.getActivity();
        CharSequence booksText;
        if (activity != null) {
            booksText = ContextExtensionsKt.getFormattedString(activity, books, 2131952733);
        } else {
            booksText = null;
        }

        counter.setText(booksText);
        final LearnFragment fragment = this;
        continueLayout.getRoot().setOnClickListener((v) -> {
            onContinueClick(fragment, v);
        });

    }

    /**
     * Empties a frame and hides it, so a frame with no card takes no space.
     */
    private final void clearContainer(FrameLayout layout) {
        layout.removeAllViews();
        ViewExtensionsKt.setGone(layout);
    }

    @Override
    public void showBooksCard(boolean isTop) {
        FrameLayout targetContainer = isTop ? ((ScreenListBinding) this.getBinding()).footerFrame : ((ScreenListBinding) this.getBinding()).contentFrame;
        Intrinsics.checkNotNull(targetContainer);
        FrameLayout target = ((ScreenListBinding) this.getBinding()).footerFrame;
        Intrinsics.checkNotNullExpressionValue(target, "learnFragmentBooksTopContainer");
        this.clearContainer(target);
        target = ((ScreenListBinding) this.getBinding()).contentFrame;
        Intrinsics.checkNotNullExpressionValue(target, "learnFragmentBooksBottomContainer");
        this.clearContainer(target);
        ViewExtensionsKt.setVisible(targetContainer);
        // Inflating with attach true adds the card's root to the container, and the card replaces
        // activeCard, so later counts go to the card now on screen.
        LearnCardBinding card = LearnCardBinding.inflate(this.getLayoutInflater(), targetContainer, true);
        this.activeCard = card;
        if (card != null) {
            View root = card.getRoot();
            if (root != null) {
                final LearnFragment fragment = this;
                root.setOnClickListener((v) -> {
                    onRetryClick(fragment, v);
                });
            }
        }
    }

    /**
     * Taps on the card are forwarded to presenter.onScreenClosed.
     */
    private static final void onRetryClick(LearnFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LearnPresenter presenter = fragment.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }

        presenter.onScreenClosed();
    }

    private static final void onContinueClick(LearnFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LearnPresenter presenter = fragment.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }

        presenter.onTick();
    }

    @Override
    public void setAdapter(ItemAdapter4 adapter) {
        // Called whenever the presenter supplies an adapter, and each call also turns off nested
        // scrolling on the list.
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        ((ScreenListBinding) this.getBinding()).recyclerView.setAdapter(adapter);
        ((ScreenListBinding) this.getBinding()).recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void openFlashcards() {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.openFlashcards();
        }

    }

    /**
     * The purchase screen opens only when the host is a BaseActivity; otherwise the call is
     * dropped.
     */
    @Override
    public void openBilling() {
        FragmentActivity activity = this.getActivity();
        BaseActivity baseActivity;
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity)activity;
        } else {
            baseActivity = null;
        }

        if (baseActivity != null) {
            baseActivity.openToBuyClicked();
        }

    }

    @Override
    public void openUnit(int unitId, int sectionId, int pageId) {
        FragmentActivity activity = this.getActivity();
        final BaseActivity baseActivity;
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity)activity;
        } else {
            baseActivity = null;
        }

        if (baseActivity != null) {
            baseActivity.openUnit(unitId, sectionId, pageId);
        }

    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    @Keep
    public final void onMessageEvent(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        LearnPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }

        presenter.onUiEvent(this.getActivity(), event);
    }

    /**
     * The presenter handles the result first, and the superclass sees it only when the presenter
     * returns false.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LearnPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }

        if (!presenter.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Balanced by the unregister in onStop; EventBus throws when the same subscriber registers
        // twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregisters before the superclass call, so no events are delivered during or after the
        // stop.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        LearnPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }

        // The presenter resumes only after the superclass has run its onResume.
        presenter.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        LearnPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }

        // Attaching the presenter to the activity is the last step of view creation.
        presenter.attachActivity(this.getActivity());
    }
}
