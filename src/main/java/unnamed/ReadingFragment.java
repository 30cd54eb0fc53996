/*
 * Serves as the view side of a ReadingPresenter for reading and editing an entry. onCreate finds
 * the presenter through the hosting UnitActivity and attaches itself to it. onViewCreated notifies
 * the presenter and then wires the buttons, toolbar and sound controls to presenter calls, and the
 * start, stop, resume and pause callbacks are passed on to it. The EntryEditView methods let the
 * presenter set texts, sizes, visibility and animations on the ReadingBinding views. Each
 * presenter call is null-checked, because the lookup gives null whenever the host or a link in its
 * chain is missing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.base.BaseActivity;
import com.dordario.ev.view.unit.UnitActivity;
import com.dordario.ev.view.widgets.wordSoundBar.SoundBarListener;
import com.dordario.ev.view.widgets.wordSoundBar.SoundBarView;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.iconics.view.IconicsTextView;

import java.lang.ref.WeakReference;

public final class ReadingFragment extends PresenterFragment<ReadingPresenter, ReadingBinding> implements EntryEditView {
    private final int layoutId = 2131361899;

    /**
     * Both buttons get plain, unthrottled listeners that make the same onButtonClicked call, so
     * the presenter cannot tell which one was pressed.
     */
    private final void bindClickListeners() {
        final ReadingFragment readingFragment = this;
        ((ReadingBinding) getBinding()).firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReadingFragment.onFirstButtonClick(readingFragment, view);
            }
        });
        ((ReadingBinding) getBinding()).secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReadingFragment.onSecondButtonClick(readingFragment, view);
            }
        });
    }

    private static final void onFirstButtonClick(ReadingFragment fragment, View view) {
        ReadingPresenter presenter = (ReadingPresenter) fragment.getPresenter();
        if (presenter != null) {
            presenter.onButtonClicked();
        }
    }

    private static final void onSecondButtonClick(ReadingFragment fragment, View view) {
        ReadingPresenter presenter = (ReadingPresenter) fragment.getPresenter();
        if (presenter != null) {
            presenter.onButtonClicked();
        }
    }

    /**
     * Wires the edit toolbar's cancel, submit and delete buttons to the matching presenter calls
     * through throttled handlers. Each callback looks the presenter up when clicked, not when
     * bound, so it always reaches whatever presenter is current at that moment.
     */
    private final void bindToolbarActions() {
        IconicsTextView iconicsTextView = ((ReadingBinding) getBinding()).editToolbar.cancelButton;
        // Uses the $default variant with 0L, as do the other toolbar buttons and the sound button;
        // only the translate button passes an explicit interval, 250L.
        ViewExtensionsKt.onClickThrottled$default(iconicsTextView, 0L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onInvoke();
                return Unit.INSTANCE;
            }

            public final void onInvoke() {
                ReadingPresenter presenter = ReadingFragment.getPresenter(ReadingFragment.this);
                if (presenter != null) {
                    presenter.onEditCancel();
                }
            }
        }, 1, null);
        IconicsTextView iconicsTextView2 = ((ReadingBinding) getBinding()).editToolbar.submitButton;
        ViewExtensionsKt.onClickThrottled$default(iconicsTextView2, 0L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onInvoke();
                return Unit.INSTANCE;
            }

            public final void onInvoke() {
                ReadingPresenter presenter = ReadingFragment.getPresenter(ReadingFragment.this);
                if (presenter != null) {
                    presenter.onEditSubmit();
                }
            }
        }, 1, null);
        IconicsTextView iconicsTextView3 = ((ReadingBinding) getBinding()).editToolbar.deleteButton;
        ViewExtensionsKt.onClickThrottled$default(iconicsTextView3, 0L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onInvoke();
                return Unit.INSTANCE;
            }

            public final void onInvoke() {
                ReadingPresenter presenter = ReadingFragment.getPresenter(ReadingFragment.this);
                if (presenter != null) {
                    presenter.onEditDelete();
                }
            }
        }, 1, null);
    }

    /**
     * Wires the sound and translate buttons the same way. When a presenter exists and offers a
     * SoundBarListener, it hands that listener to the sound bar; otherwise the bar's listener is
     * left untouched.
     */
    private final void bindSoundAndTranslate() {
        MaterialCardView materialCardView = ((ReadingBinding) getBinding()).soundSection.soundButton;
        ViewExtensionsKt.onClickThrottled$default(materialCardView, 0L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onInvoke();
                return Unit.INSTANCE;
            }

            public final void onInvoke() {
                ReadingPresenter presenter = ReadingFragment.getPresenter(ReadingFragment.this);
                if (presenter != null) {
                    presenter.onSoundClicked();
                }
            }
        }, 1, null);
        MaterialCardView materialCardView2 = ((ReadingBinding) getBinding()).soundSection.translateButton;
        ViewExtensionsKt.onClickThrottled(materialCardView2, 250L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onInvoke();
                return Unit.INSTANCE;
            }

            public final void onInvoke() {
                ReadingPresenter presenter = ReadingFragment.getPresenter(ReadingFragment.this);
                if (presenter != null) {
                    presenter.onTranslateClicked();
                }
            }
        });
        // The presenter is read once here, at bind time, unlike the click callbacks, which read it
        // on every click.
        ReadingPresenter readingPresenter = (ReadingPresenter) getPresenter();
        if (readingPresenter != null) {
            SoundBarListener soundBarListener = readingPresenter.getSoundBarListener();
            if (soundBarListener != null) {
                ((ReadingBinding) getBinding()).soundSection.soundBar.setOnEventUpdateListener(soundBarListener);
            }
        }
    }

    /**
     * Exposes the same sound button that bindSoundAndTranslate throttles, so the presenter can
     * reach it directly.
     */
    @Override
    public View getSoundButton() {
        return ((ReadingBinding) getBinding()).soundSection.soundButton;
    }

    /**
     * Steps both buttons back together so they stay on matching children; showNextViews mirrors
     * this.
     */
    @Override
    public void showPreviousViews() {
        ((ReadingBinding) getBinding()).secondButton.showPrevious();
        ((ReadingBinding) getBinding()).firstButton.showPrevious();
    }

    @Override
    public TextView getContentView() {
        TextView textView = ((ReadingBinding) getBinding()).content;
        return textView;
    }

    /**
     * Every text-size setter here passes the same unit constant 2 to setTextSize, so all sizes
     * from the presenter are read in that one unit.
     */
    @Override
    public void setTranslationTextSize(float f) {
        ((ReadingBinding) getBinding()).contentTranslate.setTextSize(2, f);
    }

    @Override
    public ImageView getIconView() {
        return ((ReadingBinding) getBinding()).iconView;
    }

    /**
     * Animates the whole sound section root instead of setting its visibility; both directions use
     * the same 30f argument.
     */
    @Override
    public void setTopBarVisible(boolean z) {
        if (z) {
            ConstraintLayout root = ((ReadingBinding) getBinding()).soundSection.getRoot();
            ViewFadeAnimations.fadeInAndSlide(root, 30.0f);
            return;
        }
        ConstraintLayout root2 = ((ReadingBinding) getBinding()).soundSection.getRoot();
        ViewFadeAnimations.fadeOutAndSlide(root2, 30.0f);
    }

    @Override
    public void setTitleTranslationTextSize(float f) {
        ((ReadingBinding) getBinding()).titleTranslation.setTextSize(2, f);
    }

    @Override
    public void setTitleTranslationText(String text) {
        ((ReadingBinding) getBinding()).titleTranslation.setText(text);
    }

    /**
     * Turns a null Editable into the empty string, so callers never receive null; typed "cat"
     * comes back as "cat", and no text comes back as "".
     */
    @Override
    public String getInputText() {
        Editable text = ((ReadingBinding) getBinding()).inputField.getText();
        String obj = text != null ? text.toString() : null;
        return obj == null ? "" : obj;
    }

    @Override
    public void setContentSpannable(Spannable text) {
        ((ReadingBinding) getBinding()).content.setText(text);
    }

    /**
     * Passes false for attach-to-parent: the container only supplies layout parameters, and the
     * fragment framework adds the returned root itself.
     */
    @Override
    public ReadingBinding inflateBinding(ViewGroup container) {
        ReadingBinding inflate = ReadingBinding.inflate(getLayoutInflater(), container, false);
        return inflate;
    }

    /**
     * Builds the reading destination with -1 as its third argument and navigates through the host
     * activity's NavController. A missing host activity or controller makes this do nothing, and
     * an exception from navigation is logged through AppUtils instead of propagating.
     */
    @Override
    public void navigateToReading(int i, int i2, boolean z) {
        NavigationTarget navigationTarget = ReadingDirections.Companion.actionToReading(i, i2, -1, z);
        try {
            BaseActivity hostActivity = getHostActivity();
            if (hostActivity != null) {
                androidx.navigation.NavController navController = hostActivity.getNavController();
                if (navController != null) {
                    navController.navigate(navigationTarget);
                }
            }
        } catch (Exception e) {
            AppUtils.logErrorDefault$default(e, false, false, 2, null);
        }
    }

    /**
     * Translation texts use setVisibleOrGone, while the sound button uses setVisibleOrInvisible.
     */
    @Override
    public void setTranslationVisible(boolean z) {
        TextView textView = ((ReadingBinding) getBinding()).contentTranslate;
        ViewExtensionsKt.setVisibleOrGone(textView, z);
    }

    @Override
    public void setContentText(String text) {
        ((ReadingBinding) getBinding()).content.setText(text);
    }

    /**
     * Queues the runnable on the container view, so it runs on the UI thread after the delay.
     */
    @Override
    public void postDelayed(Runnable runnable, long j) {
        ((ReadingBinding) getBinding()).container.postDelayed(runnable, j);
    }

    @Override
    public void setContentTextSize(float f) {
        ((ReadingBinding) getBinding()).content.setTextSize(2, f);
    }

    @Override
    public TextView getTitleView() {
        return ((ReadingBinding) getBinding()).title;
    }

    /**
     * getViewLifecycleOwner throws when the fragment has no view. That exception is logged and
     * null is returned instead, so callers must handle null.
     */
    @Override
    public androidx.lifecycle.LifecycleOwner getLifecycleOwnerSafe() {
        androidx.lifecycle.LifecycleOwner lifecycleProvider;
        try {
            lifecycleProvider = getViewLifecycleOwner();
        } catch (Exception e) {
            AppUtils.logErrorDefault$default(e, false, false, 2, null);
            lifecycleProvider = null;
        }
        return lifecycleProvider;
    }

    /**
     * Does nothing when getView returns null.
     */
    @Override
    public void setKeepScreenOn(boolean z) {
        View view = getView();
        if (view != null) {
            view.setKeepScreenOn(z);
        }
    }

    @Override
    public void setToolbarVisible(boolean z) {
        if (z) {
            MaterialCardView root = ((ReadingBinding) getBinding()).editToolbar.getRoot();
            ViewFadeAnimations.fadeInAndSlide(root, 30.0f);
            return;
        }
        MaterialCardView root2 = ((ReadingBinding) getBinding()).editToolbar.getRoot();
        ViewFadeAnimations.fadeOutAndSlide(root2, 30.0f);
    }

    /**
     * Requires both a view and an attached activity; if either is null, the keyboard is left as it
     * is.
     */
    @Override
    public void hideKeyboard() {
        View view = getView();
        if (view != null && getActivity() != null) {
            FragmentActivity activity = getActivity();
            ContextExtensionsKt.hideKeyboard(activity, view);
        }
    }

    @Override
    public void setTitleTextSize(float f) {
        ((ReadingBinding) getBinding()).title.setTextSize(2, f);
    }

    /**
     * Resolves the presenter through UnitActivity.getPresenter, then getUnitPresenter, then
     * getReadingPresenter. A host of another type, or any null link, leaves the presenter null.
     * The presenter gets the fragment only through a WeakReference, which does not keep the
     * fragment from being garbage-collected.
     */
    @Override
    public void onCreate(Bundle bundle) {
        PlayerHostRef playerHostRef;
        UnitPresenter unitPresenter;
        super.onCreate(bundle);
        FragmentActivity activity = getActivity();
        UnitActivity unitActivity = activity instanceof UnitActivity ? (UnitActivity) activity : null;
        if (unitActivity == null || (playerHostRef = unitActivity.getPresenter()) == null) {
            playerHostRef = null;
        }
        ReadingPresenter unitReadingPresenter = null;
        if (playerHostRef != null && (unitPresenter = playerHostRef.getUnitPresenter()) != null) {
            unitReadingPresenter = unitPresenter.getReadingPresenter();
        }
        setPresenter(unitReadingPresenter);
        ReadingPresenter readingPresenter = (ReadingPresenter) getPresenter();
        if (readingPresenter != null) {
            readingPresenter.attachView(new WeakReference<>(this));
        }
    }

    /**
     * Calls checkDisposable on the sound bar before super.onPause, and onResume calls bindActions
     * after the presenter's onResume, so each resumed period is framed by those two calls.
     */
    @Override
    public void onPause() {
        ((ReadingBinding) getBinding()).soundSection.soundBar.checkDisposable();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ReadingPresenter fragmentPresenter = (ReadingPresenter) getPresenter();
        if (fragmentPresenter != null) {
            fragmentPresenter.onResume();
        }
        ((ReadingBinding) getBinding()).soundSection.soundBar.bindActions();
    }

    @Override
    public void onStart() {
        super.onStart();
        ReadingPresenter fragmentPresenter = (ReadingPresenter) getPresenter();
        if (fragmentPresenter != null) {
            fragmentPresenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ReadingPresenter fragmentPresenter = (ReadingPresenter) getPresenter();
        if (fragmentPresenter != null) {
            fragmentPresenter.onStop();
        }
    }

    /**
     * The presenter receives onViewCreated with the activity before any listener is wired. As a
     * result, bindSoundAndTranslate reads the presenter's SoundBarListener only after that call,
     * and all three bind methods rely on the binding already existing.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ReadingPresenter fragmentPresenter = (ReadingPresenter) getPresenter();
        if (fragmentPresenter != null) {
            fragmentPresenter.onViewCreated(getActivity());
        }
        bindClickListeners();
        bindToolbarActions();
        bindSoundAndTranslate();
    }

    /**
     * The sound button's visibility switches at once, while the translate button fades with the
     * same 30f animation the bars use.
     */
    @Override
    public void setSoundButtonVisible(boolean z) {
        MaterialCardView materialCardView = ((ReadingBinding) getBinding()).soundSection.soundButton;
        ViewExtensionsKt.setVisibleOrInvisible(materialCardView, z);
        if (z) {
            MaterialCardView materialCardView2 = ((ReadingBinding) getBinding()).soundSection.translateButton;
            ViewFadeAnimations.fadeInAndSlide(materialCardView2, 30.0f);
            return;
        }
        MaterialCardView materialCardView3 = ((ReadingBinding) getBinding()).soundSection.translateButton;
        ViewFadeAnimations.fadeOutAndSlide(materialCardView3, 30.0f);
    }

    /**
     * true calls hideWithTransition and false calls showWithTransition, each given the sound
     * button and the card view; the bar's own methods decide what happens to those views.
     */
    @Override
    public void setSoundBarActive(boolean z) {
        if (z) {
            SoundBarView soundBarView = ((ReadingBinding) getBinding()).soundSection.soundBar;
            MaterialCardView materialCardView = ((ReadingBinding) getBinding()).soundSection.soundButton;
            MaterialCardView materialCardView2 = ((ReadingBinding) getBinding()).cardView;
            soundBarView.hideWithTransition(materialCardView, materialCardView2);
            return;
        }
        SoundBarView soundBarView2 = ((ReadingBinding) getBinding()).soundSection.soundBar;
        MaterialCardView materialCardView3 = ((ReadingBinding) getBinding()).soundSection.soundButton;
        MaterialCardView materialCardView4 = ((ReadingBinding) getBinding()).cardView;
        soundBarView2.showWithTransition(materialCardView3, materialCardView4);
    }

    @Override
    public void setTitleTranslationVisible(boolean z) {
        TextView textView = ((ReadingBinding) getBinding()).titleTranslation;
        ViewExtensionsKt.setVisibleOrGone(textView, z);
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    /**
     * Applies the same null-to-empty rule as getInputText to the note's CharSequence.
     */
    @Override
    public String getNoteText() {
        CharSequence text = ((ReadingBinding) getBinding()).note.getText();
        String obj = text != null ? text.toString() : null;
        return obj == null ? "" : obj;
    }

    @Override
    public void setInputText(String text) {
        ((ReadingBinding) getBinding()).inputField.setText(text);
    }

    @Override
    public void setNoteText(String text) {
        ((ReadingBinding) getBinding()).note.setText(text);
    }

    /**
     * Advances both buttons together, mirroring showPreviousViews.
     */
    @Override
    public void showNextViews() {
        ((ReadingBinding) getBinding()).secondButton.showNext();
        ((ReadingBinding) getBinding()).firstButton.showNext();
    }

    @Override
    public SoundBarView getSoundBar() {
        SoundBarView soundBarView = ((ReadingBinding) getBinding()).soundSection.soundBar;
        return soundBarView;
    }

    @Override
    public void setTranslationText(String text) {
        ((ReadingBinding) getBinding()).contentTranslate.setText(text);
    }

    // Gives the click callbacks access to the fragment's presenter.
    public static final ReadingPresenter getPresenter(ReadingFragment fragment) {
        return (ReadingPresenter) fragment.getPresenter();
    }
}
