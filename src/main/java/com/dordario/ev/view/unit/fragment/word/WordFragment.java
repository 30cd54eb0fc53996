/*
 * Shows one word with a sound bar, using a linear or grid layout picked from app settings.
 * onCreate builds a WordPlaybackPresenter that holds this fragment weakly and gets the host's word
 * callback, then initialises it from the arguments. onViewCreated builds a WordViewUpdater around
 * that presenter, binds it and attaches the activity. After that, word data, playback events and
 * enable changes from the presenter go to the updater, and pause and resume reach both objects.
 * The presenter must exist before onViewCreated runs, and the updater must exist before any
 * forwarded call; otherwise the calls throw, or log the error where they catch exceptions.
 */
package com.dordario.ev.view.unit.fragment.word;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.unit.fragment.word.base.WordParentActivity;
import com.dordario.ev.view.widgets.wordSoundBar.SoundBarView;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import unnamed.LearningData;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import unnamed.WordGridBinding;
import unnamed.WordLinearBinding;
import unnamed.WordViewData;
import unnamed.SoundBarPresenter;
import unnamed.WordView;
import unnamed.WordHost;
import androidx.lifecycle.LifecycleOwner;
import unnamed.AppUtils;
import unnamed.WordPlaybackPresenter;
import unnamed.BaseFragment;
import unnamed.LearningDialogs;
import unnamed.WordViewUpdater;
import unnamed.PlaybackEvent2;

public final class WordFragment extends BaseFragment<ViewBinding> implements WordView {
    /**
     * Created in onCreate and kept for the fragment's lifetime; every later lifecycle call depends
     * on it.
     */
    private SoundBarPresenter presenter;
    /**
     * Created only in onViewCreated, so calls that reach it before the view exists throw an
     * uninitialized-property exception.
     */
    private WordViewUpdater viewUpdater;

    /**
     * Gives a value only when the host is a WordParentActivity; a detached fragment or any other
     * host gives null, and onCreate passes that null on to the presenter.
     */
    private final WordHost getWordCallback() {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof WordParentActivity)) {
            activity = null;
        }
        WordParentActivity wordParentActivity = (WordParentActivity) activity;
        if (wordParentActivity != null) {
            return wordParentActivity.getWordCallback();
        }
        return null;
    }

    /**
     * Throws rather than doing nothing if called before onViewCreated has created the updater.
     */
    @Override
    public void setSoundBarEnabled(boolean z) {
        WordViewUpdater wordViewUpdater = this.viewUpdater;
        if (wordViewUpdater == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewUpdater");
            wordViewUpdater = null;
        }
        wordViewUpdater.setEnabled(z);
    }

    /**
     * The layout setting is read each time a binding is created, so a changed setting takes effect
     * only for views created later. Both layouts must contain word_sound_bar, because
     * getSoundBarView looks it up on the root.
     */
    @Override
    public ViewBinding createBinding(ViewGroup viewGroup) {
        ViewBinding binding;
        if (isLinearLayout()) {
            binding = WordLinearBinding.inflate(getLayoutInflater(), viewGroup, false);
            Intrinsics.checkNotNull(binding);
        } else {
            binding = WordGridBinding.inflate(getLayoutInflater(), viewGroup, false);
            Intrinsics.checkNotNull(binding);
        }
        return binding;
    }

    public final boolean isLinearLayout() {
        return AppSettings.instance.getEvalMenuType().isLinear();
    }

    /**
     * Any exception from the updater, including the uninitialized case before the view exists, is
     * logged and swallowed, so it never reaches the presenter that sent the event.
     */
    @Override
    public void onPlaybackEvent(PlaybackEvent2 playbackEvent2) {
        Intrinsics.checkNotNullParameter(playbackEvent2, "event");
        try {
            WordViewUpdater wordViewUpdater = this.viewUpdater;
            if (wordViewUpdater == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewUpdater");
                wordViewUpdater = null;
            }
            wordViewUpdater.handlePlaybackEvent(playbackEvent2);
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, false, false, 2, null);
        }
    }

    /**
     * Schedules on the sound bar's message queue; if the sound bar cannot be found, the runnable
     * is silently dropped.
     */
    @Override
    public void postDelayed(Runnable runnable, long j) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        View view = getSoundBarView();
        if (view != null) {
            view.postDelayed(runnable, j);
        }
    }

    /**
     * Ties observers to the view's lifetime rather than the fragment's; getViewLifecycleOwner
     * throws when no view exists.
     */
    @Override
    public LifecycleOwner getLifecycleOwner() {
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        return viewLifecycleOwner;
    }

    /**
     * The presenter is built before any view exists and holds the fragment only through a
     * WeakReference; init receives the arguments bundle, which may be null.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.presenter = new WordPlaybackPresenter(new WeakReference(this), getWordCallback());
        this.presenter.init(getArguments());
    }

    /**
     * The presenter is paused first, then the updater, and the base class last.
     */
    @Override
    public void onPause() {
        SoundBarPresenter soundBarPresenter = this.presenter;
        if (soundBarPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            soundBarPresenter = null;
        }
        soundBarPresenter.onPause();
        WordViewUpdater wordViewUpdater = this.viewUpdater;
        if (wordViewUpdater == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewUpdater");
            wordViewUpdater = null;
        }
        wordViewUpdater.pause();
        super.onPause();
    }

    /**
     * The reverse of onPause: the base class first, then the updater, then the presenter.
     */
    @Override
    public void onResume() {
        super.onResume();
        WordViewUpdater wordViewUpdater = this.viewUpdater;
        SoundBarPresenter soundBarPresenter = null;
        if (wordViewUpdater == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewUpdater");
            wordViewUpdater = null;
        }
        wordViewUpdater.resume();
        SoundBarPresenter soundBarPresenter2 = this.presenter;
        if (soundBarPresenter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        } else {
            soundBarPresenter = soundBarPresenter2;
        }
        soundBarPresenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        SoundBarPresenter soundBarPresenter = this.presenter;
        if (soundBarPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            soundBarPresenter = null;
        }
        soundBarPresenter.onStop2();
    }

    @Override
    public void onStop() {
        super.onStop();
        SoundBarPresenter soundBarPresenter = this.presenter;
        if (soundBarPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            soundBarPresenter = null;
        }
        soundBarPresenter.onStart();
    }

    /**
     * The updater is built after super.onViewCreated so the view hierarchy exists when bind runs;
     * attachActivity comes only after binding.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        WeakReference weakReference = new WeakReference(this);
        SoundBarPresenter soundBarPresenter = this.presenter;
        SoundBarPresenter soundBarPresenter2 = null;
        if (soundBarPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            soundBarPresenter = null;
        }
        this.viewUpdater = new WordViewUpdater(weakReference, soundBarPresenter);
        this.viewUpdater.bind();
        SoundBarPresenter soundBarPresenter3 = this.presenter;
        if (soundBarPresenter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        } else {
            soundBarPresenter2 = soundBarPresenter3;
        }
        soundBarPresenter2.attachActivity(getActivity());
    }

    /**
     * Same contract as onPlaybackEvent: failures while applying data are logged, not thrown.
     */
    @Override
    public void setWordData(WordViewData wordViewData) {
        Intrinsics.checkNotNullParameter(wordViewData, "wordViewData");
        try {
            WordViewUpdater wordViewUpdater = this.viewUpdater;
            if (wordViewUpdater == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewUpdater");
                wordViewUpdater = null;
            }
            wordViewUpdater.updateWordData(wordViewData);
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, false, false, 2, null);
        }
    }

    /**
     * The index and callback go to the shared dialog helper unchanged, with the activity as
     * context and false as the fourth argument.
     */
    @Override
    public void showLearning(LearningData learningData, int i, Function0 callback) {
        Intrinsics.checkNotNullParameter(learningData, "learningData");
        Intrinsics.checkNotNullParameter(callback, "callback");
        LearningDialogs.helper.showLearning(getActivity(), learningData, i, false, callback);
    }

    /**
     * Searches only inside this fragment's root view; returns null before the view is created or
     * after it is destroyed.
     */
    @Override
    public View findViewById(int i) {
        View view = getView();
        if (view != null) {
            return view.findViewById(i);
        }
        return null;
    }

    /**
     * Found through the binding root, so it works for either layout as long as the id exists.
     */
    @Override
    public SoundBarView getSoundBarView() {
        return (SoundBarView) getBinding().getRoot().findViewById(R.id.word_sound_bar);
    }
}
