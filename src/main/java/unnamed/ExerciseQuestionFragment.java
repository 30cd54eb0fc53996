/*
 * Fragment that shows one exercise question, with a title and a single answer button, and hands
 * all behaviour to a presenter created in onCreate. Lifecycle calls are forwarded in order:
 * onViewCreated restores state from the arguments, attaches the activity and wires the button;
 * onStart and onStop report visibility; a tap calls onResumed. The presenter writes back through
 * setMessage, setMessageRes and setTitleRes, which update the binding, so these must only be
 * called while a view exists.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.exercise.ExerciseActivity;

import java.lang.ref.WeakReference;

public final class ExerciseQuestionFragment extends BaseFragment<FragmentExerciseQuestionBinding> implements MessageView {
    /**
     * Set in onCreate; each read checks for null and throws the Kotlin uninitialized-property
     * exception, so lifecycle calls made before onCreate fail loudly.
     */
    private StatefulView presenter;

    private final void setupClickListener() {
        // The fragment is captured here and passed to the static handler, which needs it to reach
        // the presenter at tap time.
        ExerciseQuestionFragment fragment = this;
        ((FragmentExerciseQuestionBinding) this.getBinding()).exerciseFragmentQuestionButton.setOnClickListener((view) -> onAnswerClicked(fragment, view));
    }

    /**
     * Button taps go only to presenter.onResumed; the clicked View is not used.
     */
    private static final void onAnswerClicked(ExerciseQuestionFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        StatefulView presenter = this$0.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }
        presenter.onResumed();
    }

    @Override
    public FragmentExerciseQuestionBinding createBinding(ViewGroup parent) {
        // attachToParent is false because the fragment machinery adds the returned view to the
        // container itself.
        FragmentExerciseQuestionBinding c = FragmentExerciseQuestionBinding.inflate(this.getLayoutInflater(), parent, false);
        Intrinsics.checkNotNullExpressionValue(c, "inflate(...)");
        return c;
    }

    @Override
    public void setTitleRes(int titleId) {
        ((FragmentExerciseQuestionBinding) this.getBinding()).exerciseFragmentQuestionButton.setBackgroundResource(titleId);
    }

    @Override
    public FrameLayout getRootLayout() {
        FrameLayout r = ((FragmentExerciseQuestionBinding) this.getBinding()).exerciseFragmentQuestionLayout;
        Intrinsics.checkNotNullExpressionValue(r, "exerciseFragmentQuestionLayout");
        return r;
    }

    @Override
    public void setMessageRes(int messageId) {
        ((FragmentExerciseQuestionBinding) this.getBinding()).exerciseFragmentQuestionButton.setText(messageId);
    }

    @Override
    public androidx.lifecycle.LifecycleOwner getPresenter() {
        // Returns the view's lifecycle owner so observers stop with the view rather than the
        // fragment; getViewLifecycleOwner throws if no view has been created.
        androidx.lifecycle.LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "getViewLifecycleOwner(...)");
        return lifecycleOwner;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = this.getActivity();
        ExerciseActivity exerciseActivity;
        // When hosted by any other activity, exercisePresenter stays null and the presenter is
        // built without a host presenter.
        if (activity instanceof ExerciseActivity) {
            exerciseActivity = (ExerciseActivity) activity;
        } else {
            exerciseActivity = null;
        }
        ExerciseHost exercisePresenter = null;
        if (exerciseActivity != null) {
            exercisePresenter = exerciseActivity.getPresenter();
        }

        // The fragment is held weakly so the presenter does not keep a destroyed fragment alive.
        this.presenter = new UnitPresenterFragment(new WeakReference<>(this), exercisePresenter);
    }

    @Override
    public void onStart() {
        super.onStart();
        StatefulView presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }
        presenter.onViewStarted();
    }

    @Override
    public void onStop() {
        StatefulView presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }
        // The presenter is told before super.onStop, while the fragment is still in the started
        // state.
        presenter.onViewStopped();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        StatefulView presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }

        // getArguments may be null when none were set; it is passed to restoreState unchanged.
        presenter.restoreState(this.getArguments());
        presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }

        presenter.attachActivity(this.getActivity());
        // The listener is attached last, after state and activity are in place, so a tap always
        // reaches a prepared presenter.
        this.setupClickListener();
    }

    @Override
    public void setMessage(Spanned title) {
        Intrinsics.checkNotNullParameter(title, "title");
        ((FragmentExerciseQuestionBinding) this.getBinding()).exerciseFragmentQuestionTitle.setText(title);
    }
}
