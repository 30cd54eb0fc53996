/*
 * Abstract host that looks up views by id and reports whether it has a view; fragments are created
 * through Fragment.instantiate unless a subclass overrides instantiateFragment.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentHost {
    public abstract View findViewById(int i);

    public abstract boolean hasView();

    public Fragment instantiateFragment(Context context, String className, Bundle args) {
        return Fragment.instantiate(context, className, args);
    }
}
