package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dordario.ev.R;
import com.dordario.ev.view.widgets.exercise.ExerciseWordBankOptionsView;
import com.google.android.flexbox.FlexboxLayout;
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
 * Word-bank item (question type 1, and the types BaseItem.TypeResolver reads as it): sentences with
 * a blank each and the bank of their words; a tap on a blank picks one of the words not used yet.
 * The answer is stored in the note as JSON, each blank's word under its position in
 * "answer_array_text", as the better-fit item stores its slots.
 */
public final class ElementModelC extends BaseItem<ExerciseWordBankBinding> {
    @SerializedName("options")
    @Expose
    private List<String> options = CollectionsKt.emptyList();

    @SerializedName("answer_array_text")
    @Expose
    private List<String> answerTexts = CollectionsKt.emptyList();

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public int restart() {
        return R.string.exercise_word_bank_first;
    }

    @Override
    public ExerciseWordBankBinding createViewBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        return ExerciseWordBankBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), parent, false);
    }

    @Override
    public void validate(ExerciseAnswer statusModel, Function1 doAfter) {
        Intrinsics.checkNotNullParameter(statusModel, "statusModel");
        Intrinsics.checkNotNullParameter(doAfter, "doAfter");
        Map<String, String> selected = MapsKt.emptyMap();
        String note = "";
        ExerciseWordBankBinding binding = onInit();
        if (binding != null && binding.optionsView != null) {
            selected = binding.optionsView.getUserAnswersSingle();
            // Rebuilt from the answers: each blank shows its word right or wrong.
            binding.optionsView.rebuildOptions();
            note = AppUtils.toJson2(MapsKt.mapOf(TuplesKt.to("answer_array_text", selected)));
        }
        // Right only when every blank holds its word, case aside.
        boolean correct = true;
        for (int i = 0; i < answerTexts.size(); i++) {
            String word = selected.get(String.valueOf(i));
            correct = correct && (word != null ? word : "").equalsIgnoreCase(answerTexts.get(i));
        }
        statusModel.setNote(note);
        statusModel.setResult(correct);
        doAfter.invoke(statusModel);
    }

    @Override
    public void updateStatus(ExerciseAnswer statusModel) {
        Intrinsics.checkNotNullParameter(statusModel, "statusModel");
        Map<String, String> userAnswers = MapsKt.emptyMap();
        // A blank note means unanswered: nothing is restored.
        if (!StringsKt.isBlank(statusModel.getNote())) {
            Map answers = AppUtils.getGson().fromJson(statusModel.getNote(), Map.class);
            Map<String, String> saved = answers == null ? null : (Map<String, String>) answers.get("answer_array_text");
            if (saved != null) {
                userAnswers = saved;
            }
        }
        ExerciseWordBankBinding binding = onInit();
        if (binding == null) {
            return;
        }
        FlexboxLayout wordsBox = binding.optionsLayout;
        wordsBox.removeAllViews();
        for (String answer : CollectionsKt.shuffled(answerTexts)) {
            TextView word = new TextView(wordsBox.getContext());
            word.setText(StringUtilsKt.capitalize(answer));
            word.setTag(answer);
            word.setPadding(16, 8, 16, 8);
            wordsBox.addView(word);
        }
        ExerciseWordBankOptionsView optionsView = binding.optionsView;
        optionsView.setOptions(options);
        optionsView.setCorrectAnswers(answerTexts);
        optionsView.setMultipleAnswer(false);
        optionsView.setSelectedOptionsSingle(userAnswers);
        optionsView.setOnTextToSpeechPlay(getTextCallback());
        optionsView.setOnWordSelectedListener(word -> {
            Function0 refresh = getRefreshCallback();
            if (refresh != null) {
                refresh.invoke();
            }
            colourWords();
            return Unit.INSTANCE;
        });
        optionsView.rebuildOptions();
        colourWords();
    }

    /** The bank's words that a blank holds take the answer colour. */
    private void colourWords() {
        ExerciseWordBankBinding binding = onInit();
        if (binding == null) {
            return;
        }
        List<String> placed = binding.optionsView.getUserAnswersList();
        for (int i = 0; i < binding.optionsLayout.getChildCount(); i++) {
            TextView word = (TextView) binding.optionsLayout.getChildAt(i);
            int colour = placed.contains((String) word.getTag()) ? R.color.correct_answer_color : R.color.primary_color;
            word.setTextColor(ContextCompat.getColor(word.getContext(), colour));
        }
    }

    @Override
    public boolean onViewClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ExerciseWordBankBinding binding = onInit();
        // Checked only once a blank holds a word.
        if (binding != null) {
            for (String word : binding.optionsView.getUserAnswersList()) {
                if (!word.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }
}
