/*
 * Wraps one inflated unit_row view and looks up its six child views by id once, so that
 * UnitsAdapter can fill a row without searching the layout again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dordario.ev.R;

/**
 * View binding of layout unit_row (UnitsAdapter).
 */
public final class UnitRowBinding implements ViewBinding {
    private final View rootView;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView counts;
    public final ImageView lock;
    public final ImageView download;

    /**
     * Private: instances are only made by inflate, after the row view exists.
     */
    private UnitRowBinding(View rootView) {
        this.rootView = rootView;
        this.icon = rootView.findViewById(R.id.unit_row_icon);
        this.title = rootView.findViewById(R.id.unit_row_title);
        this.subtitle = rootView.findViewById(R.id.unit_row_subtitle);
        this.counts = rootView.findViewById(R.id.unit_row_counts);
        this.lock = rootView.findViewById(R.id.unit_row_lock);
        this.download = rootView.findViewById(R.id.unit_row_download);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static UnitRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params. The row is added to the parent only when attachToParent is true, so parent must
        // not be null in that case.
        View root = inflater.inflate(R.layout.unit_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new UnitRowBinding(root);
    }
}
