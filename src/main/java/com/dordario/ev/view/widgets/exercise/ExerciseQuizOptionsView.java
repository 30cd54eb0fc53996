/*
 * Shows each option string as a tappable card in a vertical list and tracks which option indices
 * are selected. Callers set options, then buildOptions creates the cards. A tap goes to
 * selectOption, which updates selectedOptions, recolours every card and notifies
 * onOptionClickedListener. A long press reads the option aloud through speakOption.
 * updateOptionColors later marks the result by comparing correctAnswers with selectedOptions; both
 * lists hold positions matched against the order of optionHolders.
 */
package com.dordario.ev.view.widgets.exercise;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppSettings;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContextExtensionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemFlashcardBinding;
import kotlin.jvm.functions.Function0;
import unnamed.StringUtilsKt;
import unnamed.ViewExtensionsKt;

public final class ExerciseQuizOptionsView extends LinearLayout {
    private List<Integer> correctAnswers;
    private List<String> options;
    private List<QuizOptionHolder> optionHolders;
    private Function1 onTextToSpeechPlay;
    private Function0 onOptionClickedListener;
    /**
     * Mutated in place by selectOption, so a list passed to setSelectedOptions must allow add and
     * remove.
     */
    private List<Integer> selectedOptions;
    /**
     * false allows one selection; true allows up to two.
     */
    private boolean multiple;

    public ExerciseQuizOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.options = kotlin.collections.CollectionsKt.emptyList();
        this.optionHolders = new ArrayList();
        this.selectedOptions = new ArrayList();
        this.correctAnswers = kotlin.collections.CollectionsKt.emptyList();
        setVertical();
    }

    /**
     * Click handler bound to each card together with that card's position.
     */
    private static final void onOptionClick(ExerciseQuizOptionsView this$0, int index, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.selectOption(index);
    }

    /**
     * Returning true consumes the long press, so it is not also handled as a click.
     */
    private static final boolean onOptionLongClick(ExerciseQuizOptionsView this$0, Spanned $playText, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($playText, "$playText");
        this$0.speakOption($playText.toString());
        return true;
    }

    private final void setVertical() {
        setOrientation(1);
    }

    /**
     * In multiple mode a tap toggles the option, and adding a third option drops the oldest. For
     * example, selected [1, 3] plus a tap on 0 gives [3, 0]. In single mode a tap on the option
     * already selected returns early, with no recolouring and no listener call; otherwise the tap
     * replaces the selection.
     */
    private final void selectOption(int index) {
        if (this.multiple) {
            if (this.selectedOptions.contains(Integer.valueOf(index))) {
                this.selectedOptions.remove(Integer.valueOf(index));
            } else {
                if (this.selectedOptions.size() >= 2) {
                    this.selectedOptions.remove(0);
                }
                this.selectedOptions.add(Integer.valueOf(index));
            }
        } else if (!this.selectedOptions.contains(Integer.valueOf(index))) {
            this.selectedOptions.clear();
            this.selectedOptions.add(Integer.valueOf(index));
        } else {
            return;
        }
        int index2 = 0;
        for (QuizOptionHolder optionHolder : this.optionHolders) {
            int index3 = index2 + 1;
            if (index2 < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            // Selected cards get blue text on a light blue card; the rest get the default colours.
            int colorText = this.selectedOptions.contains(Integer.valueOf(index2)) ? R.color.light_blue_A700 : R.color.md_green_900;
            int colorBg = this.selectedOptions.contains(Integer.valueOf(index2)) ? R.color.md_blue_100 : R.color.option_background;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            optionHolder.getCard().setCardBackgroundColor(ContextExtensionsKt.getColorValue(context, colorBg));
            TextView binding = optionHolder.getBinding();
            if (binding != null) {
                Context context1 = getContext();
                Intrinsics.checkNotNullExpressionValue(context1, "getContext(...)");
                binding.setTextColor(ContextExtensionsKt.getColorValue(context1, colorText));
            }
            TextView binding2 = optionHolder.getBinding();
            if (binding2 != null) {
                // Clears any check or cross icon left by updateOptionColors.
                ViewExtensionsKt.setCompoundDrawable$default(binding2, null, 0, 2, null);
            }
            index2 = index3;
        }
        Function0 noArgFunction = this.onOptionClickedListener;
        if (noArgFunction != null) {
            noArgFunction.invoke();
        }
    }

    /**
     * A correct option gets a green card and a check icon even if it was not selected. A selected
     * wrong option gets a red card and a cross. Both keep blue text, and any other option gets
     * default colours, green text and no icon. For example, with correct [2] and selected [0, 2],
     * card 0 shows a cross, card 2 shows a check and the rest are plain.
     */
    public final void updateOptionColors() {
        int index = 0;
        for (QuizOptionHolder optionHolder : this.optionHolders) {
            int index2 = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            GoogleMaterial.Icon icon = null;
            int colorTextResource = R.color.light_blue_A700;
            int colorRes = R.color.option_background;
            if (this.correctAnswers.contains(Integer.valueOf(index))) {
                icon = GoogleMaterial.Icon.gmd_check;
                colorRes = R.color.md_green_100;
            } else if (this.selectedOptions.contains(Integer.valueOf(index))) {
                icon = GoogleMaterial.Icon.gmd_close;
                colorRes = R.color.md_red_100;
            } else {
                colorTextResource = R.color.md_green_900;
            }
            TextView binding = optionHolder.getBinding();
            if (binding != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                binding.setTextColor(ContextExtensionsKt.getColorValue(context, colorTextResource));
            }
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            optionHolder.getCard().setCardBackgroundColor(ContextExtensionsKt.getColorValue(context2, colorRes));
            TextView binding2 = optionHolder.getBinding();
            if (binding2 != null) {
                ViewExtensionsKt.setCompoundDrawable$default(binding2, icon, 0, 2, null);
            }
            index = index2;
        }
    }

    /**
     * Clears existing cards first, so repeated calls do not duplicate them. Each text is
     * capitalised and converted to a Spanned before display.
     */
    public final void buildOptions() {
        this.optionHolders.clear();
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
            QuizOptionHolder quizHolder = new QuizOptionHolder(context, this);
            String text2 = StringUtilsKt.capitalize(text);
            Spanned result = StringUtilsKt.toSpanned(text2);
            TextView binding = quizHolder.getBinding();
            if (binding != null) {
                binding.setText(result);
            }
            // Texts without a "<b>" tag, in any letter case, get the crimson_bold font in bold
            // style; tagged texts keep the default typeface.
            if (!kotlin.text.StringsKt.contains(text2, "<b>", true)) {
                Context context2 = getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                Typeface typeface = ContextExtensionsKt.loadTypeface(context2, R.font.crimson_bold);
                TextView binding2 = quizHolder.getBinding();
                if (binding2 != null) {
                    binding2.setTypeface(typeface, 1);
                }
            }
            // Final copies captured by the listeners, so each card keeps the position it had when
            // it was built.
            final ExerciseQuizOptionsView optionsView = this;
            final int position = index;
            quizHolder.getCard().setOnClickListener(view3 -> {
                ExerciseQuizOptionsView.onOptionClick(optionsView, position, view3);
            });
            quizHolder.getCard().setOnLongClickListener(view3 -> ExerciseQuizOptionsView.onOptionLongClick(optionsView, result, view3));
            this.optionHolders.add(quizHolder);
            addView(quizHolder.getCard());
            index = index2;
        }
    }

    public final Function1 getOnTextToSpeechPlay() {
        return this.onTextToSpeechPlay;
    }

    /**
     * Returns the live list, which later taps change.
     */
    public final List<Integer> getSelectedOptions() {
        return this.selectedOptions;
    }

    /**
     * Does nothing when option TTS is disabled in AppSettings or no callback is set.
     */
    public final void speakOption(String option) {
        Intrinsics.checkNotNullParameter(option, "option");
        if (AppSettings.instance.getTtsOptionsModel().isEnabled()) {
            Function1 listener = this.onTextToSpeechPlay;
            if (listener != null) {
                listener.invoke(option);
            }
        }
    }

    public final void setCorrectAnswers(List<Integer> positions) {
        Intrinsics.checkNotNullParameter(positions, "positions");
        this.correctAnswers = positions;
    }

    public final void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public final void setOnOptionClickedListener(Function0 onOptionClickedListener) {
        this.onOptionClickedListener = onOptionClickedListener;
    }

    public final void setOnTextToSpeechPlay(Function1 onTextToSpeechPlay) {
        this.onTextToSpeechPlay = onTextToSpeechPlay;
    }

    public final void setOptions(List<String> options) {
        Intrinsics.checkNotNullParameter(options, "options");
        this.options = options;
    }

    /**
     * Stored as given, without copying.
     */
    public final void setSelectedOptions(List<Integer> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.selectedOptions = list;
    }

    /**
     * Inflates one flashcard item with the parent used only for layout parameters and not
     * attached; buildOptions adds the card itself.
     */
    public static final class QuizOptionHolder {
        private final ItemFlashcardBinding binding;
        private final MaterialCardView card;
        private final TextView optionText;

        public QuizOptionHolder(Context context, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(parent, "parent");
            ItemFlashcardBinding inflate = ItemFlashcardBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            this.binding = inflate;
            MaterialCardView root = inflate.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.card = root;
            TextView textView = inflate.textView;
            Intrinsics.checkNotNullExpressionValue(textView, "rowExerciseOptionText");
            this.optionText = textView;
        }

        /**
         * Returns the option's TextView, not the binding object.
         */
        public final TextView getBinding() {
            return this.optionText;
        }

        public final MaterialCardView getCard() {
            return this.card;
        }
    }
}
