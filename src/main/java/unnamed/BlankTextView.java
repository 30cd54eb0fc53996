package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dordario.ev.R;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * One option of the word-bank exercise (ExerciseWordBankOptionsView): its text, with a blank in
 * place of each "____" (one blank, or one per answer when the option takes several). A tap on a
 * blank hands onBlankSpaceClicked the callback that puts the word picked into that blank.
 * showUserAnswer colours each blank by whether its word is the blank's answer and writes the answer
 * beside a wrong word.
 */
public final class BlankTextView extends FlexboxLayout {
    /** An empty blank; the word bank's popup offers the same dots to empty a blank again. */
    private static final String EMPTY_BLANK = "........";

    private final List<TextView> blanks = new ArrayList<>();
    private List<String> answer = CollectionsKt.emptyList();
    private List<String> userAnswer = CollectionsKt.emptyList();
    private boolean multipleAnswer;
    private int optionId;
    private String optionText = "";
    private AnswersChangedListener onAnswersChangedListener;
    private Function1 onBlankSpaceClicked;
    private Function1 onTextToSpeechPlay;

    public BlankTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    /** Lays out the text and its blanks; answer and multipleAnswer are set before this. */
    public void setOptionText(String text) {
        this.optionText = text;
        removeAllViews();
        blanks.clear();
        int count = multipleAnswer ? answer.size() : 1;
        String[] parts = text.split("_{2,}", count + 1);
        for (int i = 0; i <= count; i++) {
            if (i < parts.length && !parts[i].trim().isEmpty()) {
                TextView part = new TextView(getContext());
                part.setText(parts[i].trim());
                part.setPadding(0, 0, 12, 0);
                part.setOnClickListener(v -> {
                    if (onTextToSpeechPlay != null) {
                        onTextToSpeechPlay.invoke(optionText.replace("_", ""));
                    }
                });
                addView(part);
            }
            if (i < count) {
                int index = i;
                TextView blank = new TextView(getContext());
                blank.setPadding(0, 0, 12, 0);
                blank.setOnClickListener(v -> {
                    if (onBlankSpaceClicked != null) {
                        onBlankSpaceClicked.invoke((Function1<Object, Object>) word -> {
                            pick(index, (String) word);
                            return Unit.INSTANCE;
                        });
                    }
                });
                blanks.add(blank);
                addView(blank);
            }
        }
        showBlanks();
    }

    /**
     * The word picked for a blank: it takes the blank (the dots empty it again), and the option's
     * words go to the listener.
     */
    private void pick(int index, String word) {
        List<String> words = new ArrayList<>(userAnswer);
        while (words.size() < blanks.size()) {
            words.add("");
        }
        words.set(index, word.equals(EMPTY_BLANK) ? "" : word);
        userAnswer = words;
        showBlanks();
        if (onAnswersChangedListener != null) {
            onAnswersChangedListener.invoke(optionId, words);
        }
    }

    private void showBlanks() {
        for (int i = 0; i < blanks.size(); i++) {
            String word = i < userAnswer.size() ? userAnswer.get(i) : "";
            blanks.get(i).setText(word.isEmpty() ? EMPTY_BLANK : word);
            blanks.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.primary_color));
        }
    }

    /** Each blank's word, right or wrong; a wrong one (or an empty blank) with the right word beside it. */
    public void showUserAnswer() {
        for (int i = 0; i < blanks.size(); i++) {
            String word = i < userAnswer.size() ? userAnswer.get(i) : "";
            String right = i < answer.size() ? answer.get(i) : "";
            boolean correct = word.equalsIgnoreCase(right);
            blanks.get(i).setText(correct ? word : getContext().getString(R.string.exercise_word_bank_right_word,
                    word.isEmpty() ? EMPTY_BLANK : word, right));
            blanks.get(i).setTextColor(ContextCompat.getColor(getContext(), correct ? R.color.color_positive : R.color.color_negative));
        }
    }

    public void clearAnswer() {
        userAnswer = CollectionsKt.emptyList();
        showBlanks();
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    public void setMultipleAnswer(boolean multipleAnswer) {
        this.multipleAnswer = multipleAnswer;
    }

    public void setUserAnswer(List<String> userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public void setOnAnswersChangedListener(AnswersChangedListener listener) {
        this.onAnswersChangedListener = listener;
    }

    public void setOnBlankSpaceClicked(Function1 onBlankSpaceClicked) {
        this.onBlankSpaceClicked = onBlankSpaceClicked;
    }

    public void setOnTextToSpeechPlay(Function1 onTextToSpeechPlay) {
        this.onTextToSpeechPlay = onTextToSpeechPlay;
    }
}
