/*
 * Holds the views of the words layout, each found once by id when the binding is built. inflate is
 * the only way in, since the constructor is private.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dordario.ev.R;
import com.dordario.ev.view.widgets.ProgressView;
import com.tbuonomo.viewpagerdotsindicator.SimpleDotIndicator;

/**
 * View binding of layout words (WordsFragment): toolbar, the word pages, their dots and the
 * loading overlay.
 */
public final class WordsBinding implements ViewBinding {
    private final View rootView;
    public final ToolbarBinding appBar;
    public final SimpleDotIndicator dotsIndicator;
    public final ProgressView searchBar;
    public final ViewPager2 viewPager;

    private WordsBinding(View rootView) {
        this.rootView = rootView;
        // The toolbar is an included layout, bound through its own ToolbarBinding from the
        // include's root.
        this.appBar = ToolbarBinding.bind(rootView.findViewById(R.id.toolbar_layout));
        this.dotsIndicator = rootView.findViewById(R.id.words_dots_indicator);
        this.searchBar = rootView.findViewById(R.id.words_progress_view);
        this.viewPager = rootView.findViewById(R.id.words_view_pager);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static WordsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the root afterwards, so parent may be null
        // only when attachToParent is false.
        View root = inflater.inflate(R.layout.words, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WordsBinding(root);
    }
}
