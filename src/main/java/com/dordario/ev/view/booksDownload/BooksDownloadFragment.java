/*
 * Shows a screen for downloading books, driven by a presenter. onCreate builds the presenter with
 * a weak reference to the fragment. onViewCreated then gives it the fragment arguments and the
 * hosting activity, and wires up the back button. The fragment implements the ProgressView2
 * callbacks: showList, showError, setLoading and hideLoading. The presenter field is set in
 * onCreate, and every read of it throws an uninitialised-property exception if it runs earlier.
 * Unless an answer is selected, back navigation sets the result to -1 and closes the host.
 */
package com.dordario.ev.view.booksDownload;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.base.BaseActivity;
import com.dordario.ev.view.user.LoginActivity;

import java.lang.ref.WeakReference;

import com.mikepenz.iconics.IconicsDrawable;
import unnamed.ViewExtensionsKt;
import kotlin.jvm.functions.Function0;
import com.mikepenz.iconics.typeface.IIcon;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ImageUtilsKt;
import unnamed.ExerciseQuestionView;
import unnamed.ContextExtensionsKt;
import unnamed.ProgressView2;
import unnamed.DialogExtensionsKt;
import unnamed.FragmentBooksDownloadBinding;
import unnamed.BooksDownloadAdapter;
import kotlin.Unit;
import unnamed.BaseFragment;
import unnamed.BooksDownloadPresenter;
import unnamed.IconStyle;
import kotlin.jvm.internal.Lambda;

public final class BooksDownloadFragment extends BaseFragment<FragmentBooksDownloadBinding> implements ProgressView2 {

    /**
     * Declared as ExerciseQuestionView but set to a BooksDownloadPresenter in onCreate. It is null
     * until then.
     */
    private ExerciseQuestionView presenter;

    /**
     * Builds the icon only while the fragment is attached to an activity. When detached, it passes
     * null to setIcon instead.
     */
    private final void applyIcon(IconStyle state) {
        FragmentActivity activity = this.getActivity();
        IconicsDrawable icon;
        if (activity != null) {
            Context context = activity;
            icon = this.createIcon(context, state.getIcon(), state.getIconSize());
        } else {
            icon = null;
        }

        ((FragmentBooksDownloadBinding) this.getBinding()).booksDownloadIcon.setIcon(icon);
    }

    /**
     * Starts from the shared icon builder for the given icon, then applies the padding and the
     * requested dp size through IconSizeApplier.
     */
    private final IconicsDrawable createIcon(Context context, IIcon source, int size) {
        return ImageUtilsKt.newIconBuilder(context, source).apply(new IconSizeApplier(size));
    }

    @Override
    public boolean onBackPressed() {
        ExerciseQuestionView presenter = this.presenter;
        if (presenter == null) {
            // This throws, so the null assignment after it is never reached. Each read of the
            // presenter below is guarded the same way.
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }

        // If an answer is selected, the press is consumed with no result set and no navigation.
        if (presenter.isAnswerSelected()) {
            return true;
        }

        Activity activity = this.getBaseActivity();
        if (activity != null) {
            // -1 is Activity.RESULT_OK. It is set before the host closes so that the caller
            // receives it.
            activity.setResult(-1);
        }

        // A LoginActivity host is finished directly. Any other host gets the base activity's
        // animated exit. Neither happens if the fragment is detached.
        if (this.getActivity() instanceof LoginActivity) {
            FragmentActivity loginActivity = this.getActivity();
            if (loginActivity != null) {
                loginActivity.finish();
            }
        } else {
            BaseActivity baseActivity = this.getBaseActivity();
            if (baseActivity != null) {
                baseActivity.exitWithAnimation();
            }
        }

        // Every path returns true, so the press is never passed on to default back handling.
        return true;
    }

    @Override
    public FragmentBooksDownloadBinding inflateBinding(ViewGroup container) {
        LayoutInflater inflater = this.getLayoutInflater();
        FragmentBooksDownloadBinding binding = FragmentBooksDownloadBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    private final void setBackButtonVisible(boolean visible) {
        TextView backButton = ((FragmentBooksDownloadBinding) this.getBinding()).booksDownloadBackButton;
        Intrinsics.checkNotNullExpressionValue(backButton, "booksDownloadBackButton");
        ViewExtensionsKt.setVisibleOrGone(backButton, visible);
    }

    private final void setStatusText(int textResId) {
        ((FragmentBooksDownloadBinding) this.getBinding()).booksDownloadStatusText.setText(textResId);
    }

    /**
     * The on-screen button ends in onBackPressed as well, so it shares the answer check and the
     * exit logic with the system back key.
     */
    private final void bindBackButton() {
        BooksDownloadFragment fragment = this;
        ((FragmentBooksDownloadBinding) this.getBinding()).booksDownloadBackButton.setOnClickListener(view -> onBackButtonClicked(fragment, view));
    }

    private static final void onBackButtonClicked(BooksDownloadFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.onBackPressed();
    }

    /**
     * Static accessor that lets DialogConfirmAction read the private field. It returns null before
     * onCreate.
     */
    public static final ExerciseQuestionView getPresenter(BooksDownloadFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void showList(BooksDownloadAdapter adapter) {
        // The list is marked fixed-size before the adapter is set, so changes to its contents do
        // not force the list itself to be laid out again.
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        ((FragmentBooksDownloadBinding) this.getBinding()).booksDownloadList.setHasFixedSize(true);
        ((FragmentBooksDownloadBinding) this.getBinding()).booksDownloadList.setAdapter(adapter);
    }

    @Override
    public void showError(IconStyle state) {
        // Applies one IconStyle to all three widgets: icon, message text and back-button
        // visibility.
        Intrinsics.checkNotNullParameter(state, "state");
        this.applyIcon(state);
        this.setStatusText(state.getMessageResId());
        this.setBackButtonVisible(state.isBackButtonVisible());
    }

    @Override
    public void setLoading(boolean loading) {
        // The loading flag is passed straight to the orientation lock. Nothing happens when no
        // activity is attached.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ContextExtensionsKt.setOrientationLock(activity, loading);
        }
    }

    @Override
    public void hideLoading() {
        // Instead of hiding anything itself, this shows a confirmation dialog whose confirm action
        // resets the presenter's view.
        DialogExtensionsKt.showFragmentConfirmDialog(this, new DialogConfirmAction(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in the constructor. The weak reference lets the fragment be
        // collected even if the presenter outlives it.
        this.presenter = new BooksDownloadPresenter(new WeakReference<>(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ExerciseQuestionView presenter = this.presenter;
        ExerciseQuestionView fallback = null;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }

        // getArguments() is null when no arguments were set. The order is restoreState, then
        // attachActivity, then the back-button listener.
        presenter.restoreState(this.getArguments());
        // Read and checked again because each access to the late-initialised field is guarded
        // separately.
        presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = fallback;
        }

        presenter.attachActivity(this.getActivity());
        this.bindBackButton();
    }

    /**
     * Function0 run by the confirm dialog. It resets the presenter's view and returns Unit.
     */
    private static final class DialogConfirmAction extends Lambda implements Function0 {

        private final BooksDownloadFragment fragment;

        public DialogConfirmAction(BooksDownloadFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            ExerciseQuestionView presenter = BooksDownloadFragment.getPresenter(this.fragment);
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                presenter = null;
            }
            presenter.resetView();
            return Unit.INSTANCE;
        }

    }
}
