/*
 * Inflates the true / false exercise item and fills its fields straight from findViewById in the
 * constructor, with no check, so a field is null when the layout has no view with that id. There
 * is no bind for an already inflated view; both inflate overloads end in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dordario.ev.R;

/** View binding of layout exercise_answer_question: the true / false item with a written answer (AnswerQuestionViewHolder). */
public final class AnswerQuestionBinding implements ViewBinding {
    /**
     * Kept as a plain View, so this class does not fix the root's type.
     */
    private final View rootView;
    public final android.widget.TextView questionText;
    public final com.dordario.ev.view.widgets.exercise.ExerciseSelectableText trueOption;
    public final com.dordario.ev.view.widgets.exercise.ExerciseSelectableText falseOption;
    public final com.google.android.material.textfield.TextInputLayout answerInputLayout;
    public final com.google.android.material.textfield.TextInputEditText answerInput;
    public final com.dordario.ev.view.widgets.exercise.ExerciseSelectableText resultText;
    public final android.widget.TextView correctAnswerText;
    public final android.widget.TextView userAnswerText;
    public final com.dordario.ev.view.widgets.CardViewButton trueButton;
    public final com.dordario.ev.view.widgets.CardViewButton falseButton;

    /**
     * Runs every lookup once, at construction, and stores the results; later changes to the view
     * hierarchy do not reach these fields.
     */
    private AnswerQuestionBinding(View rootView) {
        this.rootView = rootView;
        this.questionText = rootView.findViewById(R.id.exercise_type_reading_tf_question);
        this.trueOption = rootView.findViewById(R.id.exercise_type_reading_tf_true);
        this.falseOption = rootView.findViewById(R.id.exercise_type_reading_tf_false);
        this.answerInputLayout = rootView.findViewById(R.id.exercise_type_reading_tf_edit_text_layout);
        this.answerInput = rootView.findViewById(R.id.exercise_type_reading_tf_edit_text);
        this.resultText = rootView.findViewById(R.id.exercise_type_reading_tf_answer_status);
        this.correctAnswerText = rootView.findViewById(R.id.exercise_type_reading_tf_answer);
        this.userAnswerText = rootView.findViewById(R.id.exercise_type_reading_tf_user_answer);
        this.trueButton = rootView.findViewById(R.id.exercise_type_reading_tf_correct_button);
        this.falseButton = rootView.findViewById(R.id.exercise_type_reading_tf_wrong_button);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AnswerQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only lends layout parameters to the inflater; when attachToParent is true the
     * root is added to it after inflating, so the parent must then be non-null.
     */
    public static AnswerQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.exercise_answer_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AnswerQuestionBinding(root);
    }
}
