/*
 * Binds the drag-answer exercise layout: inflate creates its root and the constructor looks up the
 * words box and the options view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dordario.ev.R;

/** View binding of layout exercise_drag_answer: the better-fit item (DragAnswerQuestion): the words to drag and the options that take them. */
public final class DragAnswerBinding implements ViewBinding {
    private final View rootView;
    public final com.google.android.flexbox.FlexboxLayout answerBox;
    public final com.dordario.ev.view.widgets.exercise.ExerciseBetterFitOptionsView optionsView;

    private DragAnswerBinding(View rootView) {
        this.rootView = rootView;
        // Plain findViewById without a check, so a view missing from the layout leaves its field
        // null instead of failing when the binding is made.
        this.answerBox = rootView.findViewById(R.id.exercise_type_better_fit_words_box);
        this.optionsView = rootView.findViewById(R.id.exercise_type_better_fit_options_layout);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DragAnswerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DragAnswerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to the parent only on request, so the binding's root is the
        // layout's own root view; no method binds an already inflated view.
        View root = inflater.inflate(R.layout.exercise_drag_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DragAnswerBinding(root);
    }
}
