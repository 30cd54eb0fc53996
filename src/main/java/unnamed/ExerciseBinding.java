/*
 * Binds the exercise screen's layout to typed fields. inflate builds the view tree from
 * activity_exercise, and the private constructor then looks up each child by id: the three count
 * texts, the progress bar, the dot indicator and the question pager. Lookups go through
 * findViewById, so a view missing from the layout leaves its field null instead of failing at bind
 * time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dordario.ev.R;

/** View binding of layout activity_exercise: the exercise screen (ExerciseActivity): counts, progress, dots and the pager of questions. */
public final class ExerciseBinding implements ViewBinding {
    private final View rootView;
    public final android.widget.TextView exerciseCorrectText;
    public final android.widget.TextView exerciseWrongText;
    public final android.widget.TextView exerciseRemainingText;
    public final android.widget.ProgressBar exerciseProgress;
    public final com.tbuonomo.viewpagerdotsindicator.SimpleDotIndicator exerciseDotsIndicator;
    public final androidx.viewpager2.widget.ViewPager2 exercisePager;

    /**
     * Runs once per inflate. Every field is final, so a binding always points at the views of the
     * tree it was built from.
     */
    private ExerciseBinding(View rootView) {
        this.rootView = rootView;
        this.exerciseCorrectText = rootView.findViewById(R.id.exercise_correct_tv);
        this.exerciseWrongText = rootView.findViewById(R.id.exercise_wrong_tv);
        this.exerciseRemainingText = rootView.findViewById(R.id.exercise_remain_tv);
        this.exerciseProgress = rootView.findViewById(R.id.exercise_progress);
        this.exerciseDotsIndicator = rootView.findViewById(R.id.exercise_view_pager_indicator);
        this.exercisePager = rootView.findViewById(R.id.exercise_view_pager);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ExerciseBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ExerciseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the parent only supplies layout params. The root is added
        // by hand below, so parent must be non-null whenever attachToParent is true, or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_exercise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ExerciseBinding(root);
    }
}
