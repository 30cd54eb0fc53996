/*
 * Stores answers for an ExerciseBetterFitOptionsView. As a two-argument Kotlin function, it takes
 * an integer key and a string answer and puts the answer into the owner's answer map.
 */
package com.dordario.ev.view.widgets.exercise;

import unnamed.AnswersChangedListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class BetterFitAnswerRecorder extends Lambda implements AnswersChangedListener {
    final ExerciseBetterFitOptionsView owner;

    public final void storeAnswer(int answerKey, String answer) {
        Intrinsics.checkNotNullParameter(answer, "answer");
        // The int key is turned into its decimal string, so key 3 is stored under "3".
        ExerciseBetterFitOptionsView.userAnswersOf(this.owner).put(String.valueOf(answerKey), answer);
    }

    @Override
    public Object invoke(Object answerKey, Object answer) {
        // Unboxes the generic arguments: a key that is not a Number or an answer that is not a
        // String fails with ClassCastException.
        storeAnswer(((Number) answerKey).intValue(), (String) answer);
        return Unit.INSTANCE;
    }

    BetterFitAnswerRecorder(ExerciseBetterFitOptionsView exerciseBetterFitOptionsView) {
        super(2);
        this.owner = exerciseBetterFitOptionsView;
    }
}
