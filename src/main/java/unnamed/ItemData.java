package unnamed;

/**
 * Result summary of a unit's exercises: correct and wrong answers, of the reading exercises
 * (flagged) or of the others.
 */
public final class ItemData {
    private int correctCount;
    private int wrongCount;
    private boolean flagged;
    private int remainingCount;

    public final int getCorrectCount() {
        return correctCount;
    }

    public final void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public final int getWrongCount() {
        return wrongCount;
    }

    public final void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public final boolean isFlagged() {
        return flagged;
    }

    public final void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    /** The exercises of the group not answered yet. */
    public final int getRemainingCount() {
        return remainingCount;
    }

    public final void setRemainingCount(int remainingCount) {
        this.remainingCount = remainingCount;
    }

    /** The group of exercises with written answers (the reading exercises): the flag. */
    public final boolean isWithAnswer() {
        return flagged;
    }

    public final void setWithAnswer(boolean withAnswer) {
        this.flagged = withAnswer;
    }

    /** Every exercise of the group: answered or not. */
    public final int getTotalCount() {
        return correctCount + wrongCount + remainingCount;
    }

    public final int getAnsweredCount() {
        return correctCount + wrongCount;
    }

    /** Share of the group answered right, in percent. */
    public final int getPercent() {
        int total = correctCount + wrongCount + remainingCount;
        return total > 0 ? correctCount * 100 / total : 0;
    }

    /** Every exercise of the group is answered. */
    public final boolean isCompleted() {
        return remainingCount <= 0 && getAnsweredCount() > 0;
    }
}
