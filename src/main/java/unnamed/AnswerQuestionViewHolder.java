/*
 * Drives one true/false exercise item whose expected choice is answerBoolean: the user ticks
 * trueOption or falseOption, and picking false also shows a text input. bind grades the current
 * choice, writes the choice and the trimmed input text into the model's note, sets the model's
 * result and shows the outcome. updateStatus sets the question, restores a saved note through the
 * same four cases, and installs the listeners that clear an earlier outcome whenever the answer
 * changes. When the expected and chosen values are both false, nothing is graded automatically:
 * trueButton and falseButton set the result and call doAfter later. Every view access goes through
 * onInit() and is skipped when the binding or the view is null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.widgets.CardViewButton;
import com.dordario.ev.view.widgets.exercise.ExerciseSelectableText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.LinkedHashMap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.text.StringsKt;
import java.util.Map;

public final class AnswerQuestionViewHolder extends BaseItem<AnswerQuestionBinding> {
    /**
     * getSize, onStop and restart return these three fixed values as they are, so every instance
     * reports the same numbers.
     */
    private final int viewType = 13;
    private final int titleResId = 2131952108;
    private final int hintResId = 2131952109;

    /**
     * Reset to false at the start of each bind and set to true once a result is shown;
     * updateStatus also sets it when a saved note exists. isEnabled falls back to it when
     * trueOption is not checked, so in bind's case 4 it stays false until trueButton or
     * falseButton is tapped.
     */
    private boolean answerShown;

    /**
     * Mapped by Gson to the JSON key answer_text. showFeedback formats it into correctAnswerText,
     * and the text click handler passes it on through getAnswerText. bind's note reuses the same
     * key names for the user's own input.
     */
    @SerializedName("answer_text")
    @Expose
    private String answerText = "";
    /**
     * Mapped by Gson to answer_boolean and compared with the user's choice in both bind and
     * updateStatus to pick one of the four cases.
     */
    @SerializedName("answer_boolean")
    @Expose
    private boolean answerBoolean;

    /**
     * Hides the two feedback texts, the result text and both self-grade buttons. The change
     * listeners in updateStatus call it before the refresh callback, so an earlier grade is not
     * left on screen while the answer is being changed.
     */
    private final void hideAllViews() {
        AnswerQuestionBinding viewBinding = onInit();
        if(viewBinding != null) {
            TextView answerText = viewBinding.correctAnswerText;
            if(answerText != null) {
                ViewExtensionsKt.setGone(answerText);
            }
        }

        viewBinding = onInit();
        if(viewBinding != null) {
            TextView answerBool = viewBinding.userAnswerText;
            if(answerBool != null) {
                ViewExtensionsKt.setGone(answerBool);
            }
        }

        viewBinding = onInit();
        if(viewBinding != null) {
            ExerciseSelectableText selectableText = viewBinding.resultText;
            if(selectableText != null) {
                ViewExtensionsKt.setGone(selectableText);
            }
        }

        viewBinding = onInit();
        if(viewBinding != null) {
            CardViewButton buttonTrue = viewBinding.trueButton;
            if(buttonTrue != null) {
                ViewExtensionsKt.setGone(buttonTrue);
            }
        }

        viewBinding = onInit();
        if(viewBinding != null) {
            CardViewButton buttonFalse = viewBinding.falseButton;
            if(buttonFalse != null) {
                ViewExtensionsKt.setGone(buttonFalse);
            }
        }
    }

    /**
     * Fills correctAnswerText with answerText and userAnswerText with the given text, each
     * formatted through ContextExtensionsKt.formatString with its own fixed id, and then makes
     * both visible. Formatting needs a Context from the root view, so with no binding or root it
     * returns before touching any view.
     */
    private final void showFeedback(String text) {
        AnswerQuestionBinding viewBinding = onInit();
        View view = (viewBinding != null) ? viewBinding.getRoot() : null;
        Context context = view != null ? view.getContext() : null;

        if(context == null)
            return;

        String answer = ContextExtensionsKt.formatString(context, answerText, 2131952094);
        String studentAnswer = ContextExtensionsKt.formatString(context, text, 2131952102);

        viewBinding = onInit();
        TextView answerTextView = (viewBinding != null) ? viewBinding.correctAnswerText : null;
        if(answerTextView != null) {
            answerTextView.setText(StringUtilsKt.toSpanned(answer));
        }

        viewBinding = onInit();
        TextView studentAnswerTextView = (viewBinding != null) ? viewBinding.userAnswerText : null;
        if (studentAnswerTextView != null) {
            studentAnswerTextView.setText(StringUtilsKt.toSpanned(studentAnswer));
        }

        // Visibility is set only after both texts are filled, so neither view appears with old
        // content.
        viewBinding = onInit();
        TextView answerTextVisible = (viewBinding != null) ? viewBinding.correctAnswerText : null;
        if (answerTextVisible != null) {
            ViewExtensionsKt.setVisible(answerTextVisible);
        }

        viewBinding = onInit();
        TextView answerBoolVisible = (viewBinding != null) ? viewBinding.userAnswerText : null;
        if (answerBoolVisible != null) {
            ViewExtensionsKt.setVisible(answerBoolVisible);
        }
    }

    /**
     * Shows resultText, marks it correct or wrong, and sets its text to resIDMsg or, when that is
     * null, to a default id chosen by isCorrect. userAnswerText gets the matching color but is not
     * made visible here, so the color only shows where showFeedback or updateStatus displays that
     * view. For example, showResult(false, null) calls markWrong and uses the false branch's
     * default text and color.
     */
    private final void showResult(boolean isCorrect, Integer resIDMsg) {
        AnswerQuestionBinding viewBinding = onInit();
        View view = (viewBinding != null) ? viewBinding.getRoot() : null;
        Context context = view != null ? view.getContext() : null;

        if (context == null)
            return;

        viewBinding = onInit();
        ExerciseSelectableText selectionText = (viewBinding != null) ? viewBinding.resultText : null;
        if (selectionText != null) {
            ViewExtensionsKt.setVisible(selectionText);
        }

        // Set by the branch below: the default text id for resultText and the color id for
        // userAnswerText, one pair for each outcome.
        int stringId;
        int colorId;

        // check if true
        if (isCorrect) {
            viewBinding = onInit();
            ExerciseSelectableText selectableText = (viewBinding != null) ? viewBinding.resultText : null;
            if (selectableText != null) {
                selectableText.markCorrect();
            }

            stringId = 2131952095;
            colorId = 2131099838;
        }
        else {
            viewBinding = onInit();
            ExerciseSelectableText selectableText = (viewBinding != null) ? viewBinding.resultText : null;
            if (selectableText != null) {
                selectableText.markWrong();
            }

            stringId = 2131952096;
            colorId = 2131099839;
        }

        // set results
        viewBinding = onInit();
        ExerciseSelectableText selectableText = (viewBinding != null) ? viewBinding.resultText : null;
        if (selectableText != null) {
            // A non-null resIDMsg overrides the branch default. bind and updateStatus pass one in
            // cases 1 to 3, while the self-grade buttons and the restored case 4 pass null.
            selectableText.setText(resIDMsg != null ? resIDMsg : stringId);
        }

        viewBinding = onInit();
        TextView answerBool = (viewBinding != null) ? viewBinding.userAnswerText : null;
        if (answerBool != null) {
            answerBool.setTextColor(ContextExtensionsKt.getColorValue(context, colorId));
        }
    }

    @Override
    public int getSize() {
        return viewType;
    }

    @Override
    public int onStop() {
        return titleResId;
    }

    @Override
    public int restart() {
        return hintResId;
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout parameters and attaching
     * the view is left to the caller.
     */
    @Override
    public AnswerQuestionBinding createViewBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        LayoutInflater layoutInflater = ContextExtensionsKt.getLayoutInflater(context);
        AnswerQuestionBinding inflate = AnswerQuestionBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    /**
     * Returns true when either trueOption or falseOption is checked. It returns false when neither
     * is checked or the binding is missing; view is only checked for null.
     */
    @Override
    public boolean onViewClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        AnswerQuestionBinding viewBinding = onInit();
        if (viewBinding != null) {
            ExerciseSelectableText text = viewBinding.trueOption;
            if (text != null && text.isChecked()) {
                return true;
            }
        }

        viewBinding = onInit();
        if (viewBinding != null) {
            ExerciseSelectableText text = viewBinding.falseOption;
            if (text != null && text.isChecked()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true whenever trueOption is checked and otherwise the value of answerShown, because
     * isTrue is always true. Example: after bind's case 4, falseOption is checked and answerShown
     * is false, so this returns false until a self-grade button sets answerShown.
     */
    @Override
    public boolean isEnabled() {
        boolean isTrue = true;
        AnswerQuestionBinding viewBinding = onInit();
        if (viewBinding != null) {
            ExerciseSelectableText text = viewBinding.trueOption;
            if (text != null && text.isChecked()) {
                return true;
            }
        }

        return answerShown ? isTrue : !isTrue;
    }

    /**
     * Grades the user's current choice against answerBoolean. It first resets answerShown, reads
     * the trimmed input text and whether trueOption is checked, and writes both to the model's
     * note; then it runs one of four cases. Cases 1 to 3 show the result, set the model's result
     * and fall through to doAfter. Case 4 shows feedback and leaves the grade to the buttons, so
     * doAfter runs only from their click listeners.
     */
    @Override
    public void bind(final ExerciseAnswer statusModel, final Function1 doAfter) {
        Intrinsics.checkNotNullParameter(statusModel, "statusModel");
        Intrinsics.checkNotNullParameter(doAfter, "doAfter");
        Editable editable;
        String answerTextValue = "";
        answerShown = false;

        // get values
        AnswerQuestionBinding viewBinding = onInit();

        // Leading and trailing whitespace is dropped, so an input of "  yes " is stored as "yes".
        // With no input view or null text the value stays empty.
        AppCompatEditText etAnswer = (viewBinding != null) ? viewBinding.answerInput : null;
        if (etAnswer != null) {
            editable = etAnswer.getText();
            if (editable != null) {
                answerTextValue = StringsKt.trim((CharSequence) editable.toString()).toString();
            }
        }

        viewBinding = onInit();
        View overlay = (viewBinding != null ? viewBinding.answerInput : null);
        if (overlay != null) {
            overlay.clearFocus();
        }

        viewBinding = onInit();
        ExerciseSelectableText inputTrue = (viewBinding != null) ? viewBinding.trueOption : null;
        // Only trueOption is read: an unchecked or missing trueOption counts as choosing false,
        // even when falseOption is not checked either.
        boolean answerIsTrue = inputTrue != null ? inputTrue.isChecked() : false;

        // store note
        Map<String, Object> notes = new LinkedHashMap<String, Object>();
        // The note keeps the two values under answer_text and answer_boolean, which updateStatus
        // reads back. For example, a false choice with the input yes gives answer_text yes and
        // answer_boolean false.
        notes.put("answer_text", answerTextValue);
        notes.put("answer_boolean", answerIsTrue);

        // The note is written before any case runs, so it is saved even in case 4, where the
        // result is set only later by a button.
        statusModel.setNote(AppUtils.toJson(notes));

        // ****************************** CASES ******************************
        // ******************************
        // case 1, answer is true and selected true
        if (answerBoolean && answerIsTrue) {
            // The second argument replaces showResult's default text, giving each of cases 1 to 3
            // its own message.
            showResult(true, 2131952104);
            statusModel.setResult(Boolean.TRUE);
            answerShown = true;
        }
        // ******************************
        // case 2, answer is true and selected false
        else if (answerBoolean && !answerIsTrue) {
            showResult(false, 2131952105);
            statusModel.setResult(Boolean.FALSE);
            answerShown = true;
        }
        // ******************************
        // case 3, answer is false and selected true
        else if (!answerBoolean && answerIsTrue){
            showResult(false, 2131952106);
            statusModel.setResult(Boolean.FALSE);
            answerShown = true;
        }
        // ******************************
        // case 4, answer is false and selected false
        else if (!answerBoolean && !answerIsTrue) {
            // Both values are false here. The typed text is shown against answerText, resultText
            // is hidden, and both buttons appear so that the user decides the result.
            showFeedback(answerTextValue);

            viewBinding = onInit();
            ExerciseSelectableText falseSelection = (viewBinding != null) ? viewBinding.resultText : null;
            if (falseSelection != null) {
                ViewExtensionsKt.setGone(falseSelection);
            }

            viewBinding = onInit();
            CardViewButton buttonTrue = (viewBinding != null) ? viewBinding.trueButton : null;
            if (buttonTrue != null) {
                ViewExtensionsKt.setVisible(buttonTrue);
            }

            viewBinding = onInit();
            CardViewButton buttonFalse = (viewBinding != null) ? viewBinding.falseButton : null;
            if (buttonFalse != null) {
                ViewExtensionsKt.setVisible(buttonFalse);
            }

            // userAnswerText gets a fixed color id, distinct from both showResult colors, until a
            // button tap recolors it through showResult.
            viewBinding = onInit();
            View vParent = (viewBinding != null) ? viewBinding.getRoot() : null;
            Context parentContext = (vParent != null) ? vParent.getContext() : null;

            if (parentContext != null) {
                viewBinding = onInit();
                TextView answerBool = (viewBinding != null) ? viewBinding.userAnswerText : null;
                if (answerBool != null) {
                    answerBool.setTextColor(ContextExtensionsKt.getColorValue(parentContext, 2131100069));
                }
            }

            // ******************************
            // button click listeners
            // true button
            viewBinding = onInit();
            CardViewButton clickTrueButton = (viewBinding != null) ? viewBinding.trueButton : null;
            if (clickTrueButton != null) {
                // Each tap repeats the steps of cases 1 to 3 with the button's outcome and no
                // custom message, then calls the doAfter that bind skipped for this case.
                clickTrueButton.setOnClickListener(new Function0() {
                    @Override
                    public Object invoke() {
                        showResult(true, null);
                        statusModel.setResult(Boolean.TRUE);
                        answerShown = true;
                        doAfter.invoke(statusModel);
                        return Unit.INSTANCE;
                    }
                });
            }

            // false button
            viewBinding = onInit();
            CardViewButton clickFalseButton = (viewBinding != null) ? viewBinding.falseButton : null;
            if (clickFalseButton != null) {
                clickFalseButton.setOnClickListener(new Function0() {
                    @Override
                    public Object invoke() {
                        showResult(false, null);
                        statusModel.setResult(Boolean.FALSE);
                        answerShown = true;
                        doAfter.invoke(statusModel);
                        return Unit.INSTANCE;
                    }
                });
            }
            // Returning here skips the doAfter call below, so in case 4 the caller is notified
            // only from a button listener.
            return;
        }
        // ******************************
        doAfter.invoke(statusModel);
    }

    /**
     * Prepares the item for display. It sets the question text, restores a saved note if there is
     * one and otherwise resets the input, then installs the listeners and hides both self-grade
     * buttons. The buttons are hidden on every path, so a restored case 4 shows its stored result
     * instead of asking again.
     */
    @Override
    public void updateStatus(final ExerciseAnswer statusModel) {
        Intrinsics.checkNotNullParameter(statusModel, "statusModel");
        // set question text
        String question = StringUtilsKt.capitalize(getQuestion());

        AnswerQuestionBinding viewBinding = onInit();

        TextView tvQuestion = (viewBinding != null) ? viewBinding.questionText : null;
        if (tvQuestion != null) {
            tvQuestion.setText(StringUtilsKt.toSpanned(question));
        }

        viewBinding = onInit();
        TextView title = (viewBinding != null) ? viewBinding.questionText : null;
        bindTitle(title);

        // check if there is a previous answer
        String itemId = statusModel.getNote();
        // Any non-blank note counts as a saved answer, because bind writes a note before grading.
        boolean hasStatus = !StringsKt.isBlank(itemId);

        // result TextView
        viewBinding = onInit();
        TextView answerText = (viewBinding != null) ? viewBinding.correctAnswerText : null;
        if (answerText != null) {
            // The feedback texts start visible for a saved answer whose expected answer is false.
            // Case 3 below hides them again, so only case 4 shows them, matching bind.
            ViewExtensionsKt.setVisibleOrGone(answerText, hasStatus && !answerBoolean);
        }

        viewBinding = onInit();
        TextView answerBool = (viewBinding != null) ? viewBinding.userAnswerText : null;
        if (answerBool != null) {
            ViewExtensionsKt.setVisibleOrGone(answerBool, hasStatus && !answerBoolean);
        }

        String answerTextValue = "";
        Object value = null;

        if(hasStatus) {
            // get values
            answerShown = true;

            // Gson reads the note into a plain Map, where JSON strings come back as String and
            // booleans as Boolean. Any other type for either key leaves answerTextValue empty or
            // innerAnswerBoolean null.
            Map answers = AppUtils.getGson().fromJson(statusModel.getNote(), Map.class);
            value = (answers != null) ? answers.get("answer_text") : null;
            if(value instanceof String) {
                answerTextValue = (String)value;
            }

            value = (answers != null) ? answers.get("answer_boolean") : null;
            // If innerAnswerBoolean is null, none of the four cases below matches, and only the
            // visibility set above applies.
            Boolean innerAnswerBoolean = value instanceof Boolean ? (Boolean)value : null;

            // Only case 4 uses the stored result, because its outcome came from a button tap
            // rather than from comparing values. Cases 1 to 3 recompute the outcome from
            // answerBoolean and the stored choice.
            boolean isCorrect = Intrinsics.areEqual(statusModel.getResult(), Boolean.TRUE);

            // ****************************** CASES ******************************
            // ******************************
            // case 1, answer is true and selected true
            if(answerBoolean && Intrinsics.areEqual(innerAnswerBoolean, Boolean.TRUE)) {
                // The saved choice is checked again before its result is shown, so the options
                // look as they did when the answer was graded.
                viewBinding = onInit();
                ExerciseSelectableText checkTrue = (viewBinding != null) ? viewBinding.trueOption : null;
                if(checkTrue != null) {
                    checkTrue.check();
                }

                showResult(true, 2131952104);
            }
            // ******************************
            // case 2, answer is true and selected false
            else if(answerBoolean && Intrinsics.areEqual(innerAnswerBoolean, Boolean.FALSE)) {
                viewBinding = onInit();
                ExerciseSelectableText checkFalse = (viewBinding != null) ? viewBinding.falseOption : null;
                if(checkFalse != null) {
                    checkFalse.check();
                }

                showResult(false, 2131952105);
            }
            // ******************************
            // case 3, answer is false and selected true
            else if(!answerBoolean && Intrinsics.areEqual(innerAnswerBoolean, Boolean.TRUE)) {
                viewBinding = onInit();
                ExerciseSelectableText selectTrue = (viewBinding != null) ? viewBinding.trueOption : null;
                if(selectTrue != null) {
                    selectTrue.check();
                }

                showResult(false, 2131952106);

                // Only case 4 fills in the feedback texts, so they stay hidden here.
                viewBinding = onInit();
                if(viewBinding != null) {
                    if(viewBinding.correctAnswerText != null) {
                        ViewExtensionsKt.setGone(viewBinding.correctAnswerText);
                    }
                    if(viewBinding.userAnswerText != null) {
                        ViewExtensionsKt.setGone(viewBinding.userAnswerText);
                    }
                }
            }
            // ******************************
            // case 4, answer is false and selected false
            else if(!answerBoolean && Intrinsics.areEqual(innerAnswerBoolean, Boolean.FALSE)) {
                viewBinding = onInit();
                ExerciseSelectableText selectFalse = (viewBinding != null) ? viewBinding.falseOption : null;
                if(selectFalse != null) {
                    selectFalse.check();
                }

                // Restores the result the user picked with a button, using the default message,
                // then refills both feedback texts with the saved input.
                showResult(isCorrect, null);
                showFeedback(answerTextValue);
            }
        }
        else {
            // With no saved answer, the input layout is hidden and emptied and resultText is
            // hidden, so the question starts fresh.
            viewBinding = onInit();
            TextInputLayout answerTextInputLayout = (viewBinding != null) ? viewBinding.answerInputLayout : null;
            if (answerTextInputLayout != null) {
                ViewExtensionsKt.setGone(answerTextInputLayout);
            }

            viewBinding = onInit();
            TextView etAnswer = (viewBinding != null) ? viewBinding.answerInput : null;
            if(etAnswer != null) {
                etAnswer.setText("");
            }

            viewBinding = onInit();
            ExerciseSelectableText selectionText = (viewBinding != null) ? viewBinding.resultText : null;
            if (selectionText != null) {
                ViewExtensionsKt.setGone(selectionText);
            }
        }

        viewBinding = onInit();
        TextInputEditText etAnswer = (viewBinding != null) ? viewBinding.answerInput : null;
        if(etAnswer != null) {
            // Any edit of the input clears the shown outcome with hideAllViews and then requests a
            // refresh through getRefreshCallback, when one is set.
            ViewExtensionsKt.addAfterTextChangedListener(etAnswer, new Function1() {
                @Override
                public Object invoke(Object o) {
                    String it = (String) o;
                    Intrinsics.checkNotNullParameter(it, "it");
                    hideAllViews();
                    Function0 refreshCallback = AnswerQuestionViewHolder.this.getRefreshCallback();
                    if (refreshCallback != null) {
                        refreshCallback.invoke();
                    }
                    return Unit.INSTANCE;
                }
            });
        }

        // true selectable
        viewBinding = onInit();
        ExerciseSelectableText selectableTrue = (viewBinding != null) ? viewBinding.trueOption : null;
        if (selectableTrue != null) {
            // Selecting trueOption unchecks falseOption, so at most one option stays checked. The
            // input layout is hidden whether the option was selected or deselected, and any shown
            // outcome is cleared.
            selectableTrue.setOnTextSelectedCallback(new Function1() {
                @Override
                public Object invoke(Object o) {
                    boolean isSelected = (Boolean) o;
                    ExerciseSelectableText input;
                    TextInputLayout view;
                    AnswerQuestionBinding viewBinding;

                    if (isSelected) {
                        viewBinding = onInit();
                        input = (viewBinding != null) ? viewBinding.falseOption : null;
                        if (input != null) {
                            input.uncheck();
                        }
                    }

                    viewBinding = onInit();
                    view = (viewBinding != null) ? viewBinding.answerInputLayout : null;
                    if (view != null) {
                        ViewExtensionsKt.setGone(view);
                    }
                    hideAllViews();
                    Function0 refreshCallback = AnswerQuestionViewHolder.this.getRefreshCallback();
                    if (refreshCallback != null) {
                        refreshCallback.invoke();
                    }
                    return Unit.INSTANCE;
                }
            });
        }

        // false selectable
        viewBinding = onInit();
        ExerciseSelectableText selectableFalse = (viewBinding != null) ? viewBinding.falseOption : null;
        if (selectableFalse != null) {
            selectableFalse.setOnTextSelectedCallback(new Function1() {
                @Override
                public Object invoke(Object o) {
                    boolean isSelected = (Boolean) o;
                    ExerciseSelectableText input;
                    TextInputLayout view;
                    AnswerQuestionBinding viewBinding;

                    if (isSelected) {
                        viewBinding = onInit();
                        input = (viewBinding != null) ? viewBinding.trueOption : null;
                        if (input != null) {
                            input.uncheck();
                        }
                    }

                    viewBinding = onInit();
                    view = (viewBinding != null) ? viewBinding.answerInputLayout : null;
                    if (view != null) {
                        // The input layout is visible exactly while falseOption is selected, so
                        // the text field appears only alongside a false choice.
                        ViewExtensionsKt.setVisibleOrGone(view, isSelected);
                    }
                    hideAllViews();
                    Function0 refreshCallback = AnswerQuestionViewHolder.this.getRefreshCallback();
                    if (refreshCallback != null) {
                        refreshCallback.invoke();
                    }
                    return Unit.INSTANCE;
                }
            });
        }

        // button true
        viewBinding = onInit();
        // Both self-grade buttons start hidden; only bind's case 4 shows them.
        CardViewButton trueButton = (viewBinding != null) ? viewBinding.trueButton : null;
        if (trueButton != null) {
            ViewExtensionsKt.setGone(trueButton);
        }

        // button false
        viewBinding = onInit();
        CardViewButton falseButton = (viewBinding != null) ? viewBinding.falseButton : null;
        if (falseButton != null) {
            ViewExtensionsKt.setGone(falseButton);
        }

        // A tap on correctAnswerText passes getAnswerText() to getTextCallback(), if one is set.
        // This handler is installed only when the settings' getTtsOptionsModel() reports enabled
        // at the time updateStatus runs.
        if (AppSettings.INSTANCE.getTtsOptionsModel().isEnabled()) {
            viewBinding = onInit();
            TextView answerViewText = (viewBinding != null) ? viewBinding.correctAnswerText : null;
            if (answerViewText != null) {
                ViewExtensionsKt.setOnTextClick(answerViewText, new Function0() {
                    @Override
                    public Object invoke() {
                        Function1 textCallback = AnswerQuestionViewHolder.this.getTextCallback();
                        if (textCallback != null) {
                            textCallback.invoke(AnswerQuestionViewHolder.this.getAnswerText());
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        }

    }

    /**
     * Returns answerText, the same string that showFeedback formats into correctAnswerText.
     */
    public final String getAnswerText() {
        return answerText;
    }
}
