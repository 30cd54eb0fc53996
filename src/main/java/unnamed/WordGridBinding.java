package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dordario.ev.R;

/**
 * View binding of layout word_grid (a word card, WordFragment); its views are looked up by id.
 */
public final class WordGridBinding implements ViewBinding {
    private final View rootView;

    private WordGridBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static WordGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.word_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WordGridBinding(root);
    }
}
