/*
 * Mutable record of one exercise answer. A three-state Boolean result drives the learning status,
 * and identity rests on id alone, so answers can be matched in hashed collections however their
 * other fields change.
 */
package unnamed;

import com.dordario.ev.view.exercise.model.ExerciseLearningStatus;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExerciseAnswer {
    private Boolean result;
    private boolean flagged;
    private int sequence = 1;
    private int number = 1;
    /**
     * Stays -1 until assigned, and every unassigned answer compares equal to every other one.
     */
    private int id = -1;
    private int score = -1;
    private String note = "";

    public final int getSequence() {
        return this.sequence;
    }

    public final void setSequence(int value) {
        this.sequence = value;
    }

    public final int getNumber() {
        return this.number;
    }

    public final void setNumber(int value) {
        this.number = value;
    }

    /** The unit (getNumber) under the name the exercise screen uses. */
    public final int getAttempts() {
        return getNumber();
    }

    public final void setAttempts(int value) {
        setNumber(value);
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int value) {
        this.id = value;
    }

    @NotNull
    public final ExerciseLearningStatus getStatus() {
        // A null result reports NOT_STARTED, true reports CORRECT and false reports WRONG.
        Boolean current = this.result;
        return Intrinsics.areEqual(current, true) ? ExerciseLearningStatus.CORRECT : (Intrinsics.areEqual(current, false) ? ExerciseLearningStatus.WRONG : ExerciseLearningStatus.NOT_STARTED);
    }

    public final int getScore() {
        return this.score;
    }

    public final void setScore(int value) {
        this.score = value;
    }

    public final boolean isFlagged() {
        return this.flagged;
    }

    public final void setFlagged(boolean value) {
        this.flagged = value;
    }

    @NotNull
    public final String getNote() {
        return this.note;
    }

    public final void setNote(@NotNull String value) {
        // Kotlin's non-null check throws on a null note, so the field keeps the empty-string
        // default or a real value.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.note = value;
    }

    @Nullable
    public final Boolean getResult() {
        return this.result;
    }

    /**
     * Passing null puts the status back to NOT_STARTED.
     */
    public final void setResult(@Nullable Boolean value) {
        this.result = value;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Only id is compared. Two answers with the same id but different results or scores are
        // equal, and hashCode returns id to stay consistent with that.
        return other instanceof ExerciseAnswer ? ((ExerciseAnswer)other).id == this.id : false;
    }

    @Override
    public int hashCode() {
        return this.id;
    }
}
