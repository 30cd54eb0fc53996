/*
 * Shows a question with three selectable texts and checks the one picked against the stored answer
 * position. updateStatus fills the title and texts from options, wires each text so that picking
 * it unselects the others, and restores a saved choice from the note. onViewClick allows checking
 * once a text is picked. validate then marks the texts right or wrong, writes the picked position
 * into the note and sets the result before handing the status to doAfter. Views are reached
 * through onInit, and updateStatus does nothing while that gives no binding.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dordario.ev.R;
import com.dordario.ev.view.widgets.exercise.ExerciseSelectableText;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Three-texts item (question type 2): the question and three texts, one of which is its answer.
 * The answer is the text's position under "answer"; the note stores the position chosen under the
 * same key.
 */
public final class ElementModelD extends BaseItem<ExerciseTextBinding> {
    @SerializedName("options")
    @Expose
    private List<String> options = CollectionsKt.emptyList();

    @SerializedName("answer")
    @Expose
    private int answer;

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public int restart() {
        return R.string.exercise_pick_first;
    }

    @Override
    public ExerciseTextBinding createViewBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        return ExerciseTextBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), parent, false);
    }

    /**
     * Built fresh on each call in first, second, third order, which are the positions 0, 1 and 2
     * that answer and the note use; the list is empty when there is no binding.
     */
    private List<ExerciseSelectableText> texts() {
        ExerciseTextBinding binding = onInit();
        if (binding == null) {
            return CollectionsKt.emptyList();
        }
        return CollectionsKt.listOf(binding.firstText, binding.secondText, binding.thirdText);
    }

    /** The right text is marked right; a wrong choice is marked wrong. */
    private void showResult(int chosen) {
        List<ExerciseSelectableText> texts = texts();
        // Example: answer 2 with chosen 0 marks the first text wrong and the third right; when
        // chosen equals answer, only the right mark is set.
        if (chosen != answer) {
            texts.get(chosen).setIncorrectState();
        }
        texts.get(answer).setCorrectState();
    }

    /**
     * Gives the index of the first selected text, or -1 when none is selected; the selection
     * callbacks keep at most one text selected.
     */
    private int chosenText() {
        List<ExerciseSelectableText> texts = texts();
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).isTextSelected()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void validate(ExerciseAnswer statusModel, Function1 doAfter) {
        Intrinsics.checkNotNullParameter(statusModel, "statusModel");
        Intrinsics.checkNotNullParameter(doAfter, "doAfter");
        // The choice is read before showResult changes the texts' states; picking the second text
        // stores the note {"answer":1}.
        int chosen = chosenText();
        showResult(chosen);
        statusModel.setNote(AppUtils.toJson2(MapsKt.mapOf(TuplesKt.to("answer", chosen))));
        statusModel.setResult(chosen == answer);
        doAfter.invoke(statusModel);
    }

    @Override
    public void updateStatus(ExerciseAnswer statusModel) {
        Intrinsics.checkNotNullParameter(statusModel, "statusModel");
        ExerciseTextBinding binding = onInit();
        if (binding == null) {
            return;
        }
        binding.titleView.setText(StringUtilsKt.toSpanned(StringUtilsKt.capitalize(getQuestion())));
        bindTitle(binding.titleView);
        List<ExerciseSelectableText> texts = texts();
        for (int i = 0; i < texts.size(); i++) {
            ExerciseSelectableText text = texts.get(i);
            // With fewer than three options the remaining texts stay blank: two options leave the
            // third text empty.
            text.setText(i < options.size() ? options.get(i) : "");
            // Clears any selection left from an earlier binding before the saved choice is
            // restored below.
            text.setUnselected();
            // One text at a time: choosing one lets the others go.
            text.setOnTextSelectedCallback(selected -> {
                if ((Boolean) selected) {
                    for (ExerciseSelectableText other : texts()) {
                        if (other != text) {
                            other.setUnselected();
                        }
                    }
                }
                // Refresh runs after both selecting and unselecting, when a refresh callback is
                // set.
                Function0 refresh = getRefreshCallback();
                if (refresh != null) {
                    refresh.invoke();
                }
                return Unit.INSTANCE;
            });
        }
        // A blank note means unanswered; otherwise the saved choice is shown with its result.
        if (!StringsKt.isBlank(statusModel.getNote())) {
            Map saved = AppUtils.getGson().fromJson(statusModel.getNote(), Map.class);
            // Gson reads the number as a Double: 1.0 is the second text.
            Number chosen = saved == null ? null : (Number) saved.get("answer");
            if (chosen != null) {
                // The text is selected first and then marked, so the restored page shows both the
                // choice and its result.
                texts.get(chosen.intValue()).select();
                showResult(chosen.intValue());
            }
        }
    }

    @Override
    public boolean onViewClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Checked only once a text is chosen.
        return chosenText() != -1;
    }
}
