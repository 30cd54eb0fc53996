/*
 * Works out when a word is next due from its learning history and a new grade, where a grade of 2
 * or more passes. schedule and nextInterval run the same case analysis on the last grade and the
 * new one: first grade ever, fail after fail, pass after fail, fail after pass, and pass after
 * pass. schedule returns a fresh LearningData with updated counters and dates, while nextInterval
 * returns only the rounded day count. Both raise elapsed time to at least 0.9 days and take fixed
 * intervals from the shared Settings singleton.
 */
package unnamed;

import java.util.Date;
import java.util.Locale;
import java.util.Random;

public final class SpacedRepetitionScheduler implements Scheduler {

    public static final SpacedRepetitionScheduler INSTANCE = new SpacedRepetitionScheduler();
    private static final Settings settings = Settings.INSTANCE;

    private SpacedRepetitionScheduler() {
    }

    /**
     * Random offset in days for an interval of this length: none up to 0.9 days, 0 to 1 below 2
     * days, ±1 up to 10, ±3 up to 60, and ±5% beyond that, e.g. an interval of 100 days gets an
     * offset in [-5, 5).
     */
    private final double randomJitter(final double days) {
        return days <= 0.9F ? 0.0D
                : (days <= 1.99999D ? this.randomInRange(0.0D, 1.0D)
                : (days <= 10.0D ? this.randomInRange(-1.0D, 1.0D)
                : (days <= 60.0D ? this.randomInRange(-3.0D, 3.0D)
                : this.randomInRange(-0.05D * days, 0.05D * days))));
    }

    private boolean isPassingGrade(final int grade) {
        return grade >= 2;
    }

    /**
     * Uniform value in [min, max), drawn from a new Random on each call.
     */
    private double randomInRange(final double min, final double max) {
        final Random random = new Random();
        return min + random.nextDouble() * (max - min);
    }

    /**
     * A word is learning once it has acquisition reps, its last grade fails and it is not done.
     */
    @Override
    public boolean isLearning(LearningData wordLearningData) {
        return !this.isNew(wordLearningData)
                && wordLearningData.getGrade() < 2
                && !wordLearningData.isDone();
    }

    /**
     * Grades oldData with grade at the current time and returns new data. Id, word id and book id
     * carry over, and the last learn date becomes today as normalized by DateUtils. The next learn
     * date is that date plus the interval, which is rounded to whole days after any jitter.
     */
    @Override
    public LearningData schedule(LearningData oldData, int grade, boolean jitter) {
        Date now = this.now();
        double elapsedDays = DateUtils.daysBetween(oldData.getLastLearnDate(), now);
        double daysBetween = oldData.getDaysBetween();
        int lastGrade = oldData.getGrade();
        int lapses = oldData.getLapses();
        int acqReps = oldData.getAcqReps();
        int retReps = oldData.getRetReps();
        int acqRepsSinceLapse = oldData.getAcqRepsSinceLapse();
        int retRepsSinceLapse = oldData.getRetRepsSinceLapse();
        float easiness = oldData.getEasiness();

        double interval;
        // Raises the elapsed time to 0.9 days, so a second grading on the same day counts as
        // almost one day.
        if (elapsedDays <= 0.9F)
            elapsedDays = 0.9F;

        // First grade ever: the interval comes from the initial setting for this grade, and
        // easiness starts at 2.5.
        if (acqReps == 0) {
            interval = settings.initialInterval(grade);
            ++acqReps;
            acqRepsSinceLapse = 1;
            easiness = 2.5F;
        } else if (!this.isPassingGrade(lastGrade) && !this.isPassingGrade(grade)) {
            ++acqReps;
            ++acqRepsSinceLapse;
            interval = 0.0D;
        } else if (!this.isPassingGrade(lastGrade) && this.isPassingGrade(grade)) {
            interval = settings.learnedInterval(grade);
            ++acqReps;
            ++acqRepsSinceLapse;
        } else if (this.isPassingGrade(lastGrade) && !this.isPassingGrade(grade)) {
            ++retReps;
            ++lapses;
            interval = 0.0D;
            retRepsSinceLapse = 0;
            easiness = 2.5F;
            acqRepsSinceLapse = 0;
        } else if (this.isPassingGrade(lastGrade) && this.isPassingGrade(grade)) {
            ++retReps;
            ++retRepsSinceLapse;
            // Easiness and the gap change only when the review is on time or late. Locale.ENGLISH
            // keeps '.' as the decimal mark, so Float.valueOf can parse the rounded text.
            if (elapsedDays >= daysBetween) {
                // Easiness is kept to two decimal places.
                easiness = Float.valueOf(String.format(Locale.ENGLISH, "%.2f", easiness + settings.easinessDelta(grade)));

                // Keep easiness at or above its minimum.
                if (easiness < 1.3F)
                    easiness = 1.3F;

                // Under the outer check this branch runs only when elapsed time equals the stored
                // gap, and the gap becomes elapsed × easiness if that is larger. A late review
                // multiplies the stored gap instead, e.g. a gap of 10 with easiness 2.6 gives 26
                // days.
                if (elapsedDays <= daysBetween) {
                    double stretched = elapsedDays * easiness;
                    if (stretched > daysBetween) {
                        daysBetween = stretched;
                    }
                } else {
                    daysBetween *= easiness;
                }
            }

            // The interval is the gap when the gap exceeds 0.9 days, and then at least 2 days, so
            // a passed review is never due in under two days before jitter.
            interval = 0.9F;
            if (!(daysBetween <= interval))
                interval = daysBetween;

            if (interval < 2.0D)
                interval = 2.0D;
        } else {
            interval = 0.0D;
        }

        // Jitter is sized from the unrounded interval, and an interval of zero gets none.
        if (jitter)
            interval += this.randomJitter(interval);

        Date learnDate = DateUtils.normalize(now);
        LearningData data = new LearningData();
        data.setId(oldData.getId());
        data.setWordId(oldData.getWordId());
        data.setBookId(oldData.getBookId());
        data.setAcqReps(acqReps);
        data.setAcqRepsSinceLapse(acqRepsSinceLapse);
        data.setEasiness(easiness);
        data.setGrade(grade);
        data.setLapses(lapses);
        data.setLastLearnDate(learnDate.getTime());
        data.setNextLearnDate(DateShifter.addDays(learnDate, Rounding.round(interval)).getTime());
        data.setRetReps(retReps);
        data.setRetRepsSinceLapse(retRepsSinceLapse);
        return data;
    }

    @Override
    public boolean isGraduated(LearningData data) {
        // Graduated when done, or when acquired with a passing last grade.
        return data.isDone() != false || this.isNew(data) == false && data.getGrade() >= 2 ? true : false;
    }

    @Override
    public boolean isNew(final LearningData data) {
        return data.getAcqReps() == 0;
    }

    @Override
    public int nextInterval(final LearningData oldData, final int grade) {
        double elapsedDays = DateUtils.daysBetween(oldData.getLastLearnDate(), this.now());
        double daysBetween = oldData.getDaysBetween();
        int lastGrade = oldData.getGrade();
        double interval;

        if (elapsedDays <= 0.9F)
            elapsedDays = 0.9F;

        if (oldData.getAcqReps() == 0) {
            interval = settings.initialInterval(grade);
        } else if (!this.isPassingGrade(lastGrade) && !this.isPassingGrade(grade)) {
            interval = 0.0D;
        } else if (!this.isPassingGrade(lastGrade) && this.isPassingGrade(grade)) {
            interval = settings.learnedInterval(grade);
        } else if (this.isPassingGrade(lastGrade) && !this.isPassingGrade(grade)) {
            interval = 0.0D;
        } else if (this.isPassingGrade(lastGrade) && this.isPassingGrade(grade)) {
            if (elapsedDays >= daysBetween) {
                // Easiness is kept to two decimal places.
                float easiness = Float.valueOf(String.format(Locale.ENGLISH, "%.2f", oldData.getEasiness() + settings.easinessDelta(grade)));

                // Keep easiness at or above its minimum.
                if (easiness < 1.3F) {
                    easiness = 1.3F;
                }

                if (elapsedDays <= daysBetween) {
                    double stretched = elapsedDays * easiness;
                    if (stretched > daysBetween) {
                        daysBetween = stretched;
                    }
                } else {
                    daysBetween *= easiness;
                }
            }

            interval = 0.9F;
            if (!(daysBetween <= interval)) {
                interval = daysBetween;
            }

            if (interval < 2.0D) {
                interval = 2.0D;
            }
        } else {
            interval = 0.0D;
        }

        return Rounding.round(interval);
    }

    @Override
    public boolean isDone(LearningData wordLearningData) {
        return wordLearningData.isDone();
    }


    /**
     * Each call reads the clock, so schedule and nextInterval each use the time of their own call.
     */
    public final Date now() {
        return new Date();
    }

    /**
     * Graded today: acquired, and its last learn date is today. ReviewPresenter3 asks before it
     * lets a word be graded again outside the review.
     */
    public boolean isEvaluatedToday(LearningData data) {
        return !this.isNew(data) && DateUtils.normalize(data.getLastLearnDate()).equals(DateUtils.normalize(this.now()));
    }

    /** Due for grading: a new word, or one not done whose next learn date has come. */
    public boolean isDue(LearningData data) {
        // A word that is not new is due only when it is not done and its next date is not after
        // now; a date equal to now counts as due.
        return this.isNew(data) || !data.isDone() && !data.getNextLearnDate().after(this.now());
    }
}
