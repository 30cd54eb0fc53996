/*
 * Drives one fill-in-the-blank exercise card. updateStatus draws the question and either a
 * placeholder of blanks or a previously saved answer, and sets up the text input. bindStatus later
 * grades what was typed, shows correct or incorrect styling, and writes the result and a JSON note
 * into the ExerciseAnswer before passing it to doAfter. The note that bindStatus writes is the one
 * updateStatus reads back, keyed by answer_text. Every view access goes through getBinding and is
 * skipped when the binding or the view is null.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.dordario.ev.view.widgets.exercise.ExerciseSelectableText;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Arrays;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import java.util.Map;

public final class FillInBlankExerciseItem
extends BaseItem<ExerciseFillInBlankBinding> {
    /**
     * The expected answer. bindStatus compares it with the trimmed input, ignoring case, and its
     * length both caps the input field and sets how many blanks are drawn.
     */
    @SerializedName(value="answer_text")
    @Expose
    private String answerText = "";
    /**
     * Letters shown before the blanks; only the remaining length is drawn as blanks.
     */
    @SerializedName(value="pre_answer")
    @Expose
    private String preAnswer = "";
    /**
     * Fixed values, returned by getSize and restart respectively.
     */
    private final int itemType = 4;
    private final int titleResId = 2131952089;

    public FillInBlankExerciseItem() {
    }

    /**
     * Returns true for every editor action, so the keyboard action is consumed here and goes no
     * further.
     */
    private static final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return true;
    }

    /**
     * Forwards the answer to the text callback only when the grading result captured by bindStatus
     * is true. The result is held in a BooleanRef so the click lambda can read it.
     */
    private static final void onCorrectAnswerClick(Ref.BooleanRef isAnswerCorrect, FillInBlankExerciseItem item, String userAnswer, View view) {
        Intrinsics.checkNotNullParameter(isAnswerCorrect, "$isAnswerCorrect");
        Intrinsics.checkNotNullParameter(item, "this$0");
        Intrinsics.checkNotNullParameter(userAnswer, "$userAnswer");
        if (isAnswerCorrect.element) {
            Function1 callback = item.getTextCallback();
            if (callback != null) {
                callback.invoke(userAnswer);
            }
        }
    }

    /**
     * Forwards the saved answer without any check; updateStatus installs this listener only when
     * the stored result is true.
     */
    private static final void onAnswerClick(FillInBlankExerciseItem item, String userAnswer, View view) {
        Intrinsics.checkNotNullParameter(item, "this$0");
        Intrinsics.checkNotNullParameter(userAnswer, "$userAnswer");
        Function1 callback = item.getTextCallback();
        if (callback != null) {
            callback.invoke(userAnswer);
        }
    }

    @Override
    public ExerciseFillInBlankBinding createViewBinding(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Inflated without attaching to the parent; attaching is left to the caller.
        ExerciseFillInBlankBinding binding = ExerciseFillInBlankBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public void bindStatus(ExerciseAnswer statusModel, Function1 doAfter) {
        Intrinsics.checkNotNullParameter(statusModel, "statusModel");
        Intrinsics.checkNotNullParameter(doAfter, "doAfter");
        // Boxed so the click listener created later in this method can read the grading result.
        Ref.BooleanRef isAnswerCorrect = new Ref.BooleanRef();
        ExerciseFillInBlankBinding binding = (ExerciseFillInBlankBinding)this.getBinding();
        TextView correctAnswerView = null;
        View root;
        Context context;
        // The context is only needed to format the correction message, and it stays null when
        // there is no binding.
        if (binding != null && (root = binding.getRoot()) != null) {
            context = root.getContext();
        } else {
            context = null;
        }
        binding = (ExerciseFillInBlankBinding)this.getBinding();
        AppCompatEditText input;
        Editable text;
        String rawAnswer;
        String userAnswer;
        // Any null along this chain yields an empty answer, which then grades as correct only if
        // answerText is also empty.
        if (binding == null || (input = binding.answerInput) == null || (text = input.getText()) == null || (rawAnswer = text.toString()) == null
                || (userAnswer = StringsKt.trim((CharSequence) rawAnswer).toString()) == null) {
            userAnswer = "";
        }
        binding = (ExerciseFillInBlankBinding)this.getBinding();
        if (binding != null) {
            View inputView = binding.answerInput;
            if (inputView != null) {
                inputView.clearFocus();
            }
        }
        binding = (ExerciseFillInBlankBinding)this.getBinding();
        if (binding != null) {
            ExerciseSelectableText answerView = binding.answerView;
            if (answerView != null) {
                answerView.setText(StringUtilsKt.capitalize(userAnswer));
            }
        }
        // Case-insensitive comparison of the trimmed input. For example, typing "  Apple " when
        // answerText is "apple" trims to "Apple" and counts as correct.
        isAnswerCorrect.element = StringsKt.equals(userAnswer, this.answerText, true);
        binding = (ExerciseFillInBlankBinding)this.getBinding();
        if (binding != null) {
            TextView hintView = binding.correctAnswerText;
            if (hintView != null) {
                // The correction line is visible only for a wrong answer and is gone otherwise.
                ViewExtensionsKt.setVisibleOrGone(hintView, !isAnswerCorrect.element);
            }
        }
        if (isAnswerCorrect.element) {
            binding = (ExerciseFillInBlankBinding)this.getBinding();
            if (binding != null) {
                ExerciseSelectableText answerView = binding.answerView;
                if (answerView != null) {
                    answerView.setCorrectState();
                }
            }
        } else {
            binding = (ExerciseFillInBlankBinding)this.getBinding();
            if (binding != null) {
                ExerciseSelectableText answerView = binding.answerView;
                if (answerView != null) {
                    answerView.setIncorrectState();
                }
            }
            // The capitalized expected answer is formatted into a string resource. With no context
            // the message is null, and the correction text is set to null.
            String message = context != null ? ContextExtensionsKt.formatString(context, StringUtilsKt.capitalize(this.answerText), 2131952087) : null;
            binding = (ExerciseFillInBlankBinding)this.getBinding();
            if (binding != null) {
                correctAnswerView = binding.correctAnswerText;
            }
            if (correctAnswerView != null) {
                correctAnswerView.setText(message);
            }
        }
        binding = (ExerciseFillInBlankBinding)this.getBinding();
        if (binding != null) {
            View answerView = binding.answerView;
            if (answerView != null) {
                String answer = userAnswer;
                // The listener captures the trimmed answer and the shared result, so a later click
                // forwards the answer only if this grading was correct.
                answerView.setOnClickListener(view -> FillInBlankExerciseItem.onCorrectAnswerClick(isAnswerCorrect, this, answer, view));
            }
        }
        // The note is a one-entry JSON object under answer_text, the same key updateStatus reads
        // to restore the answer.
        String note = AppUtils.toJson(kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("answer_text", userAnswer)));
        statusModel.setResult(isAnswerCorrect.element);
        statusModel.setNote(note);
        // The result and note are set on the model before doAfter receives it.
        doAfter.invoke(statusModel);
    }

    @Override
    public int restart() {
        return this.titleResId;
    }

    @Override
    public int getSize() {
        return this.itemType;
    }

    /**
     * Redraws the card for a given answer state. A non-blank note means the exercise was answered,
     * so the saved answer and its correctness are restored; otherwise a placeholder and an empty
     * input are shown. Both paths then hide the correction line and reconfigure the input.
     */
    @Override
    public void updateStatus(ExerciseAnswer statusModel) {
        Intrinsics.checkNotNullParameter(statusModel, "statusModel");
        String question = StringUtilsKt.capitalize(this.getQuestion());
        ExerciseFillInBlankBinding binding = (ExerciseFillInBlankBinding)this.getBinding();
        TextView questionView;
        if (binding != null) {
            questionView = binding.questionText;
        } else {
            questionView = null;
        }
        if (questionView != null) {
            questionView.setText(StringUtilsKt.toSpanned(question));
        }
        binding = (ExerciseFillInBlankBinding)this.getBinding();
        this.bindTitle(binding != null ? binding.questionText : null);
        // Used below both as the total count for the blanks and as the input length limit.
        int length = this.answerText.length();
        boolean hasNote = !StringsKt.isBlank(statusModel.getNote());
        String userAnswer = "";
        if (hasNote) {
            String note = statusModel.getNote();
            // The note is parsed with Gson into a plain Map. If the result is null or the
            // answer_text key is absent, the restored answer stays empty.
            Map map = (Map)AppUtils.getGson().fromJson(note, Map.class);
            if (map != null) {
                String savedAnswer = (String)map.get("answer_text");
                if (savedAnswer != null) {
                    userAnswer = savedAnswer;
                }
            }
            binding = (ExerciseFillInBlankBinding)this.getBinding();
            if (binding != null) {
                ExerciseSelectableText answerView = binding.answerView;
                if (answerView != null) {
                    answerView.setText(StringUtilsKt.capitalize(userAnswer));
                }
            }
            // getResult may be null. Comparing it with Boolean.TRUE treats null like false, which
            // gives the incorrect styling.
            if (Intrinsics.areEqual(statusModel.getResult(), Boolean.TRUE)) {
                binding = (ExerciseFillInBlankBinding)this.getBinding();
                if (binding != null) {
                    ExerciseSelectableText answerView = binding.answerView;
                    if (answerView != null) {
                        answerView.setCorrectState();
                    }
                }
                binding = (ExerciseFillInBlankBinding)this.getBinding();
                if (binding != null) {
                    View answerView = binding.answerView;
                    if (answerView != null) {
                        String answer = userAnswer;
                        // Only a correct stored answer gets a click listener here; the incorrect
                        // path installs none.
                        answerView.setOnClickListener(view -> FillInBlankExerciseItem.onAnswerClick(this, answer, view));
                    }
                }
            } else {
                binding = (ExerciseFillInBlankBinding)this.getBinding();
                if (binding != null) {
                    ExerciseSelectableText answerView = binding.answerView;
                    if (answerView != null) {
                        answerView.setIncorrectState();
                    }
                }
            }
            binding = (ExerciseFillInBlankBinding)this.getBinding();
            if (binding != null) {
                TextView inputView = binding.answerInput;
                if (inputView != null) {
                    // Puts the saved answer back into the input so the field matches the graded
                    // text.
                    inputView.setText(userAnswer);
                }
            }
        } else {
            // Example: answerText "house" and preAnswer "ho" give three blanks, so the loop builds
            // " _ _ _" and the placeholder is the capitalized "ho" followed by it. If preAnswer is
            // at least as long as the answer, the count is zero or negative and no blanks are
            // added.
            int blankCount = length - this.preAnswer.length();
            // one " _" per letter still to be typed after the given prefix
            String blanks = "";
            for (int i = 0; i < blankCount; i++) {
                blanks = String.format("%s _", Arrays.copyOf(new Object[]{blanks}, 1));
                Intrinsics.checkNotNullExpressionValue(blanks, "format(this, *args)");
            }
            String placeholder = StringUtilsKt.capitalize(this.preAnswer) + blanks;
            binding = (ExerciseFillInBlankBinding)this.getBinding();
            if (binding != null) {
                ExerciseSelectableText answerView = binding.answerView;
                if (answerView != null) {
                    answerView.setText(placeholder);
                }
            }
            binding = (ExerciseFillInBlankBinding)this.getBinding();
            if (binding != null) {
                ExerciseSelectableText answerView = binding.answerView;
                if (answerView != null) {
                    answerView.setUnselected();
                }
            }
            binding = (ExerciseFillInBlankBinding)this.getBinding();
            if (binding != null) {
                TextView inputView = binding.answerInput;
                if (inputView != null) {
                    inputView.setText("");
                }
            }
        }
        binding = (ExerciseFillInBlankBinding)this.getBinding();
        if (binding != null) {
            TextView hintView = binding.correctAnswerText;
            if (hintView != null) {
                // The correction line is hidden on both paths; only bindStatus shows it.
                ViewExtensionsKt.setGone(hintView);
            }
        }
        binding = (ExerciseFillInBlankBinding)this.getBinding();
        if (binding != null) {
            TextInputEditText inputView = binding.answerInput;
            if (inputView != null) {
                // Input is capped at the full answer length, which includes the preAnswer part.
                ViewExtensionsKt.limitLength(inputView, length);
            }
        }
        binding = (ExerciseFillInBlankBinding)this.getBinding();
        if (binding != null) {
            TextInputEditText inputView = binding.answerInput;
            if (inputView != null) {
                ViewExtensionsKt.filterLettersOnly(inputView);
            }
        }
        binding = (ExerciseFillInBlankBinding)this.getBinding();
        if (binding != null) {
            TextView inputView = binding.answerInput;
            if (inputView != null) {
                inputView.setOnEditorActionListener((textView, actionId, keyEvent) -> FillInBlankExerciseItem.onEditorAction(textView, actionId, keyEvent));
            }
        }
        binding = (ExerciseFillInBlankBinding)this.getBinding();
        if (binding != null) {
            TextInputEditText inputView = binding.answerInput;
            if (inputView != null) {
                // Adapts the refresh callback to a one-argument Kotlin function. Every text change
                // invokes the current refresh callback if one is set, and invoke returns Unit as
                // Kotlin expects.
                final class AfterTextChanged extends Lambda implements Function1 {
                    AfterTextChanged() {
                        super(1);
                    }

                    public final void onTextChanged(String it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        Function0 callback = FillInBlankExerciseItem.this.getRefreshCallback();
                        if (callback != null) {
                            callback.invoke();
                        }
                    }

                    @Override
                    public Object invoke(Object o) {
                        onTextChanged((String) o);
                        return kotlin.Unit.INSTANCE;
                    }
                }
                ViewExtensionsKt.addAfterTextChangedListener(inputView, new AfterTextChanged());
            }
        }
    }

    /**
     * Returns true only when the input holds non-whitespace text. A missing binding or input, or
     * text such as "  ", gives false.
     */
    @Override
    public boolean onViewClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ExerciseFillInBlankBinding binding = (ExerciseFillInBlankBinding)this.getBinding();
        AppCompatEditText input;
        Editable text;
        String answer;
        if (binding != null && (input = binding.answerInput) != null && (text = input.getText()) != null) {
            answer = text.toString();
        } else {
            answer = null;
        }
        return !(answer == null || StringsKt.isBlank(answer));
    }

}
