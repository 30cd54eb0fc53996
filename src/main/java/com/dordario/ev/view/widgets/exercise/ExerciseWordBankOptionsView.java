/*
 * A vertical list of fill-in-the-blank options, each a BlankTextView, whose blanks are filled from
 * a word bank made of the correct answers. Callers set the options, correct answers,
 * multiple-answer flag, listeners and any saved answers, then call rebuildOptions to create one
 * view per option. User answers live in a map from option index string to answer list, which each
 * view updates through the shared listener (by default WordBankAnswerRecorder). Tapping a blank
 * opens a popup of the unused words, and the chosen word goes to that blank's callback and to the
 * word-selected listener.
 */
package com.dordario.ev.view.widgets.exercise;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AnswersChangedListener;
import unnamed.AppUtils;
import unnamed.BlankTextView;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import unnamed.PopupMenuBuilder;
import unnamed.StringUtilsKt;
import unnamed.TextStyleBuilder2;

@SuppressWarnings({"unused", "MemberVisibilityCanBePrivate"})
public final class ExerciseWordBankOptionsView extends LinearLayout {
    // Decides how rebuildOptions splits correctAnswers among the options.
    private boolean multipleAnswer;

    private Function1 onWordSelectedListener;

    private List options = CollectionsKt.emptyList();
    private List<OptionHolder> optionViews = new ArrayList<>();
    // Keyed by option index as a string, such as "0", with insertion order kept by the
    // LinkedHashMap.
    private Map userAnswers = new LinkedHashMap<>();

    // Flat list of correct words; it also serves as the word bank the popup draws from.
    private List correctAnswers = CollectionsKt.emptyList();

    // Passed to option views only in rebuildOptions, so views built earlier keep the previous
    // listener.
    private AnswersChangedListener onOptionAnswerChanged;

    private Function1 onTextToSpeechPlay;

    // Owns one BlankTextView created with no XML attributes.
    public static final class OptionHolder {
        private final BlankTextView optionView;

        public OptionHolder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.optionView = new BlankTextView(context, null);
        }

        public final BlankTextView getOptionView() {
            return this.optionView;
        }
    }

    public ExerciseWordBankOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // The default listener writes each option's reported answers into userAnswers.
        this.onOptionAnswerChanged = new WordBankAnswerRecorder(this);
        setVerticalOrientation();
    }

    // Returns the live map, not a copy, so the recorder's writes go straight into this view's
    // state.
    public static final Map getUserAnswersOf(ExerciseWordBankOptionsView view) {
        return view.userAnswers;
    }

    private final void setVerticalOrientation() {
        setOrientation(1);
    }

    // Clears only what the current option views show; userAnswers keeps its entries.
    public final void clearAllAnswers() {
        for (OptionHolder optionHolder : this.optionViews) {
            optionHolder.getOptionView().clearAnswer();
        }
    }

    // Discards all option views and builds one per entry of options, in order, from the current
    // field values. Fields changed after this call do not reach existing views until the next
    // rebuild.
    public final void rebuildOptions() {
        this.optionViews.clear();
        removeAllViews();

        int i = 0;
        for (Object o1 : this.options) {
            int i2 = i + 1;
            // Raises an error if the running index ever wraps negative.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            String optionText = (String) o1;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            OptionHolder optionHolder = new OptionHolder(context);

            String capitalize = StringUtilsKt.capitalize(optionText);
            BlankTextView optionView = optionHolder.getOptionView();
            List correctAnswers1;
            // In multiple-answer mode with differing sizes, each option gets an equal consecutive
            // slice. For example, 6 answers over 3 options gives slices of 2, so option 1 takes
            // indices 2 and 3. Integer division drops leftovers, so 7 over 3 leaves index 6 with
            // no option; equal sizes give every option the whole list.
            if (this.multipleAnswer) {
                if (this.options.size() != this.correctAnswers.size()) {
                    int size = this.correctAnswers.size() / this.options.size();
                    int i3 = i * size;
                    int i4 = size + i3;
                    Iterable correctAnswers = this.correctAnswers;
                    correctAnswers1 = new ArrayList();
                    Iterator it = correctAnswers.iterator();

                    int i5 = 0;
                    while (it.hasNext()) {
                        int i6 = i5 + 1;
                        if (i5 < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        String answer = (String) it.next();
                        if (i3 <= i5 && i5 < i4) {
                            correctAnswers1.add(answer);
                        }
                        i5 = i6;
                    }
                } else {
                    correctAnswers1 = this.correctAnswers;
                }
            } else {
                // Single-answer mode pairs option i with correctAnswers[i], so correctAnswers
                // needs at least as many entries as options or get throws
                // IndexOutOfBoundsException.
                correctAnswers1 = CollectionsKt.listOf(this.correctAnswers.get(i));
            }
            optionView.setAnswer(correctAnswers1);
            optionView.setMultipleAnswer(this.multipleAnswer);
            optionView.setOnAnswersChangedListener(this.onOptionAnswerChanged);
            optionView.setOptionId(i);
            optionView.setOptionText(capitalize);
            // A fresh handler bound to this view, so tapping a blank runs
            // onOptionBlankSpaceClicked with that blank's callback.
            optionView.setOnBlankSpaceClicked(new BlankSpaceClickHandler(this));
            optionView.setOnTextToSpeechPlay(this.onTextToSpeechPlay);

            // Restores saved answers by the option's index key; options with no entry start empty.
            Object obj = this.userAnswers.get(String.valueOf(i));
            if (obj == null) {
                obj = null;
            }
            List userAnswer = (List) obj;
            List list = userAnswer;
            if (list != null) {
                optionView.setUserAnswer(list);
                optionView.showUserAnswer();
            }

            this.optionViews.add(optionHolder);
            addView(optionView);

            i = i2;
        }
    }

    // Sends the picked word to the tapped blank's callback first, then to the word-selected
    // listener if one is set. Choosing the dotted placeholder passes that text on like any word.
    private static final void onRemainingAnswerPicked(Function1 function1, ExerciseWordBankOptionsView exerciseWordBankOptionsView, TextStyleBuilder2 item) {
        Intrinsics.checkNotNullParameter(function1, "$callback");
        Intrinsics.checkNotNullParameter(exerciseWordBankOptionsView, "this$0");
        String title = item.getText();
        Intrinsics.checkNotNull(title);
        function1.invoke(title);

        Function1 function12 = exerciseWordBankOptionsView.onWordSelectedListener;
        if (function12 != null) {
            function12.invoke(title);
        }
    }

    // Builds a popup whose first item is a dotted placeholder, followed by the correct words no
    // answer uses yet, with item ids equal to positions 0, 1, 2 and so on. The popup is anchored
    // to this whole view.
    public final void onOptionBlankSpaceClicked(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "callback");
        PopupMenuBuilder popup = new PopupMenuBuilder(getContext());
        popup.setOnItemSelectedListener(item -> onRemainingAnswerPicked(function1, this, item));

        ArrayList arrayList = new ArrayList();
        arrayList.add("........");
        arrayList.addAll((Collection) CollectionsKt.toList(getRemainedAnswers()));

        int i = 0;
        for (Object item1 : arrayList) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            popup.addItem(i, (String) item1);
            i = i2;
        }
        popup.show(this);
    }

    public final AnswersChangedListener getOnOptionAnswerChanged() {
        return this.onOptionAnswerChanged;
    }

    public final Function1 getOnTextToSpeechPlay() {
        return this.onTextToSpeechPlay;
    }

    // Returns the correct answers that appear in no user answer list, keeping their order. Any use
    // of a word removes every copy, so correct [a, b, a] with answers {"0": [a]} gives [b].
    public final List<String> getRemainedAnswers() {
        List<String> list = new ArrayList<>();
        List arrayList = new ArrayList();
        Iterator it = this.userAnswers.values().iterator();
        while (it.hasNext()) {
            arrayList.addAll(((List) it.next()));
        }

        List answers = this.correctAnswers;
        List arrayList2 = new ArrayList();
        Iterator it2 = answers.iterator();
        while (it2.hasNext()) {
            Object item1 = it2.next();
            Object obj = item1;
            String answer = (String) obj;
            if (!arrayList.contains(obj)) {
                arrayList2.add(item1);
            }
        }
        for (Object item : arrayList2) {
            String answer = (String) item;
            list.add(answer);
        }

        return list;
    }

    public final Map<String, List<String>> getUserAnswers() {
        return this.userAnswers;
    }

    // Delegates to AppUtils.flattenMapValues on the live answer map.
    public final List<String> getUserAnswersList() {
        return AppUtils.flattenMapValues(this.userAnswers);
    }

    // Reduces each option's list to its first answer, or null for an empty list, keeping key
    // order. For example, {"0": [cat, dog]} gives {"0": cat}.
    public final Map<String, String> getUserAnswersSingle() {
        Map map = new LinkedHashMap();

        Map userAnswers = this.userAnswers;
        Map map2 = new LinkedHashMap(MapsKt.mapCapacity(userAnswers.size()));

        for (Map.Entry entry : (Set<Map.Entry>) userAnswers.entrySet()) {
            Object key = entry.getKey();
            Object obj = CollectionsKt.firstOrNull((List) entry.getValue());
            map.put(entry.getKey(), obj);
            map2.put(key, Unit.INSTANCE);
        }
        return map;
    }

    // Stored as given and read later by rebuildOptions and getRemainedAnswers.
    public final void setCorrectAnswers(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "positions");
        this.correctAnswers = list;
    }

    public final void setMultipleAnswer(boolean z) {
        this.multipleAnswer = z;
    }

    public final void setOnOptionAnswerChanged(AnswersChangedListener answersChangedListener) {
        Intrinsics.checkNotNullParameter(answersChangedListener, "<set-?>");
        this.onOptionAnswerChanged = answersChangedListener;
    }

    public final void setOnTextToSpeechPlay(Function1 function1) {
        this.onTextToSpeechPlay = function1;
    }

    public final void setOnWordSelectedListener(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "onViewDroppedListener");
        this.onWordSelectedListener = function1;
    }

    public final void setOptions(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "options");
        this.options = list;
    }

    // Copies into a new mutable map, so later recorder writes do not alter the caller's map,
    // though the answer lists themselves are shared.
    public final void setSelectedOptions(Map<String, ? extends List<String>> map) {
        Intrinsics.checkNotNullParameter(map, "option");
        this.userAnswers = MapsKt.toMutableMap(map);
    }

    // Wraps each answer in a one-element list, so {"0": "cat"} becomes {"0": [cat]}, and replaces
    // the whole answer map.
    public final void setSelectedOptionsSingle(Map<String, String> map) {
        Intrinsics.checkNotNullParameter(map, "option");

        Map linkedHashMap = new LinkedHashMap();
        Map linkedHashMap2 = new LinkedHashMap(MapsKt.mapCapacity(map.size()));

        for (Map.Entry entry : map.entrySet()) {
            Object key = entry.getKey();
            String value = (String) entry.getValue();
            List b = CollectionsKt.listOf(value);
            linkedHashMap.put(entry.getKey(), b);
            linkedHashMap2.put(key, Unit.INSTANCE);
        }
        this.userAnswers = linkedHashMap;
    }
}
