/*
 * Shows one option as a row: its text fills the remaining width, and a slot beside it shows the
 * dropped word or a blank line. A word reaches the slot either by a drag carrying clip text or by
 * a direct drop() call. Either way it is stored, shown and reported to both listeners, and the
 * slot keeps the primary colour until refresh() runs.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dordario.ev.R;

import kotlin.jvm.functions.Function1;

/**
 * One option of the better-fit exercise (ExerciseBetterFitOptionsView): its text and a slot that
 * takes the word dragged onto it (ExerciseDraggableTextView). refresh() colours the slot by whether
 * the word is the option's answer.
 */
public final class OptionView extends LinearLayout {
    private final TextView optionTextView;
    private final TextView slotView;
    /**
     * refresh() compares this with userAnswer, ignoring case. It stays empty until setAnswer is
     * called.
     */
    private String answer = "";
    /**
     * Null means nothing has been dropped yet, so showSlot draws the blank placeholder and
     * refresh() gives the negative colour.
     */
    private String userAnswer;
    private int optionId;
    private boolean enabled = true;
    private AnswersChangedListener onAnswersChangedListener;
    private ViewDropListener onWordDropped;
    private Function1 onTextToSpeechPlay;

    public OptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // This is 8dp in pixels; for example, density 2.0 gives 16px. It pads the row and the slot
        // and sets the slot's minimum width, which is 12 × 16 = 192px (96dp) at that density.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        optionTextView = new TextView(context);
        optionTextView.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        slotView = new TextView(context);
        slotView.setPadding(pad, pad, pad, pad);
        slotView.setMinWidth(pad * 12);
        slotView.setGravity(Gravity.CENTER);
        addView(optionTextView);
        addView(slotView);
        showSlot();
        optionTextView.setOnClickListener(v -> {
            if (onTextToSpeechPlay != null) {
                onTextToSpeechPlay.invoke(optionTextView.getText().toString());
            }
        });
        // Returning false to ACTION_DRAG_STARTED while disabled tells the framework the slot wants
        // no more events from that drag, so no drop reaches it. Returning true keeps the events
        // coming until ACTION_DROP.
        slotView.setOnDragListener((v, event) -> {
            if (!enabled) {
                return false;
            }
            if (event.getAction() == DragEvent.ACTION_DROP) {
                ClipData data = event.getClipData();
                // Only the first clip item's text is used. String.valueOf turns a null text into
                // the string "null".
                if (data != null && data.getItemCount() > 0) {
                    drop(String.valueOf(data.getItemAt(0).getText()));
                }
            }
            return true;
        });
    }

    /** A word lands in the slot: it becomes this option's answer. */
    public void drop(String word) {
        if (!enabled) {
            return;
        }
        setUserAnswer(word);
        applyUserAnswer();
        // The listeners run only after the slot shows the word: the answers listener first, with
        // this option's id, then the drop callback.
        if (onAnswersChangedListener != null) {
            onAnswersChangedListener.invoke(optionId, word);
        }
        if (onWordDropped != null) {
            onWordDropped.onDropped();
        }
    }

    private void showSlot() {
        // This also resets the colour, so showing a word after refresh() removes the positive or
        // negative colouring.
        slotView.setText(userAnswer != null ? userAnswer : "______");
        slotView.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_color));
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setOptionText(String text) {
        optionTextView.setText(text);
    }

    public void setOnAnswersChangedListener(AnswersChangedListener listener) {
        this.onAnswersChangedListener = listener;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public void setOnWordDropped(ViewDropListener listener) {
        this.onWordDropped = listener;
    }

    public void setOnTextToSpeechPlay(Function1 onTextToSpeechPlay) {
        this.onTextToSpeechPlay = onTextToSpeechPlay;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    /** Shows the word the slot holds. */
    public void applyUserAnswer() {
        showSlot();
    }

    /** Colours the slot: its word is the answer (case aside) or not. */
    public void refresh() {
        // A null word counts as wrong. For example, answer "Cat" with the dropped word "cat" gives
        // the positive colour.
        boolean correct = userAnswer != null && userAnswer.equalsIgnoreCase(answer);
        slotView.setTextColor(ContextCompat.getColor(getContext(), correct ? R.color.color_positive : R.color.color_negative));
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }
}
