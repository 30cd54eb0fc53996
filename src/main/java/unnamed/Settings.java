package unnamed;

/**
 * Parameters of SpacedRepetitionScheduler, per review grade (0 to 5; 2 and above pass): the
 * standard SM-2 values as in Mnemosyne, whose scheme (acquisition and retention repetitions,
 * lapses, easiness from 2.5 down to 1.3) the scheduler follows.
 */
public final class Settings {
    public static final Settings INSTANCE = new Settings();

    /** Days until the next review after a word's first grading. */
    private static final double[] INITIAL_INTERVALS = {0, 0, 1, 3, 4, 5};
    /** Days until the next review when a word that was failing is passed. */
    private static final double[] LEARNED_INTERVALS = {0, 0, 1, 1, 2, 2};
    /** Change of easiness on an on-time pass. */
    private static final float[] EASINESS_DELTAS = {0f, 0f, -0.16f, -0.14f, 0f, 0.10f};

    private Settings() {
    }

    private static int index(int grade) {
        return Math.max(0, Math.min(5, grade));
    }

    public final double initialInterval(int grade) {
        return INITIAL_INTERVALS[index(grade)];
    }

    public final double learnedInterval(int grade) {
        return LEARNED_INTERVALS[index(grade)];
    }

    public final float easinessDelta(int grade) {
        return EASINESS_DELTAS[index(grade)];
    }
}
