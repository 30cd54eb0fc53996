/*
 * Search screen with a toolbar text field, a results list, an empty-state view and a progress bar;
 * it hands the search logic to a suggestions presenter created in onCreate. onCreateView sets up
 * the clear icon and back button and hides the empty view. onViewCreated then focuses the field
 * after a short delay, attaches the presenter's touch, focus, text and editor listeners, and asks
 * the presenter to restore state from the arguments. The presenter drives the screen back through
 * the view methods, each of which routes its work through runOnActivityUi. In onDestroy the
 * presenter is cleaned up before the superclass runs.
 */
package com.dordario.ev.view.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.view.base.BaseActivity;
import com.dordario.ev.view.widgets.EmptyView;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import unnamed.BaseFragment;
import androidx.core.content.ContextCompat;
import unnamed.ContextExtensionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ImageUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SearchContractView;
import unnamed.SearchFragmentBinding;
import unnamed.SearchPresenter;
import unnamed.SearchSuggestionsPresenter;
import unnamed.ViewExtensionsKt;

public final class SearchFragment extends BaseFragment<SearchFragmentBinding> implements SearchContractView {
    public static final Companion companion = new Companion(null);
    /**
     * Set in onCreate and read by every later lifecycle step; reading it while still null goes to
     * the uninitialized-property exception.
     */
    private SearchPresenter presenter;
    /**
     * Kept after building so the icon can be hidden and shown again as the text changes; stays
     * null if no activity was attached when it was built.
     */
    private Drawable clearDrawable;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final void applyClearIcon(EditText editText) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The styler sets size and color on the drawable before its intrinsic size is read for the
        // bounds.
        Drawable icon = ImageUtilsKt.iconWithBareStyle(
            activity,
            GoogleMaterial.Icon.gmd_close
        ).apply(ClearIconStyler.INSTANCE);

        clearDrawable = icon;

        // Bounds must be set because setCompoundDrawablesRelative, unlike the intrinsic-bounds
        // variant, draws with whatever bounds the drawable already has.
        icon.setBounds(
            0,
            0,
            clearDrawable.getIntrinsicWidth(),
            clearDrawable.getIntrinsicHeight()
        );

        editText.setCompoundDrawablesRelative(
            null,
            null,
            clearDrawable,
            null
        );
    }


    private final void attachListeners(EditText editText) {
        SearchPresenter searchPresenter = presenter;

        if (searchPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            searchPresenter = null;
        }

        // Touch, focus and text changes are all handled by listeners the presenter supplies; the
        // fragment only attaches them to the field.
        editText.setOnTouchListener(searchPresenter.getTouchListener());

        editText.setOnFocusChangeListener(searchPresenter.getFocusChangeListener());

        searchPresenter.attachTextWatcher(editText);
        bindEditorAction(editText);
    }

    private final void configureEmptyView() {
        ((SearchFragmentBinding) getBinding())
            .searchEmptyLayout
            .setSummaryTextColor(2131099739);
    }

    private final void bindEditorAction(EditText editText) {
        // Returns true only for the search action, so other actions fall through to default
        // handling; the query is the field's current text.
        editText.setOnEditorActionListener((view, actionId, event) -> {
            boolean handled = false;

            // EditorInfo.IME_ACTION_SEARCH
            if (actionId == 3) {

                // The result stays true even when the view is not an EditText, so the search
                // action is consumed without a query.
                if (view instanceof EditText) {
                    SearchPresenter p = presenter;

                    if (p == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        p = null;
                    }

                    p
                        .search(
                            ((EditText) view)
                                .getText()
                                .toString()
                        );
                }

                handled = true;
            }

            return handled;
        });
    }


    /**
     * The icon is first attached and then cleared at once if the field starts empty, leaving the
     * stored drawable ready for restoreClearIcon.
     */
    private final void setupSearchField(EditText editText) {
        applyClearIcon(editText);
        updateClearIcon(editText);
    }

    private final void updateClearIcon(EditText editText) {
        CharSequence text = editText.getText();

        // Shows the stored icon only when there is text: null or "" gives no icon, while "a" shows
        // it.
        Drawable icon =
            (text == null || text.length() == 0)
                ? null
                : clearDrawable;

        editText.setCompoundDrawablesRelative(
            null,
            null,
            icon,
            null
        );
    }

    @Override
    public void dismissSearch() {
        // Like every view method below, the UI change is routed through runOnActivityUi rather
        // than touching views directly.
        ContextExtensionsKt.runOnActivityUi(this, () -> {
            ((SearchFragmentBinding) getBinding()).toolbarLayout.toolbarSearchEditText.clearFocus();
        });
    }


    @Override
    public void setToolbarColor(int colorRes) {
        ContextExtensionsKt.runOnActivityUi(this, () -> {
            View view = getView();
            if (view != null) {
                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
            }
        });
    }

    @Override
    public void showEmptyState() {
        ContextExtensionsKt.runOnActivityUi(this, () -> {
            EmptyView emptyView = ((SearchFragmentBinding) getBinding()).searchEmptyLayout;
            ViewExtensionsKt.setGone(emptyView);
            RecyclerView recyclerView = ((SearchFragmentBinding) getBinding()).searchRecyclerView;
            ViewExtensionsKt.setVisible(recyclerView);
        });
    }

    @Override
    public void restoreClearIcon() {
        ContextExtensionsKt.runOnActivityUi(this, () -> {
            EditText editText = ((SearchFragmentBinding) getBinding()).toolbarLayout.toolbarSearchEditText;
            updateClearIcon(editText);
        });
    }

    @Override
    public void setLoading(boolean visible) {
        ContextExtensionsKt.runOnActivityUi(this, () -> {
            ProgressBar progress = ((SearchFragmentBinding) getBinding()).progressLayout.progress;
            ViewExtensionsKt.setVisibleOrGone(progress, visible);
        });
    }

    @Override
    public void setSearchQuery(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        ContextExtensionsKt.runOnActivityUi(this, () -> {
            ((SearchFragmentBinding) getBinding()).toolbarLayout.toolbarSearchEditText.setText(text);
        });
    }

    @Override
    public void showKeyboard() {
        ContextExtensionsKt.runOnActivityUi(this, () -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ContextExtensionsKt.showKeyboard(activity);
            }
        });
    }

    @Override
    public SearchFragmentBinding createBinding(ViewGroup parent) {
        SearchFragmentBinding binding = SearchFragmentBinding.inflate(getLayoutInflater(), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public void hideKeyboard() {
        ContextExtensionsKt.runOnActivityUi(this, () -> {
            View view = getView();
            if (view != null) {
                Context context = view.getContext();
                if (context != null) {
                    // Needs both an attached view and its context; otherwise the keyboard is left
                    // as it is.
                    ContextExtensionsKt.hideKeyboard(context, view);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        // The presenter receives only a weak reference to this fragment.
        presenter = new SearchSuggestionsPresenter(new WeakReference<>(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Binding fields are read only after the superclass call has built the root view.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        EditText editText = ((SearchFragmentBinding) getBinding()).toolbarLayout.toolbarSearchEditText;
        Intrinsics.checkNotNullExpressionValue(editText, "toolbarSearchEditText");
        setupSearchField(editText);
        ((SearchFragmentBinding) getBinding()).toolbarLayout.backButton.setOnClickListener((View.OnClickListener) (View v) -> {
            hideKeyboard();
            dismissSearch();
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        EmptyView emptyView = ((SearchFragmentBinding) getBinding()).searchEmptyLayout;
        Intrinsics.checkNotNullExpressionValue(emptyView, "searchEmptyLayout");
        // The empty view starts hidden; showEmptyResult is what makes it visible.
        ViewExtensionsKt.setGone(emptyView);
        return root;
    }

    @Override
    public void onDestroy() {
        SearchPresenter p = presenter;
        if (p == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            p = null;
        }
        // The presenter is cleaned up before the superclass teardown.
        p.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((SearchFragmentBinding) getBinding()).toolbarLayout.toolbarSearchEditText.postDelayed(() -> {
            ((SearchFragmentBinding) getBinding()).toolbarLayout.toolbarSearchEditText.requestFocus();
            showKeyboard();
        }, 100L);

        ((SearchFragmentBinding) getBinding()).searchRecyclerView.setHasFixedSize(true);
        EditText editText = ((SearchFragmentBinding) getBinding()).toolbarLayout.toolbarSearchEditText;
        Intrinsics.checkNotNullExpressionValue(editText, "toolbarSearchEditText");
        // Listeners are attached before restoreState, so any text the presenter sets during the
        // restore already reaches its watcher.
        attachListeners(editText);
        SearchPresenter p = presenter;
        if (p == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            p = null;
        }
        p.restoreState(getActivity(), getArguments());
        configureEmptyView();
    }

    @Override
    public void setResultsAdapter(RecyclerView.Adapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        ContextExtensionsKt.runOnActivityUi(this, () -> {
            ((SearchFragmentBinding) getBinding()).searchRecyclerView.setAdapter(adapter);
        });
    }

    @Override
    public void showEmptyResult(String resultText) {
        Intrinsics.checkNotNullParameter(resultText, "resultText");
        ContextExtensionsKt.runOnActivityUi(this, () -> {
            EmptyView emptyView = ((SearchFragmentBinding) getBinding()).searchEmptyLayout;
            ViewExtensionsKt.setVisible(emptyView);
            RecyclerView recyclerView = ((SearchFragmentBinding) getBinding()).searchRecyclerView;
            ViewExtensionsKt.setGone(recyclerView);
            // Wraps the text in quotes and spaces, so "cat" becomes ' cat '; the one-element array
            // is passed as the format arguments.
            String summary = String.format("' %s '", Arrays.copyOf(new Object[]{resultText}, 1));
            ((SearchFragmentBinding) getBinding()).searchEmptyLayout.setSummaryText(summary);
        });
    }

    @Override
    public boolean onBackPressed() {
        // Shows the activity's bottom bar again before the base class handles back; the result
        // comes from the superclass.
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.showBottomBar();
        }
        return super.onBackPressed();
    }
}
