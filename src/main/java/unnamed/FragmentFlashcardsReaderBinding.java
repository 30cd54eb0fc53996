/*
 * Inflates the flashcards reader layout and binds its two buttons, title text, pager and progress
 * view. bind looks up all five views first and then checks them together, so a binding is built
 * only when every one exists. The single error message does not name which view was missing. The
 * back button, forward button and title map to the views with the evaluated-count, remaining-count
 * and total-count IDs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dordario.ev.R;
import com.dordario.ev.view.widgets.ProgressView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout fragment_flashcards_reader. backButton is the evaluated count, forwardButton
 * the remaining count, titleText the position.
 */
public final class FragmentFlashcardsReaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton backButton;
    public final MaterialButton forwardButton;
    public final TextView titleText;
    public final ViewPager2 viewPager;
    public final ProgressView loadingView;

    private FragmentFlashcardsReaderBinding(LinearLayout rootView, MaterialButton backButton, MaterialButton forwardButton, TextView titleText, ViewPager2 viewPager, ProgressView loadingView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.titleText = titleText;
        this.viewPager = viewPager;
        this.loadingView = loadingView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentFlashcardsReaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only supplies layout parameters; a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_flashcards_reader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFlashcardsReaderBinding bind(View rootView) {
        MaterialButton back = ViewBindings.findChildViewById(rootView, R.id.flashcards_fragment_evaluated_count);
        MaterialButton forward = ViewBindings.findChildViewById(rootView, R.id.flashcards_fragment_remain_count);
        TextView title = ViewBindings.findChildViewById(rootView, R.id.flashcards_fragment_total_count);
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.flashcards_fragment_view_pager);
        ProgressView loading = ViewBindings.findChildViewById(rootView, R.id.flashcards_fragment_progress);
        // Any null among the five ends binding here, before the cast, so a partly filled binding
        // is never returned.
        if (back == null || forward == null || title == null || pager == null || loading == null) {
            throw new NullPointerException("Missing required view in fragment_flashcards_reader");
        }
        // The layout's root must be a LinearLayout or this cast throws.
        return new FragmentFlashcardsReaderBinding((LinearLayout) rootView, back, forward, title, pager, loading);
    }
}
