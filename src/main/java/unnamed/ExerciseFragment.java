/*
 * Shows a list of exercises inside a UnitActivity and swaps in an empty view when there is nothing
 * to show. The fragment does not build its presenter: in onCreate it takes the toolbar controller
 * from the host activity's unit presenter and gives it a weak reference back to the fragment. It
 * then attaches that presenter in onViewCreated and starts it in onStart. The presenter drives the
 * screen through the ExerciseListView methods: set the adapter, toggle the empty state, post
 * delayed work, open an exercise, or go back. Every presenter use is null-guarded, because the
 * host may provide none.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.view.base.BaseActivity;
import com.dordario.ev.view.exercise.ExerciseActivity;
import com.dordario.ev.view.unit.UnitActivity;
import com.dordario.ev.view.widgets.EmptyView;

import java.lang.ref.WeakReference;

public final class ExerciseFragment extends PresenterFragment<ScreenView, FragmentExerciseBinding> implements ExerciseListView {
    /**
     * Static accessor that lets the local click listener class reach the presenter; it returns
     * null when onCreate found no presenter.
     */
    public static final ScreenView presenterOf(ExerciseFragment exerciseFragment) {
        return (ScreenView) exerciseFragment.getPresenter();
    }

    private final void setupCtaButton() {
        final class CtaClickListener extends Lambda implements Function1 {
            CtaClickListener() {
                super(1);
            }

            /**
             * Tapping the empty view's call-to-action only asks the presenter to hide loading; the
             * tap is ignored when no presenter is set.
             */
            public final void onCtaClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ScreenView presenter = presenterOf(ExerciseFragment.this);
                if (presenter != null) {
                    presenter.hideLoading();
                }
            }

            @Override
            public Object invoke(Object obj) {
                onCtaClick((View) obj);
                return Unit.INSTANCE;
            }
        }
        ((FragmentExerciseBinding) getBinding()).exerciseEmptyView.setOnCtaButtonClickListener(new CtaClickListener());
    }

    @Override
    public void showAdapter(ExerciseAdapter exerciseAdapter) {
        Intrinsics.checkNotNullParameter(exerciseAdapter, "adapter");
        ((FragmentExerciseBinding) getBinding()).exerciseRecyclerView.setAdapter(exerciseAdapter);
    }

    @Override
    public void openExercise(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "args");
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            // Starts ExerciseActivity with the given arguments as extras and the fixed flags value
            // passed here. Nothing happens if the fragment has no BaseActivity.
            ContextExtensionsKt.startActivityWithExtras(activity, ExerciseActivity.class, bundle, 541065216);
        }
    }

    @Override
    public FragmentExerciseBinding inflateBinding(ViewGroup viewGroup) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        FragmentExerciseBinding binding = FragmentExerciseBinding.inflate(getLayoutInflater(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public void navigateBack() {
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            // Back navigation is handed to the activity's openToBuyClicked; without a BaseActivity
            // it does nothing.
            activity.openToBuyClicked();
        }
    }

    @Override
    public void postDelayed(Runnable runnable, long j) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        ((FragmentExerciseBinding) getBinding()).exerciseRecyclerView.postDelayed(runnable, j);
    }

    @Override
    public void setEmptyState(boolean z) {
        EmptyView emptyView = ((FragmentExerciseBinding) getBinding()).exerciseEmptyView;
        Intrinsics.checkNotNullExpressionValue(emptyView, "exerciseEmptyView");
        // The empty view and the list always have opposite visibility: true shows only the empty
        // view, and false shows only the list.
        ViewExtensionsKt.setVisibleOrGone(emptyView, z);
        RecyclerView recyclerView = ((FragmentExerciseBinding) getBinding()).exerciseRecyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "exerciseRecyclerView");
        ViewExtensionsKt.setVisibleOrGone(recyclerView, !z);
    }

    @Override
    public void onCreate(Bundle bundle) {
        PlayerHostRef playerHostRef;
        super.onCreate(bundle);
        FragmentActivity activity = getActivity();
        UnitPresenter unitPresenter = null;
        UnitActivity unitActivity = activity instanceof UnitActivity ? (UnitActivity) activity : null;
        // If any link in the chain is missing (a host that is not a UnitActivity, no presenter, or
        // no unit presenter), unitPresenter stays null and setPresenter receives null.
        if (!(unitActivity == null || (playerHostRef = unitActivity.getPresenter()) == null)) {
            unitPresenter = playerHostRef.getUnitPresenter();
        }
        setPresenter(unitPresenter != null ? unitPresenter.getToolbarController() : null);
        ScreenView screenView = (ScreenView) getPresenter();
        if (screenView != null) {
            // A weak reference lets the fragment be garbage-collected even while the presenter
            // still points at it.
            screenView.setActivityRef(new WeakReference<>(this));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ScreenView screenView = (ScreenView) getPresenter();
        if (screenView != null) {
            screenView.start();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ScreenView screenView = (ScreenView) getPresenter();
        if (screenView != null) {
            // attach runs after super.onViewCreated, and the CTA listener is wired last because it
            // reads the binding, which exists only once the view has been created.
            screenView.attach(getActivity());
        }
        setupCtaButton();
    }
}
