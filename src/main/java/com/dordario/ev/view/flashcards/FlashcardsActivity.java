/*
 * Hosts flashcard screens through a navigation host and creates the LearningPresenter behind them,
 * which holds this activity weakly and is bound in onCreate. As a PresenterProvider, it hands
 * child screens the presenter returned by getSettings, which FlashcardFragment passes into its own
 * FlashcardPresenterImpl.
 */
package com.dordario.ev.view.flashcards;

import android.os.Bundle;

import com.dordario.ev.view.base.BaseActivity;

import java.lang.ref.WeakReference;

import unnamed.DialogHelper2;
import unnamed.FlashcardListView;
import unnamed.FlashcardsBinding;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LearningPresenter;
import unnamed.Presenter;
import unnamed.PresenterProvider;

public final class FlashcardsActivity extends BaseActivity<FlashcardsBinding> implements PresenterProvider, DialogHelper2 {
    private final boolean usesNavHost = true;
    private final boolean handlesActivityResult = true;
    private final int startDestinationId = 2131755014;

    private final BaseActivity activity;
    private final FlashcardListView presenter;

    public FlashcardsActivity() {
        super();
        // Kept so getActivityContext can satisfy the DialogHelper2 contract with this same
        // instance.
        this.activity = this;
        this.presenter = new LearningPresenter(new WeakReference<>(this));
    }

    @Override
    public boolean getUsesNavHost() {
        return this.usesNavHost;
    }

    @Override
    public boolean getHandlesActivityResult() {
        return this.handlesActivityResult;
    }

    @Override
    public int getNavGraphId() {
        return this.startDestinationId;
    }

    /**
     * Returns the result of getSettings, not the LearningPresenter itself; the LearningPresenter
     * is reached through getFlashcardsPresenter.
     */
    @Override
    public Presenter getPresenter() {
        return this.presenter.getSettings();
    }

    public final FlashcardListView getFlashcardsPresenter() {
        return this.presenter;
    }

    @Override
    public FlashcardsBinding createBinding() {
        FlashcardsBinding binding = FlashcardsBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, including recreation, so the presenter is always bound to the
        // current activity instance.
        this.presenter.bindActivity(this);
    }

    @Override
    public BaseActivity getActivityContext() {
        return this.activity;
    }
}
