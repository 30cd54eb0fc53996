/*
 * Holds the views of an exercise row. inflate creates row_exercise, and the constructor fills each
 * field with findViewById on the root. No lookup is checked, so a missing id leaves its field
 * null, and the fault shows only where that field is used. There is no bind method, so inflate is
 * the only way to build one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dordario.ev.R;
import com.dordario.ev.view.widgets.CardViewButton;
import com.dordario.ev.view.widgets.PieChartView;

/**
 * View binding of layout row_exercise (ExerciseAdapter): one group of a unit's exercises with its
 * counts, chart and buttons.
 */
public final class RowExerciseBinding implements ViewBinding {
    private final View rootView;
    public final TextView rowExerciseTitle;
    public final PieChartView rowExerciseChart;
    public final TextView rowExercisePercent;
    public final TextView rowExerciseCorrectCount;
    public final TextView rowExerciseWrongCount;
    public final TextView rowExerciseRemainingCount;
    public final CardViewButton rowExerciseAction;
    public final CardViewButton rowExerciseContinueBtn;
    public final CardViewButton rowExerciseContinueWrongsBtn;

    /**
     * Each field is looked up once here. findViewById searches the root and all its descendants
     * and gives null for an absent id.
     */
    private RowExerciseBinding(View rootView) {
        this.rootView = rootView;
        this.rowExerciseTitle = rootView.findViewById(R.id.row_exercise_title);
        this.rowExerciseChart = rootView.findViewById(R.id.row_exercise_chart);
        // The percent text is read from the view with id row_exercise_char_text.
        this.rowExercisePercent = rootView.findViewById(R.id.row_exercise_char_text);
        this.rowExerciseCorrectCount = rootView.findViewById(R.id.row_exercise_correct_tv);
        this.rowExerciseWrongCount = rootView.findViewById(R.id.row_exercise_wrong_tv);
        this.rowExerciseRemainingCount = rootView.findViewById(R.id.row_exercise_remain_tv);
        // rowExerciseAction is the view with id row_exercise_start_btn.
        this.rowExerciseAction = rootView.findViewById(R.id.row_exercise_start_btn);
        this.rowExerciseContinueBtn = rootView.findViewById(R.id.row_exercise_continue_btn);
        this.rowExerciseContinueWrongsBtn = rootView.findViewById(R.id.row_exercise_continue_wrongs_btn);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, parent must be non-null for addView. The views are still looked up
     * from the inflated root, not from the parent.
     */
    public static RowExerciseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_exercise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is not cast, so the layout's top element can be any View.
        return new RowExerciseBinding(root);
    }
}
