package unnamed;

import kotlin.jvm.internal.Reflection;

import android.database.Cursor;

import java.util.List;

/**
 * Paged queries take the page size first and the offset second. Both are ints, so swapping them
 * compiles but returns the wrong rows.
 */
public interface PerfEventDao {
    void updateTraceState(WordData trace, int state);
    /**
     * Callers own the returned Cursor and must close it. This applies to every Cursor-returning
     * method here.
     */
    Cursor getCursorByStatus(int status);
    /**
     * Returns a boxed Integer, unlike count(). Unboxing a null result throws NullPointerException.
     */
    Integer countEvents(int type, int limit);
    List getTracesPage(int pageSize, int offset);
    void saveBatch(LearningData batch);
    boolean deleteBookmark(Bookmark bookmark);
    LearningData getBatch(int batchSize, int offset);
    Cursor getExerciseCursor(int id);
    boolean hasReading(String key, EditedReading reading);
    List findByText(String text, int limit);
    List getEventPage(int pageSize, int offset);
    void updateExercise(Exercise exercise);
    void updateMission(ReviewEntry review);
    List getAllTraces();
    int countMissions(int total);
    void deleteMission(int id);
    void updateBatchStatus(int batchId, int status);
    boolean bookmarkExercise(Bookmark bookmark);
    int[] getStatusCodes();
    void clearAll();
    long insertTrace(FlashcardDataModel trace);
    void close();
    void updateTrace(FlashcardDataModel trace);
    Cursor getCursorPage(int pageSize, int offset);
    List getMissionsPage(int pageSize, int offset);
    /**
     * Traces inserted via insertTrace are addressed by its long row id. getTraceById and
     * updateTraceState take an int id or WordData instead.
     */
    void deleteTrace(long rowId);
    boolean isEmpty();
    List insertEvents(List events);
    void updateCounters(int count1, int count2, int count3);
    WordData getTraceById(int id);
    void updateFlags(int id, int flags, boolean flag1, boolean flag2);
    Exercise getExercise(int id);
    int[] getCountsByType(int type, int limit);
    ReviewEntry getReviewEntry(int id, int type);
    void deleteBatch(int batchId);
    FlashcardDataModel getTraceByRowId(long rowId);
    int count();
    List getExercisesPage(int pageSize, int offset);
    List getBatches();
    void deleteEventById(int id);
    void deleteBatches();
    List getExercises();
    List searchByText(String text, int limit);
    void saveReading(int id, EditedReading reading);
    void updateReflection(Reflection reflection);
    List getBatchesPage(int pageSize, int offset);
    Cursor queryCursor(int pageSize, int offset, int status);
    List getPendingTraces(int limit);
    Cursor getTraceCursor(int limit);
}
