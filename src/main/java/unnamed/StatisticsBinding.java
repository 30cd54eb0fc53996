/*
 * Turns an inflated statistics layout into typed fields. inflate inflates the layout without
 * attaching it, adds it to the parent only when asked, and hands the root to bind. bind looks up
 * both required children by id and throws when either one is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;

/**
 * View binding of layout statistics: the toolbar and the container the statistics fragments
 * replace.
 */
public final class StatisticsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout fragment;

    private StatisticsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull FrameLayout fragment) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.fragment = fragment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, inflate returns the layout's own root rather than the parent,
        // so bind receives the LinearLayout; it is then added by hand. attachToParent true needs a
        // non-null parent for the addView call.
        View root = inflater.inflate(R.layout.statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatisticsBinding bind(@NonNull View rootView) {
        // id always holds the view currently being looked up, so the error names the one that
        // failed: the toolbar if it is missing, otherwise the fragment container.
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.fragment;
            FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
            if (fragment != null) {
                // The cast expects the root view to be a LinearLayout; any other root type throws
                // ClassCastException here.
                return new StatisticsBinding((LinearLayout) rootView, toolbar, fragment);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
