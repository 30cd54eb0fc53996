/*
 * Holds one word's learning record for one book: last and next learn dates, grade, easiness,
 * repetition and lapse counters and a status, with getters, setters and a few derived checks.
 * Fields start at defaults (easiness 2.5, word and book id 1, both dates at one fixed instant), so
 * a fresh record is usable before it is filled. The nested Companion turns a grade into a display
 * label, using string resources for grades 0 and 1 and DateUtils for all others.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.io.Serializable;
import java.util.Date;

//==============================================================
/**
 * Learning state of a word in a book.
 */
public final class LearningData implements Serializable
{
    //-----------------------------------------------------
    public LearningData()
    {
        // Nothing to do here.
    }

    //-----------------------------------------------------
    public LearningData(final int wordId, final int bookId)
    {
        // Only the two ids differ from a no-arg instance; every other field keeps its declared
        // default.
        this();
        setWordId(wordId);
        setBookId(bookId);
    }

    //-----------------------------------------------------
    public final void setLastLearnDate(long lastlearn)
    {
        // The argument is milliseconds since the epoch; a new Date replaces the stored one rather
        // than changing it.
        this.dateLastLearned = new Date(lastlearn);
    }

    //-----------------------------------------------------
    public final void setNextLearnDate(long nextlearn)
    {
        this.dateNextLearned = new Date(nextlearn);
    }

    //-----------------------------------------------------
    public final void markNew()
    {
        // Status 1 is the value that isDone and isReviewDue test, so a record marked this way
        // counts as done and is never due for review.
        this.userStatus = 1;
    }

    //-----------------------------------------------------
    public final void setId(final long id)
    {
        this.id = id;
    }

    //-----------------------------------------------------
    public final void setGrade(int grade)
    {
        this.grade = grade;
    }

    //-----------------------------------------------------
    public final void setEasiness(float easiness)
    {
        this.easiness = easiness;
    }

    //-----------------------------------------------------
    public final void setAcqReps(int acqRep)
    {
        this.acqReps = acqRep;
    }

    //-----------------------------------------------------
    public final void setRetReps(int retRep)
    {
        this.retReps = retRep;
    }

    //-----------------------------------------------------
    public final void setLapses(int lapse)
    {
        this.lapses = lapse;
    }

    //-----------------------------------------------------
    public final void setAcqRepsSinceLapse(int acqsl)
    {
        this.acqRepsSinceLapse = acqsl;
    }

    //-----------------------------------------------------
    public final void setRetRepsSinceLapse(int retsl)
    {
        this.retRepsSinceLapse = retsl;
    }

    //-----------------------------------------------------
    public final void setStatus(int status)
    {
        // setStatus accepts any int; only 1 has a meaning within this class.
        this.userStatus = status;
    }

    //-----------------------------------------------------
    public final void setBookId(int BookId)
    {
        this.Book_id = BookId;
    }

    //-----------------------------------------------------
    public final void setWordId(int WordId)
    {
        this.Word_id = WordId;
    }

    //--------------------------------------------------------
    public final int getAcqReps()
    {
        return acqReps;
    }

    //--------------------------------------------------------
    public final int getAcqRepsSinceLapse()
    {
        return acqRepsSinceLapse;
    }

    //--------------------------------------------------------
    public final int getBookId()
    {
        return Book_id;
    }

    //--------------------------------------------------------
    public final int getWordId()
    {
        return Word_id;
    }

    //--------------------------------------------------------
    public final float getEasiness()
    {
        return easiness;
    }

    //--------------------------------------------------------
    public final int getGrade()
    {
        return grade;
    }

    //--------------------------------------------------------
    public final long getId()
    {
        return id;
    }

    //--------------------------------------------------------
    public final double getDaysBetween()
    {
        // The span comes from DateUtils using the last and next dates; on a fresh record both hold
        // the same initial instant.
        return DateUtils.daysBetween(dateLastLearned, dateNextLearned);
    }

    //--------------------------------------------------------
    public final int getLapses()
    {
        return lapses;
    }

    //--------------------------------------------------------
    public final Date getLastLearnDate()
    {
        return dateLastLearned;
    }

    //--------------------------------------------------------
    public final int getStatus()
    {
        return userStatus;
    }

    //--------------------------------------------------------
    public final Date getNextLearnDate()
    {
        return dateNextLearned;
    }

    //--------------------------------------------------------
    public final int getRetReps()
    {
        return retReps;
    }

    //--------------------------------------------------------
    public final int getRetRepsSinceLapse()
    {
        return retRepsSinceLapse;
    }

    //--------------------------------------------------------
    public final int getProgress()
    {
        // Progress is looked up from the word and book ids alone, not from this record's counters
        // or dates.
        return TimeFormatter.progressFor(Word_id, Book_id);
    }

    //--------------------------------------------------------
    public final boolean isReviewDue()
    {
        // A review is due only with at least one acquisition repetition, a grade below 2 and a
        // status other than 1. For example, acqReps 3, grade 1 and status 0 give true, while grade
        // 2 or status 1 gives false; a fresh record has acqReps 0 and is not due.
        return (acqReps > 0 && grade < 2 && userStatus != 1);
    }

    //--------------------------------------------------------
    // word is done
    public final boolean isDone()
    {
        // Either status 1 or grade 6 is enough: grade 6 with status 0 is done, and so is grade 0
        // with status 1.
        return userStatus == 1 || grade == 6;
    }

    //--------------------------------------------------------
    @Override
    public String toString()
    {
        return "LearningData [id=" + id + ", lastLearnDate=" + dateLastLearned + ", nextLearnDate=" + dateNextLearned + ", grade=" + grade + ", easiness="
               + easiness + ", acqReps=" + acqReps + ", retReps=" + retReps + ", lapses=" + lapses + ", acqRepsSinceLapse=" + acqRepsSinceLapse
               + ", retRepsSinceLapse=" + retRepsSinceLapse + ", Word_id=" + Word_id + ", Book_id=" + Book_id + "]";
    }

    //--------------------------------------------------------

    private long id;
    /**
     * Grade starts at 0, which isReviewDue treats as below 2 and getGradeLabel maps to its own
     * resource string.
     */
    private int grade;
    /**
     * Easiness starts at 2.5 and the word and book ids at 1, so even a no-arg record carries
     * usable values.
     */
    private float easiness = 2.5F;
    private int acqReps;
    private int retReps;
    private int lapses;
    private int acqRepsSinceLapse;
    private int retRepsSinceLapse;
    private int Word_id = 1;
    private int Book_id = 1;

    // placeholder date: 2010-01-01 00:00 UTC
    private Date dateLastLearned = new Date(1262304000000L);
    /**
     * Both dates start at the same fixed instant, so last and next are equal until a setter
     * replaces one.
     */
    private Date dateNextLearned = new Date(1262304000000L);

    /**
     * Status starts at 0, so a fresh record is neither done nor excluded from review.
     */
    private int userStatus;

    //--------------------------------------------------------
    public static final Companion companion = new Companion(null);

    //---------------------------------------------------------------------------------------------------------------
    /**
     * Helpers for grade labels.
     */

    public static final class Companion
    {
        //-----------------------------------------------------------------------------------
        /**
         * Returns a label for the provided grade.
         *
         * @param context     context used to resolve localized string resources (must not be {@code null})
         * @param grade       grade value
         * @param inverse     selects the alternative wording for grades {@code 0} and {@code 1}
         *
         * @return label describing the grade
         */
        public final String getGradeLabel(Context context, int grade, boolean inverse)
        {
            // Grades 0 and 1 map to fixed string resources, each with an alternative chosen by
            // inverse. Any other grade, negative ones included, is passed with inverse to
            // DateUtils.intervalLabel, so grade 3 yields whatever label DateUtils builds for 3.
            Intrinsics.checkParameterIsNotNull(context, "context");

            String label;
            if (grade != 0) {
                if (grade == 1) {

                    if (inverse)
                        label = context.getString(2131952683);

                    else
                        label = context.getString(2131952682);

                    Intrinsics.checkNotNull(label);
                } else {
                    label = DateUtils.intervalLabel(context, grade, inverse);
                }
            } else {
                //-----------------------------------------------------------------------------------
                if (inverse)
                    label = context.getString(2131952418);

                else
                    label = context.getString(2131952417);

                Intrinsics.checkNotNull(label);
                //-----------------------------------------------------------------------------------
            }

            return label;
        }

        //-----------------------------------------------------------------------------------
        private Companion()
        {
        }

        //-----------------------------------------------------------------------------------
        public Companion(DefaultConstructorMarker marker)
        {
            // The public constructor taking a marker delegates to the private one; the companion
            // field is built this way with a null marker.
            this();
        }
    }
    //-----------------------------------------------------

}
