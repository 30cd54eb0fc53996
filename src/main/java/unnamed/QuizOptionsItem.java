/*
 * Exercise item for a multi-select quiz whose options and correct answers are read from JSON
 * fields. updateStatus fills the options view, restoring a saved selection from the answer's note.
 * onViewClick reports whether anything is selected. validate grades the current selection, writes
 * it back into the note as JSON under answer_array, and hands the answer to doAfter. Each method
 * that uses the view leaves it alone when onInit returns no binding or the binding has no options
 * view.
 */
package unnamed;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordario.ev.view.widgets.exercise.ExerciseQuizOptionsView;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import java.util.List;
import java.util.Map;

public final class QuizOptionsItem extends BaseItem<ExerciseQuizBinding> {
    /**
     * Values that must all appear among the selected options for the answer to count as correct.
     */
    @SerializedName("answer_array")
    @Expose
    private List<Integer> correctAnswers = CollectionsKt.emptyList();

    @SerializedName("options")
    @Expose
    private List<String> options = CollectionsKt.emptyList();

    private final int layoutRes2 = 2131952092;

    private final int spanCount = 3;

    @Override
    public void validate(ExerciseAnswer statusModel, Function1 doAfter) {
        ExerciseQuizOptionsView quizOptions;
        Intrinsics.checkNotNullParameter(statusModel, "statusModel");
        Intrinsics.checkNotNullParameter(doAfter, "doAfter");
        // Starts true, so an empty correctAnswers list always grades as correct.
        boolean correct = true;
        List<Integer> answeredOptions = new ArrayList<>();
        // Without a binding the note stays empty and no options count as selected, so any
        // non-empty correctAnswers grades as wrong.
        String note = "";
        ExerciseQuizBinding binding = onInit();
        if (binding != null && (quizOptions = binding.optionsView) != null) {
            answeredOptions = quizOptions.getSelectedOptions();
            quizOptions.updateOptionColors();
            // The note is a JSON object such as {"answer_array":[0,2]}, the same shape
            // updateStatus parses back.
            note = AppUtils.toJson2(MapsKt.mapOf(TuplesKt.to("answer_array", answeredOptions)));
        }
        // Every correct answer must be selected, and once false the result stays false; extra
        // selections are not penalised. Example: correct [0,2] with selection [0,1,2] is correct,
        // with [0] it is wrong.
        for (int i : correctAnswers) {
            if (correct && answeredOptions.contains(i)) {
                correct = true;
            } else {
                correct = false;
            }
        }
        statusModel.setNote(note);
        statusModel.setResult(correct);
        doAfter.invoke(statusModel);
    }

    @Override
    public int restart() {
        return this.layoutRes2;
    }

    @Override
    public int getSize() {
        return spanCount;
    }

    @Override
    public void updateStatus(ExerciseAnswer exerciseAnswer) {
        ExerciseQuizOptionsView quizOptions;
        Intrinsics.checkNotNullParameter(exerciseAnswer, "statusModel");
        ExerciseQuizBinding binding = onInit();
        if (binding != null) {
            TextView titleView = binding.titleView;
            if (titleView != null) {
                ViewExtensionsKt.setGone(titleView);
            }
        }
        List<Integer> answeredOptions = new ArrayList<>();
        // A blank note means no answer was saved, so no selection is restored and the colors are
        // not updated.
        boolean isNotEmpty = !StringsKt.isBlank(exerciseAnswer.getNote());
        if (isNotEmpty) {
            // Gson reads untyped JSON numbers as Double, which is why the list is taken as Number
            // and converted below.
            Map<String, List<Number>> answers = (Map<String, List<Number>>)
                    AppUtils.getGson().fromJson(exerciseAnswer.getNote(), Map.class);
            List<Number> doubles = answers == null ? null : answers.get("answer_array");
            List<Integer> doubleToInt = null;

            if (doubles != null) {
                Iterable<Number> iterable = doubles;
                // collectionSizeOrDefault presizes the list to the source's size, or to 10 when
                // the size is unknown.
                doubleToInt = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Number item: iterable) {
                    // Truncates each value back to an int, e.g. 2.0 becomes 2.
                    doubleToInt.add((int) item.doubleValue());
                }
            }
            if (doubleToInt != null) {
                answeredOptions.addAll(doubleToInt);
            }
        }
        ExerciseQuizBinding binding1 = onInit();
        if (binding1 != null) {
            quizOptions = binding1.optionsView;
            if (quizOptions != null) {
                // All setters run before buildOptions, and updateOptionColors is called after it
                // only when a saved answer was restored.
                quizOptions.setOptions(this.options);
                quizOptions.setCorrectAnswers(this.correctAnswers);
                quizOptions.setMultiple(true);
                quizOptions.setSelectedOptions(answeredOptions);
                quizOptions.setOnTextToSpeechPlay(getTextCallback());
                quizOptions.setOnOptionClickedListener(getRefreshCallback());
                quizOptions.buildOptions();
                if (isNotEmpty) {
                    quizOptions.updateOptionColors();
                }
            }
        }
    }

    @Override
    public boolean onViewClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ExerciseQuizOptionsView quizOptions;
        ExerciseQuizBinding binding = onInit();
        List<Integer> selectedOptions = null;
        if (binding != null && (quizOptions = binding.optionsView) != null) {
            selectedOptions = quizOptions.getSelectedOptions();
        }
        // True only when the options view exists and at least one option is selected.
        return !(selectedOptions == null || selectedOptions.isEmpty());
    }

    @Override
    public ExerciseQuizBinding createViewBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // With attachToRoot false the parent only supplies layout parameters; the inflated view is
        // not added to it here.
        ExerciseQuizBinding inflate = ExerciseQuizBinding
                .inflate(ContextExtensionsKt.getLayoutInflater(context),
                        parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
