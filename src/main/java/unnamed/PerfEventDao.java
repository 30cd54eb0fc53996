/*
 * Declares storage operations over several record types: inserts, updates, deletions, paged list
 * queries, counts and raw Cursor queries.
 */
package unnamed;

import android.database.Cursor;

import com.dordario.ev.view.unit.fragment.objects.WordLearningState;

import java.util.List;

/**
 * The queries and updates of the user's learning database (CardDatabase, "cards_db"), as
 * AppDatabase.getDao hands them out.
 */
public interface PerfEventDao {
    void saveSession(EntryModel card);
    List<Bookmark> getAllEvents();
    boolean upsertSession(String path, ResetOptions options);
    /**
     * The caller owns each returned Cursor and must close it, and the same holds for the other
     * Cursor methods.
     */
    Cursor queryCursor(int startID, int endID, int filterID);
    Cursor getUnlearnedCursor(int bookId);
    List<WordLearningState> getTracePage(int filterID, int pageID);
    List<ExerciseAnswer> getTracesPage(int bookId, int unitId);
    List<ReviewEntry> getEventsByPage(int id, int grade);
    void updateCounters(int bookId, int learned, int reviewCount);
    List<ItemData> getSessionsPage(int exerciseId, int bookId);
    void updateSession(int filterID, ResetOptions options);
    void insertSessionBatch(ReviewEntry card);
    boolean isBookmarked(Bookmark model);
    Cursor getStatusCursor(int bookId);
    /**
     * Takes a query string and a result limit, and searchNotes has the same shape.
     */
    List<SearchEntry.SearchItem> getSessionEvents(String query, int limit);
    List<FlashcardDataModel> getAllSessions();
    List<SearchEntry.SearchItem> searchNotes(String query, int limit);
    /**
     * Returns a long, the id type that getTraceByRowId and deleteTrace accept.
     */
    long insertTrace(FlashcardDataModel card);
    int count();
    FlashcardDataModel getTraceByRowId(long id);
    Cursor getCursorByStatus(int bookId);
    void deleteSession(int pageId);
    void deleteFlashcardProgress(int wordId);
    void deleteTrace(long id);
    void saveBatch(LearningData learningData);
    void trimOldRecords();
    WordData getTraceById(int wordId);
    void updateTraceState(WordData card, int wordId);
    void deleteEditedCard(int wordId);
    void updateBatchStatus(int bookID, int wordID);
    void updateFlags(int bookId, int unitId, boolean reviewingOnly, boolean incorrectOnly);
    boolean removeEvent(Bookmark card);
    boolean clearBookmarks();
    LearningData getBatch(int bookID, int wordID);
    List<UnitLearningStatus> getPendingTraces(int bookId);
    /**
     * Returns counts as an int array, and getUnlearnedCounts does the same with no arguments.
     */
    int[] getCountsByType(int bookId, int mode);
    int countTraces(int bookId);
    List<Boolean> getEventPage(int bookId, int selectionId);
    /**
     * Returns a boxed Integer, unlike count and countTraces, which return a primitive int.
     */
    Integer countEvents(int bookID, int itemID);
    EntryModel getSessionByPage(int pageID, int sessionID);
    List<Integer> getAllTraces();
    ExerciseAnswer getEventById(int mode);
    void saveExercise(ExerciseAnswer exercise);
    void updateTrace(FlashcardDataModel card);
    /**
     * Takes ids as a List of Long, matching the long ids that insertTrace returns.
     */
    List<FlashcardDataModel> getFlashcardsByIds(List<Long> idsList);
    Cursor getCursorPage(int rid, int driverID);
    int[] getUnlearnedCounts();
    void clearAll();
    void close();
}
