/*
 * Presenter for a screen of expandable FAQ groups. initialize attaches the activity, rebuilds the
 * expandable item manager from saved state, sets up the RecyclerView and loads content. Content
 * comes from preferences unless AppPreferences reports a newer version; otherwise it is fetched,
 * and the response is saved to preferences before being shown. Every load ends in setAdapterItems,
 * which wraps a group adapter through the manager and attaches both to the view's RecyclerView.
 * saveState and release pair with initialize, storing and freeing the manager's state.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExpandableListPresenter extends ActivityBoundPresenter implements RecyclerViewExpandableItemManager.OnGroupExpandListener, ExpandableListPresenterContract {
    /**
     * The view is reached only through this weak reference, so getPresenter may return null and
     * each use checks for it.
     */
    @NotNull
    private final WeakReference viewWeakReference;

    private RecyclerViewExpandableItemManager expandableItemManager;
    private RecyclerView.Adapter adapter;
    @NotNull
    public static final PresenterCompanion Companion = new PresenterCompanion((DefaultConstructorMarker)null);

    public ExpandableListPresenter(@NotNull WeakReference viewWeakReference) {
        super();
        Intrinsics.checkNotNullParameter(viewWeakReference, "viewWeakReference");
        this.viewWeakReference = viewWeakReference;
    }

    /**
     * Static bridge so the inner load callback can reach the private setAdapterItems.
     */
    public static final void updateFromItems(ExpandableListPresenter this$0, List $items) {
        this$0.setAdapterItems($items);
    }

    /**
     * Lets the load callback re-read the view each time it uses it; the result may be null once
     * the view is gone.
     */
    public static final ExpandableListView getPresenterView(ExpandableListPresenter this$0) {
        return (ExpandableListView)this$0.getPresenter();
    }

    /**
     * Runs when a group expands and scrolls that group into view. The dimension resource is passed
     * as the child height and 10dp in pixels as both margins. For example, density 2.0 gives 20
     * px, and density 1.33 gives 13.3, truncated to 13.
     */
    private final void applyItemSpacing(int groupPosition) {
        Context context = this.getActivity();
        // Without an attached activity there are no resources to read, so no scroll happens.
        if (context != null) {
            int bottom = context.getResources().getDimensionPixelSize(2131165484);
            int offset = (int)(context.getResources().getDisplayMetrics().density * 10);
            RecyclerViewExpandableItemManager manager = this.expandableItemManager;
            if (manager != null) {
                manager.scrollToGroup(groupPosition, bottom, offset, offset);
            }
        }
    }

    /**
     * Replaces the whole list. A new FaqGroupAdapter is built from the items, and the manager
     * wraps it.
     */
    private final void setAdapterItems(List items) {
        RecyclerView.Adapter groupAdapter = new FaqGroupAdapter(items);

        RecyclerViewExpandableItemManager manager = this.expandableItemManager;
        // If initialize has not created the manager yet, the adapter ends up null.
        this.adapter = manager != null ? manager.createWrappedAdapter(groupAdapter) : null;
        ExpandableListView view = (ExpandableListView)this.getPresenter();
        RecyclerView recyclerView;
        if (view != null) {
            recyclerView = view.getRecyclerView();
        } else {
            recyclerView = null;
        }

        // The adapter is set on the RecyclerView before the manager is attached to it. If there is
        // no view, nothing is attached, although this.adapter is still replaced.
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
            RecyclerViewExpandableItemManager itemManager = this.expandableItemManager;
            if (itemManager != null) {
                itemManager.attachRecyclerView(recyclerView);
            }
        }
    }

    private final void loadAdapterData() {
        // When no newer version is flagged, the cached copy is used and no request is made.
        if (!AppPreferences.INSTANCE.hasNewerVersion()) {
            this.loadFromPreferences();
        } else {
            this.loadFromServer();
        }

    }

    private final void loadFromPreferences() {
        ExpandableListView view = (ExpandableListView)this.getPresenter();
        if (view != null) {
            // The cached message is shown before the cached list is bound.
            view.showMessage(AppPreferencesNonBackup.instance.getFaqContentMessage());
        }

        this.setAdapterItems(AppPreferencesNonBackup.instance.getFaqContentList());
    }

    private final void loadFromServer() {
        ExpandableListView view = (ExpandableListView)this.getPresenter();
        if (view != null) {
            // The loading state set here is cleared first thing in the callback, whether or not
            // the fetch succeeded.
            view.setLoading(true);
        }

        // Receives the fetched HelpContent, or null on failure, through Kotlin's Function1
        // interface.
        final class LoadCallback extends Lambda implements Function1 {
            LoadCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                onResult((HelpContent)value);
                return Unit.INSTANCE;
            }

            public final void onResult(@Nullable HelpContent result) {
                ExpandableListView loadingView = ExpandableListPresenter.getPresenterView(ExpandableListPresenter.this);
                if (loadingView != null) {
                    loadingView.setLoading(false);
                }

                // On success, the items, message and version are stored in non-backup preferences,
                // which loadFromPreferences reads back on a later load. The message and items are
                // then shown.
                if (result != null) {
                    AppPreferencesNonBackup prefs = AppPreferencesNonBackup.instance;
                    prefs.setFaqContentList(result.getItems());
                    prefs.setFaqContentMessage(result.getMessage());
                    prefs.setHelpContentVersion(result.getVersion());
                    ExpandableListView messageView = ExpandableListPresenter.getPresenterView(ExpandableListPresenter.this);
                    if (messageView != null) {
                        messageView.showMessage(result.getMessage());
                    }

                    ExpandableListPresenter.updateFromItems(ExpandableListPresenter.this, result.getItems());
                } else {
                    // On failure, a message dialog with a fixed string resource is shown, and the
                    // previous list is left as it was.
                    ExpandableListView errorView = ExpandableListPresenter.getPresenterView(ExpandableListPresenter.this);
                    if (errorView != null) {
                        DialogHelper2.DialogPresets.showMessage(errorView, 2131952136, null, 2, null);
                    }
                }

            }
        }

        TicketApiClient.pollStatus(TicketApiClient.factory.getInstance(), 0, new LoadCallback(), 1, null);
    }

    /**
     * Turns off change animations and sets hasFixedSize to false. Both apply only when the view
     * and its RecyclerView exist.
     */
    private final void configureRecyclerView() {
        ExpandableListView view = (ExpandableListView)this.getPresenter();
        RecyclerView recyclerView;
        if (view != null) {
            recyclerView = view.getRecyclerView();
        } else {
            recyclerView = null;
        }

        if (recyclerView != null) {
            RefactoredDefaultItemAnimator animator = new RefactoredDefaultItemAnimator();
            animator.setSupportsChangeAnimations(false);
            recyclerView.setItemAnimator(animator);
        }

        if (recyclerView != null) {
            recyclerView.setHasFixedSize(false);
        }

    }

    @Override
    public void release() {
        RecyclerViewExpandableItemManager manager = this.expandableItemManager;
        if (manager != null) {
            manager.release();
        }

        WrapperAdapterUtils.releaseAll(this.adapter);
    }

    @Override
    public void initialize(@Nullable FragmentActivity activity, @Nullable Bundle savedInstanceState) {
        // Order matters here. The manager must exist before loadAdapterData, because
        // setAdapterItems wraps the adapter through it and would otherwise bind a null adapter.
        super.attachActivity(activity);
        Parcelable parcelable = null;
        if (savedInstanceState != null) {
            // Same key that saveState writes. A null bundle gives the manager a fresh state.
            parcelable = savedInstanceState.getParcelable("RecyclerViewExpandableItemManager");
        }

        this.expandableItemManager = new RecyclerViewExpandableItemManager(parcelable);
        // Registers this presenter so that onGroupExpand receives expand events.
        this.expandableItemManager.setOnGroupExpandListener(this);
        this.configureRecyclerView();
        this.loadAdapterData();
    }

    @NotNull
    @Override
    public WeakReference getPresenterRef() {
        return this.viewWeakReference;
    }

    @Override
    public void saveState(@NotNull Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        RecyclerViewExpandableItemManager manager = this.expandableItemManager;
        if (manager != null) {
            // Stores the manager's expand state under the key that initialize reads back. Nothing
            // is written before initialize has run.
            outState.putParcelable("RecyclerViewExpandableItemManager", (Parcelable)(manager != null ? manager.getSavedState() : null));
        }

    }

    @Override
    public void onGroupExpand(int groupPosition, boolean expand, @Nullable Object payload) {
        // Only expansions trigger a scroll; collapsing a group does nothing.
        if (expand) {
            this.applyItemSpacing(groupPosition);
        }

    }

    public static final class PresenterCompanion {
        private PresenterCompanion() {
        }

        public PresenterCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
