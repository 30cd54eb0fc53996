/*
 * Inflates the login layout and checks for its toolbar and its fragment container, a FrameLayout,
 * returning them with the LinearLayout root. Both inflate overloads end in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;

/** View binding of res/layout/activity_login.xml (LoginActivity). */
public final class ActivityLoginBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final FrameLayout container;

    private ActivityLoginBinding(LinearLayout rootView, Toolbar toolbar, FrameLayout container) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The single-argument overload passes no parent and no attaching; with attachToParent true the
     * parent must be non-null, because the root is added to it after inflating.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the last id looked up, so the shared throw names the view that failed: with
     * no toolbar it reports R.id.toolbar, and with a toolbar but no container it reports
     * R.id.fragment.
     */
    public static ActivityLoginBinding bind(View rootView) {
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.fragment;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                return new ActivityLoginBinding((LinearLayout) rootView, toolbar, container);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
