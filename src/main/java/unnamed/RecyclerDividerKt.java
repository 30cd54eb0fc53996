/*
 * Shows a divider view only once a RecyclerView has scrolled past a threshold. attachTopDivider
 * applies the rule at once, then again on each scroll through a listener that holds both views.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerDividerKt {
    public static final void attachTopDivider(final RecyclerView recyclerView, final View divider) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "$this$attachTopDivider");
        Intrinsics.checkParameterIsNotNull(divider, "divider");
        // Run once up front so the divider matches the current offset before any scroll happens.
        updateTopDivider(recyclerView, divider);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView2, int dx, int dy) {
                Intrinsics.checkParameterIsNotNull(recyclerView2, "recyclerView");
                super.onScrolled(recyclerView2, dx, dy);
                RecyclerDividerKt.updateTopDivider(recyclerView, divider);
            }
        });
    }

    public static final void updateTopDivider(RecyclerView recyclerView, View view) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "$this$invalidateTopDividerNow");
        Intrinsics.checkParameterIsNotNull(view, "divider");
        // A list that is not visible hides the divider whatever its offset.
        if (!ViewExtensionsKt.isVisible(recyclerView)) {
            ViewExtensionsKt.hide(view);
        } else {
            // Visible only when the offset exceeds twice the divider's measured height; e.g. a 2px
            // divider appears above 4px, and an unmeasured divider of height 0 shows for any
            // positive offset.
            ViewExtensionsKt.setVisible(view, recyclerView.computeVerticalScrollOffset() > view.getMeasuredHeight() * 2);
        }
    }
}
