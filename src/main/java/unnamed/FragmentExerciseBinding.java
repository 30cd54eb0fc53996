/*
 * Inflates fragment_exercise and looks up the empty view and the list with findViewById in the
 * constructor. No lookup is checked, so a field is null when its id is not found below the root.
 * The root is kept as a plain View, with no cast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dordario.ev.R;

/** View binding of layout fragment_exercise: the unit's exercises page (ExerciseFragment): the groups of exercises, or the empty view. */
public final class FragmentExerciseBinding implements ViewBinding {
    private final View rootView;
    /**
     * Both widgets are referenced by fully qualified names, and the imports do not name them.
     */
    public final com.dordario.ev.view.widgets.EmptyView exerciseEmptyView;
    public final androidx.recyclerview.widget.RecyclerView exerciseRecyclerView;

    private FragmentExerciseBinding(View rootView) {
        this.rootView = rootView;
        this.exerciseEmptyView = rootView.findViewById(R.id.exercise_empty_view);
        this.exerciseRecyclerView = rootView.findViewById(R.id.exercise_recycler_view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentExerciseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentExerciseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added when asked, so the binding always wraps the layout's
        // own root. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_exercise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentExerciseBinding(root);
    }
}
