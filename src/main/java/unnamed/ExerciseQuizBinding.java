/*
 * Binds the quiz item's layout to its title text and its options view, both looked up by id in the
 * private constructor. Neither lookup is checked, so a missing id leaves that field null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dordario.ev.R;

/** View binding of layout exercise_quiz: the quiz item (QuizOptionsItem). */
public final class ExerciseQuizBinding implements ViewBinding {
    private final View rootView;
    public final android.widget.TextView titleView;
    public final com.dordario.ev.view.widgets.exercise.ExerciseQuizOptionsView optionsView;

    private ExerciseQuizBinding(View rootView) {
        this.rootView = rootView;
        this.titleView = rootView.findViewById(R.id.exercise_type_multiple_question);
        this.optionsView = rootView.findViewById(R.id.exercise_type_multiple_question_options);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ExerciseQuizBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExerciseQuizBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root to parent only on request; attachToParent
        // true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.exercise_quiz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ExerciseQuizBinding(root);
    }
}
