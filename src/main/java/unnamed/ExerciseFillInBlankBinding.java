/*
 * Binds the fill-in-the-blank item's layout: the question text, the selectable answer view, the
 * text input where the learner types, and the text that shows the correct answer. Views are found
 * with findViewById after inflation, so an id absent from the layout gives a null field instead of
 * an error.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dordario.ev.R;

/** View binding of layout exercise_fill_in_blank: the fill-in-the-blank item (FillInBlankExerciseItem). */
public final class ExerciseFillInBlankBinding implements ViewBinding {
    private final View rootView;
    public final android.widget.TextView questionText;
    public final com.dordario.ev.view.widgets.exercise.ExerciseSelectableText answerView;
    public final com.google.android.material.textfield.TextInputEditText answerInput;
    public final android.widget.TextView correctAnswerText;

    /**
     * Each field takes the view with the matching id anywhere under the root.
     */
    private ExerciseFillInBlankBinding(View rootView) {
        this.rootView = rootView;
        this.questionText = rootView.findViewById(R.id.exercise_type_fill_word_question);
        this.answerView = rootView.findViewById(R.id.exercise_type_fill_word_word);
        this.answerInput = rootView.findViewById(R.id.exercise_type_fill_word_edit_text);
        this.correctAnswerText = rootView.findViewById(R.id.exercise_type_fill_word_answer);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ExerciseFillInBlankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExerciseFillInBlankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the parent only provides layout params. A non-null
        // parent is required when attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.exercise_fill_in_blank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ExerciseFillInBlankBinding(root);
    }
}
