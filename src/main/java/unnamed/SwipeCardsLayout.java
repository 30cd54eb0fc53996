package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.R;
import com.dordario.ev.view.widgets.EmptyView;
import com.dordario.ev.view.widgets.ProgressView;

/**
 * The body of a swipe list screen (layout swipe_cards_layout): the list of cards, the empty state
 * shown instead of it, and a loading overlay.
 */
public final class SwipeCardsLayout extends FrameLayout {
    public final RecyclerView recyclerView;
    public final EmptyView emptyStateView;
    public final ProgressView loadingView;

    public SwipeCardsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.swipe_cards_layout, this, true);
        this.recyclerView = findViewById(R.id.swipe_cards_list);
        this.emptyStateView = findViewById(R.id.swipe_cards_empty_view);
        this.loadingView = findViewById(R.id.swipe_cards_progress);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }
}
