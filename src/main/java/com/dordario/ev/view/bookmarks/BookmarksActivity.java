/*
 * Gives the base activity a bookmarks layout binding and fixed settings: it asks for a navigation
 * host and for activity-result handling, and it reports a fixed navigation graph id. The fragment
 * container view is found through the binding, but only when it is first needed.
 */
package com.dordario.ev.view.bookmarks;

import android.view.LayoutInflater;

import androidx.fragment.app.FragmentContainerView;

import com.dordario.ev.view.base.BaseActivity;

import unnamed.ActivityBookmarksBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class BookmarksActivity extends BaseActivity<ActivityBookmarksBinding> {

    public BookmarksActivity() {
        // The lazy wrapper means the binding is read the first time fragmentContainer is used, not
        // while the object is being built. The view it finds is then cached.
        this.fragmentContainer = LazyKt.lazy(new FragmentContainerLookup(this));
    }

    @Override
    public ActivityBookmarksBinding createBinding() {
        LayoutInflater inflater = this.getLayoutInflater();
        ActivityBookmarksBinding binding = ActivityBookmarksBinding.inflate(inflater);
        // Throws a NullPointerException naming the inflate call if inflation returned null, so the
        // method never returns null.
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public boolean getHandlesActivityResult() {
        return this.activityResultHandled;
    }

    @Override
    public boolean getUsesNavHost() {
        return this.navHostUsed;
    }

    @Override
    public int getNavGraphId() {
        return this.startDestinationId;
    }

    private final boolean navHostUsed = true;
    private final Lazy fragmentContainer;
    private final boolean activityResultHandled = true;
    /**
     * getNavGraphId returns this value unchanged. Like the two flags above, it is the same for
     * every instance.
     */
    private final int startDestinationId = 2131755011;

    /**
     * The lazy delegate calls this Function0 once to fetch the container view from the activity's
     * binding.
     */
    private static final class FragmentContainerLookup extends Lambda implements Function0 {

        private final BookmarksActivity activity;

        public FragmentContainerLookup(BookmarksActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final FragmentContainerView invoke() {
            return ((ActivityBookmarksBinding) this.activity.getBinding()).fragmentContainer;
        }

    }
}
