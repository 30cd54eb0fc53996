package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * A part of a word card that finds its views in the card's fragment (held weakly, so lookups
 * give null once the fragment is gone).
 */
public abstract class BaseController {
    public abstract WeakReference<Fragment> getFragmentRef();

    public final Fragment getFragment() {
        return getFragmentRef().get();
    }

    public final View findViewById(int id) {
        Fragment fragment = getFragment();
        View view = fragment != null ? fragment.getView() : null;
        return view != null ? view.findViewById(id) : null;
    }
}
