package unnamed;

/**
 * A spaced-repetition scheduler: from a word's learning data and the grade of a review (0 to 5),
 * the next learning data and interval.
 */
public interface Scheduler {
    boolean isLearning(LearningData data);

    LearningData schedule(LearningData oldData, int grade, boolean jitter);

    boolean isGraduated(LearningData data);

    boolean isNew(LearningData data);

    int nextInterval(LearningData oldData, int grade);

    boolean isDone(LearningData data);
}
