/*
 * Lays out one OptionView per option string in a vertical list and keeps the user's answers in a
 * map keyed by the option index as a string. Callers set options, correctAnswers, listeners and
 * any saved answers, then call buildOptions. buildOptions creates the views, hands each one the
 * shared answersChangedListener and restores the saved answers. BetterFitAnswerRecorder is created
 * with this view and reaches the map through userAnswersOf. Enable, disable and refresh calls are
 * forwarded to every built OptionView.
 */
package com.dordario.ev.view.widgets.exercise;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnswersChangedListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OptionView;
import unnamed.StringUtilsKt;
import unnamed.ViewDropListener;

public final class ExerciseBetterFitOptionsView extends LinearLayout {
    private AnswersChangedListener answersChangedListener;
    /**
     * Read by position in buildOptions, so it needs at least as many entries as options.
     */
    private List<String> correctAnswers;
    private List<String> options;
    private List<BetterFitOptionHolder> optionViews;
    private Function1 onTextToSpeechPlay;
    private ViewDropListener onViewDroppedListener;
    /**
     * Keys are String.valueOf of the option index, for example "0" or "1".
     */
    private Map<String, String> userAnswers;

    public ExerciseBetterFitOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.options = kotlin.collections.CollectionsKt.emptyList();
        this.optionViews = new ArrayList();
        this.userAnswers = new LinkedHashMap();
        this.correctAnswers = kotlin.collections.CollectionsKt.emptyList();
        // One listener instance is shared by every OptionView.
        this.answersChangedListener = new BetterFitAnswerRecorder(this);
        setVertical();
    }

    private final void setVertical() {
        // 1 is LinearLayout.VERTICAL.
        setOrientation(1);
    }

    public final void refreshOptions() {
        for (BetterFitOptionHolder optionHolder : this.optionViews) {
            optionHolder.getOptionView().refresh();
        }
    }

    /**
     * Clears the holders and child views first, so repeated calls do not duplicate options.
     * Listener fields are read here, so a listener set afterwards only reaches views built by a
     * later call. For example, an entry "1" mapped to "x" in userAnswers is set on option 1 and
     * applied.
     */
    public final void buildOptions() {
        this.optionViews.clear();
        removeAllViews();
        int index = 0;
        for (Object obj : this.options) {
            int index2 = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            String text = (String) obj;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            BetterFitOptionHolder optionHolder = new BetterFitOptionHolder(context);
            String textFirstUpper = StringUtilsKt.capitalize(text);
            OptionView optionView = optionHolder.getOptionView();
            optionView.setAnswer(this.correctAnswers.get(index));
            optionView.setOptionText(textFirstUpper);
            optionView.setOnAnswersChangedListener(this.answersChangedListener);
            optionView.setOptionId(index);
            optionView.setOnWordDropped(this.onViewDroppedListener);
            optionView.setOnTextToSpeechPlay(this.onTextToSpeechPlay);
            // An option without a stored answer is left in its initial state.
            String userAnswer = this.userAnswers.get(String.valueOf(index));
            if (userAnswer != null) {
                optionView.setUserAnswer(userAnswer);
                optionView.applyUserAnswer();
            }
            this.optionViews.add(optionHolder);
            addView(optionHolder.getOptionView());
            index = index2;
        }
    }

    public final void enableOptions() {
        for (BetterFitOptionHolder optionHolder : this.optionViews) {
            optionHolder.getOptionView().enable();
        }
    }

    public final void disableOptions() {
        for (BetterFitOptionHolder optionHolder : this.optionViews) {
            optionHolder.getOptionView().disable();
        }
    }

    /** The answers map, for BetterFitAnswerRecorder. */
    static Map<String, String> userAnswersOf(ExerciseBetterFitOptionsView view) {
        return view.userAnswers;
    }

    /* Getters beside the setters, so that Kotlin callers set them as properties. */
    public final List<String> getOptions() {
        return this.options;
    }

    public final List<String> getCorrectAnswers() {
        return this.correctAnswers;
    }

    /**
     * Returns the same live map as getUserAnswers.
     */
    public final Map<String, String> getSelectedOptions() {
        return this.userAnswers;
    }

    public final ViewDropListener getOnViewDroppedListener() {
        return this.onViewDroppedListener;
    }

    public final Function1 getOnTextToSpeechPlay() {
        return this.onTextToSpeechPlay;
    }

    public final Map<String, String> getUserAnswers() {
        return this.userAnswers;
    }

    public final void setCorrectAnswers(List<String> positions) {
        Intrinsics.checkNotNullParameter(positions, "positions");
        this.correctAnswers = positions;
    }

    public final void setOnTextToSpeechPlay(Function1 onTextToSpeechPlay) {
        this.onTextToSpeechPlay = onTextToSpeechPlay;
    }

    public final void setOnViewDroppedListener(ViewDropListener onViewDroppedListener) {
        Intrinsics.checkNotNullParameter(onViewDroppedListener, "onViewDroppedListener");
        this.onViewDroppedListener = onViewDroppedListener;
    }

    /**
     * Does not rebuild; buildOptions must run afterwards.
     */
    public final void setOptions(List<String> options) {
        Intrinsics.checkNotNullParameter(options, "options");
        this.options = options;
    }

    /**
     * Stored as a new mutable copy, so later answers do not change the caller's map and later
     * changes to that map are not seen. It takes effect on the next buildOptions.
     */
    public final void setSelectedOptions(Map<String, String> option) {
        Intrinsics.checkNotNullParameter(option, "option");
        this.userAnswers = kotlin.collections.MapsKt.toMutableMap(option);
    }

    /**
     * Wraps one OptionView created without XML attributes.
     */
    public static final class BetterFitOptionHolder {
        private final OptionView optionView;

        public BetterFitOptionHolder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.optionView = new OptionView(context, null);
        }

        public final OptionView getOptionView() {
            return this.optionView;
        }
    }
}
