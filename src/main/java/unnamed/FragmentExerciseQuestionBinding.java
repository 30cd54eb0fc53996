/*
 * Inflates fragment_exercise_question and looks up the title, the question layout and the check
 * button with findViewById in the constructor. Nothing checks the lookups, so a field is null when
 * its id is missing. The root is kept as a plain View, with no cast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dordario.ev.R;

/** View binding of layout fragment_exercise_question: one question page (ExerciseQuestionFragment): title, the item's view and the check button. */
public final class FragmentExerciseQuestionBinding implements ViewBinding {
    private final View rootView;
    public final android.widget.TextView exerciseFragmentQuestionTitle;
    public final android.widget.FrameLayout exerciseFragmentQuestionLayout;
    public final android.widget.Button exerciseFragmentQuestionButton;

    private FragmentExerciseQuestionBinding(View rootView) {
        this.rootView = rootView;
        // The title field is found by id exercise_fragment_title.
        this.exerciseFragmentQuestionTitle = rootView.findViewById(R.id.exercise_fragment_title);
        this.exerciseFragmentQuestionLayout = rootView.findViewById(R.id.exercise_fragment_question_layout);
        // The button field is found by id exercise_check_button.
        this.exerciseFragmentQuestionButton = rootView.findViewById(R.id.exercise_check_button);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentExerciseQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentExerciseQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added when asked, so the binding always wraps the layout's
        // own root. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_exercise_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentExerciseQuestionBinding(root);
    }
}
