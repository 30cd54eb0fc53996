/*
 * Default answer listener of ExerciseWordBankOptionsView. It takes an option index and that
 * option's answer list, and stores the list in the owner's live answer map under the index as a
 * string.
 */
package com.dordario.ev.view.widgets.exercise;

import java.util.List;

import unnamed.AnswersChangedListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class WordBankAnswerRecorder extends Lambda implements AnswersChangedListener {
    final ExerciseWordBankOptionsView owner;

    public final void storeAnswers(int answerKey, List answer) {
        Intrinsics.checkNotNullParameter(answer, "answer");
        // The list is stored as given, so option 2's answers go under "2" and replace any earlier
        // entry for that option.
        ExerciseWordBankOptionsView.getUserAnswersOf(this.owner).put(String.valueOf(answerKey), answer);
    }

    @Override
    public Object invoke(Object answerKey, Object answer) {
        storeAnswers(((Number) answerKey).intValue(), (List) answer);
        return Unit.INSTANCE;
    }

    WordBankAnswerRecorder(ExerciseWordBankOptionsView exerciseWordBankOptionsView) {
        super(2);
        this.owner = exerciseWordBankOptionsView;
    }
}
