/*
 * Keeps a learner's progress in the SQLite database cards_db: spaced-repetition rows in
 * card_table, per-word grade and status in card_stats_table, user edits of word cards and unit
 * readings, exercise answers, bookmarks and user flashcards. Flashcards have no progress columns
 * of their own. Their progress sits in card_table and card_stats_table under book_id 7, with
 * word_id equal to the flashcard _id, so the all-books queries filter on book_id < 7 and flashcard
 * deletes also clear book 7 rows. Upserts first count the matching rows and then insert or update,
 * and most writes end by calling markBackupNeeded. upsertSession copies selected tables from
 * another database file, while updateSession deletes the same groups of tables. Methods that
 * return a Cursor leave closing it to the caller; the others close their own cursors.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.view.unit.fragment.objects.WordLearningState;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Database helper for the user's learning progress, card statistics, bookmarks,
 * edited cards and readings, exercise answers and flashcards.
 */
public final class CardDatabase extends SQLiteOpenHelper implements PerfEventDao {

    /**
     * Opens cards_db at schema version 7 with the default cursor factory. Raising the 7 makes
     * SQLiteOpenHelper call onUpgrade with the version stored on the device as oldVersion.
     */
    public CardDatabase(Context context) {
        super(context, "cards_db", null, 7);
    }

    /**
     * Runs only when no cards_db file exists yet, and builds every table at the current schema in
     * one pass.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        createCardTable(database);
        createCardStatsTable(database);
        createEditedCardsTable(database);
        createEditedReadingTable(database);
        createExercisesTable(database);
        createBookmarksTable(database);
        createFlashcardsTable(database);
        // Must come after createCardTable, since the index is built on card_table. None of the
        // onUpgrade cases creates this index, so only databases first made by onCreate have it.
        createTitleIndex(database);
        markBackupNeeded();
    }

    /**
     * oldVersion selects which tables to create. Every case ends in break instead of falling
     * through, so each case spells out its whole list. Versions 4 and 3 share one list. For
     * example, an old version of 2 creates edited_reading, exercises, bookmarked_words and
     * flashcards, in that order. newVersion is never read.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // default matches any oldVersion not listed below, including 7 and anything above it, and
        // then creates no tables. Its position at the top of the switch does not affect which
        // value it matches.
        switch (oldVersion) {
            default:
                break;
            case 6:
                // Only createFlashcardsTable catches its own error, so it is the one create call
                // that can run against an existing table without aborting the upgrade. Any other
                // create call that fails throws out of onUpgrade.
                createFlashcardsTable(database);
                break;
            case 5:
                createBookmarksTable(database);
                createFlashcardsTable(database);
                break;
            case 4:
            case 3:
                createExercisesTable(database);
                createBookmarksTable(database);
                createFlashcardsTable(database);
                break;
            case 2:
                createEditedReadingTable(database);
                createExercisesTable(database);
                createBookmarksTable(database);
                createFlashcardsTable(database);
                break;
            case 1:
                createEditedCardsTable(database);
                createEditedReadingTable(database);
                createExercisesTable(database);
                createBookmarksTable(database);
                createFlashcardsTable(database);
                break;
        }

        // Runs after every upgrade, including the default case that creates nothing.
        markBackupNeeded();
    }

    /**
     * Sets the user-database-changed flag on the AppPreferencesNonBackup singleton. Nothing in
     * this class clears the flag again; it only ever sets it to true.
     */
    private void markBackupNeeded() {
        AppPreferencesNonBackup.instance.setUserDatabaseChanged(true);
    }

    private void createCardTable(SQLiteDatabase database) {
        // easiness defaults to 2.5 and learned to 0, so a row inserted without them starts out
        // unlearned. queryDueCards compares nextLearnDate with strftime('%s','now')*1000, which is
        // the current time in epoch milliseconds, so both date columns hold milliseconds.
        database.execSQL("CREATE TABLE card_table (id INTEGER PRIMARY KEY ASC, word_id INTEGER, book_id INTEGER, grade INTEGER, easiness FLOAT DEFAULT 2.5, acqReps INTEGER, retReps INTEGER, lapses INTEGER, acqRepsSinceLapse INTEGER, retRepsSinceLapse INTEGER, lastLearnDate REAL, nextLearnDate REAL, learned INTEGER DEFAULT 0);");
    }

    private void createCardStatsTable(SQLiteDatabase database) {
        // card_id is the primary key, but every lookup and upsert in this class matches on word_id
        // plus book_id. Nothing in the schema forces that pair to be unique.
        database.execSQL("CREATE TABLE card_stats_table (card_id INTEGER PRIMARY KEY ASC, word_id INTEGER, unit_id INTEGER, book_id INTEGER, status INTEGER, grade INTEGER DEFAULT 0);");
    }

    private void createEditedCardsTable(SQLiteDatabase database) {
        // One row per WordID is kept only by updateTraceState's check-then-insert logic. The table
        // has no unique constraint on WordID.
        database.execSQL("CREATE TABLE edited_cards_table (_id INTEGER PRIMARY KEY ASC, WordID INTEGER, Type VARCHAR(8), Meaning VARCHAR(128), PersianExample VARCHAR(256), Pronounce TEXT(20), Note TEXT);");
    }

    private void createEditedReadingTable(SQLiteDatabase database) {
        // Holds one user-edited title and reading text per BookID and UnitID pair. saveSession
        // upserts by that pair and getSessionByPage reads it back.
        database.execSQL("CREATE TABLE edited_reading (_id INTEGER PRIMARY KEY ASC, BookID INTEGER, UnitID INTEGER, Title VARCHAR(64), Reading TEXT );");
    }

    private void createTitleIndex(SQLiteDatabase database) {
        // The column name comes from LearningDbMapper rather than a literal, so the index follows
        // whatever that mapper returns as the word id column of card_table.
        database.execSQL("CREATE INDEX card_title_index ON card_table (" + LearningDbMapper.INSTANCE.getWordIdColumn() + " );");
    }

    private void createExercisesTable(SQLiteDatabase database) {
        // is_reading and is_correct hold 0 or 1. updateFlags deletes rows by these flags, and
        // exercise_id is the key that saveExercise upserts on.
        database.execSQL("CREATE TABLE exercises (_id INTEGER PRIMARY KEY ASC, book_id INTEGER, unit_id INTEGER, exercise_id INTEGER, exercise_type INTEGER, user_answer_json TEXT, is_correct INTEGER, is_reading INTEGER );");
    }

    private void createBookmarksTable(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE bookmarked_words (_id INTEGER PRIMARY KEY ASC, book_id INTEGER, unit_id INTEGER, word_id INTEGER );");
    }

    /**
     * CREATE TABLE without IF NOT EXISTS fails when the table already exists. The catch logs that
     * failure and swallows it, so onCreate and onUpgrade carry on.
     */
    private void createFlashcardsTable(SQLiteDatabase database) {
        try {
            database.execSQL("CREATE TABLE flashcards (_id INTEGER PRIMARY KEY ASC,title VARCHAR(64),question TEXT,answer TEXT );");
        } catch (Exception ex) {
            AppUtils.logErrorDefault(ex, false, false, 2, null);
        }
    }

    /**
     * Upserts the edited reading for one unit. It counts the rows matching BookID and UnitID,
     * inserts when there are none, and otherwise updates every matching row with the same values.
     */
    @Override
    public void saveSession(EntryModel card) {
        SQLiteDatabase db = getWritableDatabase();
        String[] args;
        String where;
        String[] columns;
        // unitID holds the book id and pageID holds the unit id. They go into BookID and UnitID in
        // that order, both in the values and in the where arguments.
        int unitID = card.getBookId();
        int pageID = card.getUnitId();
        ContentValues cv = new ContentValues();
        cv.put("BookID", unitID);
        cv.put("UnitID", pageID);
        cv.put("Title", card.getTitle());
        cv.put("Reading", card.getReading());
        args = new String[]{StringUtilsKt.formatInt(unitID), StringUtilsKt.formatInt(pageID)};
        where = "BookID = ? AND UnitID = ?";
        columns = LearningDbMapper.INSTANCE.getUnitColumns();
        // query2 may return null. That case is treated the same as an empty result, so the reading
        // is inserted.
        Cursor cursor = DatabaseKt.query2(db, "edited_reading", where, args, columns);
        boolean cardExists;
        if (cursor == null) {
            cardExists = false;
        } else {
            // The try, catch and closeFinally steps do the same job as Kotlin's use block. The
            // cursor is always closed, and an exception from reading it is rethrown after the
            // close, with any close failure attached as suppressed.
            try {
                cardExists = cursor.getCount() != 0;
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
        }

        if (!cardExists) {
            // insertOrThrow throws an SQLException on failure instead of returning -1, so a failed
            // insert never reaches markBackupNeeded.
            db.insertOrThrow("edited_reading", null, cv);
        } else {
            // The where clause repeats the one used in the lookup, so the row that was found is
            // the row that gets updated.
            db.update("edited_reading", cv, "BookID = ? AND UnitID = ?", new String[]{StringUtilsKt.formatInt(unitID), StringUtilsKt.formatInt(pageID)});
        }
        markBackupNeeded();
    }

    @Override
    public List<Bookmark> getAllEvents() {
        SQLiteDatabase db = getReadableDatabase();
        List<Bookmark> cards = new ArrayList<>();
        Cursor cursor = DatabaseKt.queryAll$default(db, "bookmarked_words", null, 2, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    Bookmark card = LearningDbMapper.INSTANCE.readPosition(cursor);
                    cards.add(card);
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
        }
        return cards;
    }

    /**
     * A filterID above 0 limits the delete to that BookID. A filterID of 0 or below passes a null
     * where clause, which makes SQLiteDatabase.delete remove every row. For example, filterID 3
     * deletes only the rows with BookID 3.
     */
    private void deleteEditedReadings(SQLiteDatabase database, int filterID) {
        String[] args;
        String where;
        where = filterID > 0 ? "BookID = ?" : null;
        args = filterID > 0 ? new String[]{StringUtilsKt.formatInt(filterID)} : null;
        database.delete("edited_reading", where, args);
    }

    /**
     * edited_cards_table has no book column, so a book is turned into an inclusive WordID range by
     * TimeFormatter.getRangeStart and getRangeEnd. The range is computed even when filterID is 0
     * or below, but then it goes unused and every row is deleted.
     */
    private void deleteEditedCards(SQLiteDatabase database, int filterID) {
        String[] args;
        String where;
        int startID;
        int endID;

        startID = TimeFormatter.getRangeStart(filterID);
        endID = TimeFormatter.getRangeEnd(filterID);

        where = filterID > 0 ? "WordID between ? AND ?" : null;
        args = filterID > 0 ? new String[]{StringUtilsKt.formatInt(startID), StringUtilsKt.formatInt(endID)} : null;

        database.delete("edited_cards_table", where, args);
    }

    /**
     * Restores the groups chosen in options from the SQLite file at path. It returns true once
     * every chosen step has run and the file is detached. It returns false after logging when an
     * exception reaches the outer catch.
     */
    @Override
    public boolean upsertSession(String path, ResetOptions options) {
        SQLiteDatabase database = getWritableDatabase();
        boolean attached = false;
        // Each restored table is replaced in a transaction (card_table and card_stats_table in one),
        // except the edited tables, whose delete and insert each take effect as soon as they run.
        try {
            // The path is passed as a bound argument rather than spliced into the SQL. All later
            // SELECTs read from this file through the newdb schema name.
            database.execSQL("ATTACH DATABASE ? AS newdb", new Object[]{path});
            // Set only after ATTACH succeeds, so the catch does not try to detach a database that
            // was never attached.
            attached = true;
            // The cards option covers card_table, card_stats_table and exercises. There is no
            // separate option for exercises.
            if (options.shouldRestoreCards()) {
                database.beginTransaction();
                try {
                    // Deleting first makes each copy a full replacement. INSERT ... SELECT *
                    // matches columns by position, so the backup's table must have the same column
                    // count and order as the local one, or the statement fails.
                    database.delete("card_table", null, null);
                    database.delete("card_stats_table", null, null);
                    database.execSQL("INSERT INTO card_table SELECT * FROM newdb.card_table");
                    database.execSQL("INSERT INTO card_stats_table SELECT * FROM newdb.card_stats_table");
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Exercises, bookmarks and flashcards each sit in their own try and transaction, so a
                // backup without one of these tables only logs, keeps the current rows, and the rest
                // of the restore still runs.
                // card_table and card_stats_table have no such guard, and a failure there ends in
                // the outer catch.
                database.beginTransaction();
                try {
                    database.delete("exercises", null, null);
                    // If the backup has no exercises table, this statement throws. The catch skips
                    // setTransactionSuccessful, so endTransaction rolls back the delete above it.
                    database.execSQL("INSERT INTO exercises SELECT * FROM newdb.exercises");
                    database.setTransactionSuccessful();
                } catch (Exception ex) {
                    AppUtils.logErrorDefault(ex, false, false, 2, null);
                } finally {
                    database.endTransaction();
                }
            }

            if (options.shouldRestoreBookmarks()) {
                database.beginTransaction();
                try {
                    database.delete("bookmarked_words", null, null);
                    // Same replace-or-roll-back pattern as exercises: a failed copy leaves the
                    // current bookmarks untouched.
                    database.execSQL("INSERT INTO bookmarked_words SELECT * FROM newdb.bookmarked_words");
                    database.setTransactionSuccessful();
                } catch (Exception ex) {
                    AppUtils.logErrorDefault(ex, false, false, 2, null);
                } finally {
                    database.endTransaction();
                }
            }

            if (options.shouldRestoreEditedCards()) {
                // tableExists inspects the backup file at path, not the attached schema. A backup
                // without the edited tables is skipped instead of running into a failed SELECT.
                if (LearningDbMapper.INSTANCE.tableExists(path, "edited_cards_table")) {
                    database.delete("edited_cards_table", null, null);
                    // Runs outside any transaction. If this INSERT fails after the delete above,
                    // the local table is left empty and the outer catch returns false.
                    database.execSQL("INSERT INTO edited_cards_table SELECT * FROM newdb.edited_cards_table");
                }

                if (LearningDbMapper.INSTANCE.tableExists(path, "edited_reading")) {
                    database.delete("edited_reading", null, null);
                    database.execSQL("INSERT INTO edited_reading SELECT * FROM newdb.edited_reading");
                }
            }

            if (options.shouldRestoreFlashcards()) {
                database.beginTransaction();
                try {
                    database.delete("flashcards", null, null);
                    database.execSQL("INSERT INTO flashcards SELECT * FROM newdb.flashcards");
                    database.setTransactionSuccessful();
                } catch (Exception ex) {
                    AppUtils.logErrorDefault(ex, false, false, 2, null);
                } finally {
                    database.endTransaction();
                }
            }

            // Detaching on the success path releases the file, so the same alias can be attached
            // again on the next restore.
            database.execSQL("DETACH DATABASE newdb");

            return true;
        } catch (Exception ex) {
            // A failure in the card step has already been rolled back by its own endTransaction,
            // and none of the steps after it run.
            AppUtils.logErrorDefault(ex, true, false, 2, null);
            if (attached) {
                database.execSQL("DETACH DATABASE newdb");
            }
            return false;
        }
    }

    /**
     * Returns card_stats_table rows whose grade equals either startID or endID, which are used
     * here as two grade values. With filterID 0 the query covers every book below 7; otherwise it
     * covers only book filterID. For example, (2, 3, 0) returns the rows with grade 2 or 3 in
     * books 1 to 6. The caller must close the cursor.
     */
    @Override
    public Cursor queryCursor(int startID, int endID, int filterID) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor;
        if (filterID == 0) {
            String[] args = new String[]{String.valueOf(startID), String.valueOf(endID)};
            cursor = DatabaseKt.query2(db, "card_stats_table", "book_id < 7 AND (grade = ? or grade = ?)", args, LearningDbMapper.INSTANCE.getStatusColumns());
        } else {
            String[] args = new String[]{String.valueOf(filterID), String.valueOf(startID), String.valueOf(endID)};
            cursor = DatabaseKt.query2(db, "card_stats_table", "book_id = ? AND (grade = ? or grade = ?)", args, LearningDbMapper.INSTANCE.getStatusColumns());
        }

        return cursor;
    }

    /**
     * Returns the unlearned card_table rows, soonest nextLearnDate first. A bookId of 0 means
     * every book below 7, which leaves out flashcard progress in book 7. The caller must close the
     * cursor.
     */
    @Override
    public Cursor getUnlearnedCursor(int bookId) {
        SQLiteDatabase db = getReadableDatabase();
        if (bookId == 0) {
            String[] args = new String[]{"0"};
            return db.query("card_table", LearningDbMapper.INSTANCE.getLearningColumns(), "learned = ? AND book_id < 7", args, null, null, "nextLearnDate ASC");
        }
        String[] args = new String[]{String.valueOf(bookId), "0"};
        return db.query("card_table", LearningDbMapper.INSTANCE.getLearningColumns(), "book_id = ? AND learned = ?", args, null, null, "nextLearnDate ASC");
    }

    /**
     * Builds the learning state of the 20 words on one page of a book. Page pageID covers word_id
     * (pageID - 1) * 20 + 1 to pageID * 20. For example, page 3 covers 41 to 60.
     */
    @Override
    public List<WordLearningState> getTracePage(int filterID, int pageID) {
        SQLiteDatabase db = getReadableDatabase();
        int startID;
        int endID;
        List<WordLearningState> cards = new ArrayList<>(20);
        // Pre-filling the slots keeps the list at exactly 20 entries. A word that has no row stays
        // NOT_STARTED.
        for (int i = 0; i < 20; i++) {
            cards.add(WordLearningState.NOT_STARTED);
        }

        startID = pageID - 1;
        startID *= 20;
        // endID holds the first word id of the page, startID + 1, and startID + 20 is the last.
        // Both ends are inclusive in the BETWEEN.
        endID = startID + 1;

        String where = "book_id = ? AND word_id BETWEEN ? AND ?";
        String[] args = new String[]{String.valueOf(filterID), String.valueOf(endID), String.valueOf((startID + 20))};

        Cursor cursor = DatabaseKt.query2$default(db, "card_table", where, args, null, 8, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    LearningData data = LearningDbMapper.INSTANCE.readLearningData(cursor);
                    // TimeFormatter.toUnitPosition turns the value in column 1 into a 1-based slot
                    // on the page.
                    int unitPosition = TimeFormatter.toUnitPosition(cursor.getInt(1));
                    // Skips any slot outside 1 to 20, so cards.set below never goes out of range.
                    if (unitPosition < 1 || unitPosition >= 21) {
                        continue;
                    } else {
                        // The checks run in priority order. A finished card is LEARNED even if it
                        // would also count as learning or due. A card that matches none of the
                        // checks stays NOT_STARTED.
                        if (data.isDone()) {
                            cards.set(unitPosition - 1, WordLearningState.LEARNED);
                        } else if (SpacedRepetitionScheduler.INSTANCE.isLearning(data)) {
                            cards.set(unitPosition - 1, WordLearningState.LEARNING);
                        } else if (data.isReviewDue()) {
                            cards.set(unitPosition - 1, WordLearningState.FAILED);
                        }
                    }
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
        }

        return cards;
    }

    /**
     * Returns every exercise answer saved for one book and unit, ordered by exercise_id. It
     * returns an empty list when there are none.
     */
    @Override
    public List<ExerciseAnswer> getTracesPage(int bookId, int unitId) {
        SQLiteDatabase db = getReadableDatabase();
        List<ExerciseAnswer> result = new ArrayList<>();
        Cursor cursor = db.query("exercises", null, "book_id = ? AND unit_id = ?", new String[]{StringUtilsKt.formatInt(bookId), StringUtilsKt.formatInt(unitId)}, null, null, "exercise_id");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    ExerciseAnswer card = LearningDbMapper.INSTANCE.readExerciseStatus(cursor);
                    result.add(card);
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
        }

        return result;
    }

    /**
     * Returns the card_stats_table rows with unit_id equal to id and book_id equal to the second
     * argument, mapped by readCardStatus. It returns an empty list when the query returns null.
     */
    @Override
    public List<ReviewEntry> getEventsByPage(int id, int grade) {
        SQLiteDatabase db = getReadableDatabase();
        String[] columns = LearningDbMapper.INSTANCE.getStatusColumns();
        String where = "unit_id = ? AND book_id = ?";
        String[] args = new String[]{StringUtilsKt.formatInt(id), StringUtilsKt.formatInt(grade)};

        Cursor cursor = DatabaseKt.query2(db, "card_stats_table", where, args, columns);
        if (cursor == null) {
            return CollectionsKt.emptyList();
        } else {
            List<ReviewEntry> cards;
            try {
                cards = new ArrayList<>();
                while (cursor.moveToNext()) {
                    ReviewEntry card = LearningDbMapper.INSTANCE.readCardStatus(cursor);
                    cards.add(card);
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }

            CloseableKt.closeFinally(cursor, null);
            return cards;
        }
    }

    /**
     * Builds a ReviewEntry from the arguments with status fixed at 1 and reviewCount fixed at 6,
     * then upserts it through insertSessionBatch. Status 1 is the value that countTraces counts.
     */
    @Override
    public void updateCounters(int bookId, int learned, int reviewCount) {
        ReviewEntry card;
        card = new ReviewEntry(learned);
        card.setBookId(bookId);
        card.setGrade(reviewCount);
        card.setStatus(1);
        card.setReviewCount(6);

        insertSessionBatch(card);
    }

    /**
     * Counts the answers whose isFlagged equals isRead: a result of TRUE counts as correct and
     * FALSE as wrong. A null result counts as neither. For example, with isRead false, the answers
     * (TRUE, unflagged), (FALSE, unflagged) and (null, unflagged) give 1 correct and 1 wrong.
     */
    private ItemData buildSummary(List<ExerciseAnswer> cards, boolean isRead) {
        List<ExerciseAnswer> correctCards = new ArrayList<>();
        Iterator<ExerciseAnswer> correctItems = cards.iterator();

        while (correctItems.hasNext()) {
            ExerciseAnswer card = correctItems.next();
            if (Boolean.TRUE.equals(card.getResult()) && card.isFlagged() == isRead) {
                correctCards.add(card);
            }
        }

        List<ExerciseAnswer> wrongCards = new ArrayList<>();
        Iterator<ExerciseAnswer> wrongItems = cards.iterator();

        while (wrongItems.hasNext()) {
            ExerciseAnswer card = wrongItems.next();
            if (Boolean.FALSE.equals(card.getResult()) && card.isFlagged() == isRead) {
                wrongCards.add(card);
            }
        }

        ItemData summary = new ItemData();
        summary.setCorrectCount(correctCards.size());
        summary.setWrongCount(wrongCards.size());
        summary.setFlagged(isRead);

        return summary;
    }

    /**
     * Loads the answers once and returns two summaries: index 0 for unflagged answers and index 1
     * for flagged ones. The first argument becomes getTracesPage's book id and the second its unit
     * id.
     */
    @Override
    public List<ItemData> getSessionsPage(int exerciseId, int bookId) {
        List<ExerciseAnswer> cards = getTracesPage(exerciseId, bookId);
        List<ItemData> summaries = new ArrayList<>();
        summaries.add(buildSummary(cards, false));
        summaries.add(buildSummary(cards, true));

        return summaries;
    }

    /**
     * Deletes the chosen groups of user data in one transaction. A filterID above 0 limits the
     * card, exercise, bookmark and edited deletes to that book. A filterID of 0 or below clears
     * them for every book.
     */
    @Override
    public void updateSession(int filterID, ResetOptions options) {
        String[] args;
        String where;
        if (filterID > 0) {
            args = new String[]{StringUtilsKt.formatInt(filterID)};
            where = "book_id = ?";
        } else {
            args = null;
            where = null;
        }

        SQLiteDatabase database = getWritableDatabase();
        // An exception before setTransactionSuccessful makes endTransaction roll back every delete
        // in the block, so a reset never takes effect only in part.
        database.beginTransaction();

        try {
            if (options.shouldRestoreCards()) {
                database.delete("card_table", where, args);
                database.delete("card_stats_table", where, args);
                // exercises is cleared together with the cards, matching upsertSession, where the
                // cards option also restores exercises.
                database.delete("exercises", where, args);
            }

            if (options.shouldRestoreBookmarks()) {
                database.delete("bookmarked_words", where, args);
            }

            if (options.shouldRestoreEditedCards()) {
                // The edited tables use WordID and BookID columns rather than book_id, so the
                // helpers build their own where clauses from filterID.
                deleteEditedCards(database, filterID);
                deleteEditedReadings(database, filterID);
            }

            if (options.shouldRestoreFlashcards()) {
                // Flashcards are always cleared in full, whatever filterID is, along with their
                // book 7 progress rows, so no progress is left pointing at a deleted flashcard.
                database.delete("flashcards", null, null);
                database.delete("card_table", "book_id = 7", null);
                database.delete("card_stats_table", "book_id = 7", null);
            }

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns true only when exactly one card_stats_table row matches word_id = id and book_id =
     * grade. Zero rows or several rows both give false.
     */
    private boolean hasCardStatus(int id, int grade) {
        String[] columns;
        String where;
        String[] args;
        boolean result;
        SQLiteDatabase db = getReadableDatabase();
        result = false;
        columns = LearningDbMapper.INSTANCE.getStatusColumns();
        where = "word_id = ? AND book_id = ?";
        args = new String[]{String.valueOf(id), String.valueOf(grade)};

        Cursor cursor = DatabaseKt.query2(db, "card_stats_table", where, args, columns);
        if (cursor != null) {
            int count;
            try {
                count = cursor.getCount();
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            if (count == 1) {
                result = true;
            }
            CloseableKt.closeFinally(cursor, null);
        }

        return result;
    }

    /**
     * Upserts a status row keyed by word id and book id. It inserts when hasCardStatus finds no
     * single match, and otherwise updates every row with that pair.
     */
    @Override
    public void insertSessionBatch(ReviewEntry card) {
        SQLiteDatabase db = getWritableDatabase();
        boolean alreadyExist = hasCardStatus(card.getWordId(), card.getBookId());
        // Values are built before the branch, so the insert and the update write the same columns.
        ContentValues values = LearningDbMapper.INSTANCE.toCardStatusValues(card);
        if (!alreadyExist) {
            db.insertOrThrow("card_stats_table", null, values);
        } else {
            String[] args;
            String where;
            where = "word_id = ? AND book_id = ?";
            args = new String[]{StringUtilsKt.formatInt(card.getWordId()), StringUtilsKt.formatInt(card.getBookId())};
            db.update("card_stats_table", values, where, args);
        }

        markBackupNeeded();
    }

    @Override
    public boolean isBookmarked(Bookmark model) {
        SQLiteDatabase db = getReadableDatabase();
        String[] args = new String[]{StringUtilsKt.formatInt(model.getBookId()), StringUtilsKt.formatInt(model.getUnitId()), StringUtilsKt.formatInt(model.getWordId())};
        Cursor cursor = DatabaseKt.query2$default(db, "bookmarked_words", "book_id = ? AND unit_id = ? AND word_id = ?", args, null, 8, null);
        boolean bookmarked = false;
        if (cursor != null) {
            int count;
            try {
                count = cursor.getCount();
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            if (count != 0) {
                bookmarked = true;
            }
            CloseableKt.closeFinally(cursor, null);
        }
        return bookmarked;
    }

    /**
     * Returns the status rows of one book, or of every book below 7 when bookId is 0. The empty
     * argument array matches the where clause, which has no placeholders. The caller must close
     * the cursor.
     */
    @Override
    public Cursor getStatusCursor(int bookId) {
        SQLiteDatabase db = getReadableDatabase();
        if (bookId == 0) {
            return DatabaseKt.query2(db, "card_stats_table", "book_id < 7", new String[0], LearningDbMapper.INSTANCE.getStatusColumns());
        }
        String[] args = new String[]{String.valueOf(bookId)};
        return DatabaseKt.query2(db, "card_stats_table", "book_id = ?", args, LearningDbMapper.INSTANCE.getStatusColumns());
    }

    @Override
    public List<SearchEntry.SearchItem> getSessionEvents(String query, int limit) {
        SQLiteDatabase db = getReadableDatabase();
        List<SearchEntry.SearchItem> cards = new ArrayList<>();

        Cursor cursor;
        String where;
        String[] args;
        String[] projection;
        where = "Meaning LIKE ? OR Note LIKE ?";
        // In LIKE, % matches any run of characters, so %% behaves like a single %. Any % or _
        // inside query also acts as a wildcard. SQLite's LIKE ignores case only for ASCII letters.
        args = new String[]{"%%" + query + "%%", "%%" + query + "%%"};
        projection = new String[]{"WordID", "Meaning", "Note"};
        cursor = DatabaseKt.query2(db, "edited_cards_table", where, args, projection);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String content = cursor.getString(cursor.getColumnIndex("Meaning"));
                    String label = "Meaning";
                    // The label names the column the match came from. Meaning wins when it
                    // contains the query ignoring case; otherwise the Note column is shown.
                    boolean containsWord = StringsKt.contains(content, query, true);
                    if (!containsWord) {
                        content = cursor.getString(cursor.getColumnIndex("Note"));
                        label = "Note";
                    }

                    String displayContent = content;
                    // Text of 30 characters or fewer is shown whole. Longer text is cut to at most
                    // 40 characters.
                    if (content.length() > 30) {
                        // Show a 40 character window that starts near the match.
                        int indexStart = StringsKt.indexOf(content, query, 0, true);
                        indexStart = StringUtilsKt.findSpaceBackward(content, 0, indexStart);
                        // A window that would start within 20 characters of the end restarts at 0.
                        // For example, in a 50-character note a start of 35 gives 55 > 50, so the
                        // snippet is characters 0 to 40.
                        if ((indexStart + 20) > content.length()) indexStart = 0;

                        int indexEnd = indexStart + 40;
                        if (indexEnd > content.length()) indexEnd = content.length();

                        displayContent = content.substring(indexStart, indexEnd);
                    }

                    int id = cursor.getInt(cursor.getColumnIndex("WordID"));
                    SearchEntry.SearchItem card = new SearchEntry.SearchItem(displayContent);
                    // The item fields are derived from WordID by division by 600 and by 20. For
                    // example, id 1234 gives setPadding(3), since 1234 / 600 = 2, plus 1. 1234 %
                    // 600 = 34 gives setEndIcon(2), since 34 / 20 = 1, plus 1, and setTint(14),
                    // since 34 % 20 = 14.
                    card.setPadding(id / 600 + 1);
                    card.setEndIcon((id % 600) / 20 + 1);
                    card.setTint((id % 600) % 20);
                    card.setStartIcon(id);
                    card.setLabel(label);

                    cards.add(card);
                    // The size is checked only after an add, so a limit of 0, or any negative
                    // value other than -1, never matches and leaves the results uncapped.
                    if (limit != -1) {
                        if (cards.size() == limit) {
                            break;
                        }
                    }
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
        }

        return cards;
    }

    @Override
    public List<FlashcardDataModel> getAllSessions() {
        SQLiteDatabase db = getReadableDatabase();
        List<FlashcardDataModel> cards = new ArrayList<>();
        // getReadableDatabase does not return null on failure; it throws. If db were null anyway,
        // the result would be an empty list.
        if (db != null) {
            db.beginTransaction();
            try {
                Cursor cursor = DatabaseKt.queryAll$default(db, "flashcards", null, 2, null);
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            FlashcardDataModel card = readFlashcard(db, cursor);
                            cards.add(card);
                        }
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(cursor, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(cursor, null);
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        return cards;
    }

    @Override
    public List<SearchEntry.SearchItem> searchNotes(String query, int limit) {
        SQLiteDatabase db = getReadableDatabase();
        List<SearchEntry.SearchItem> cards = new ArrayList<>();

        Cursor cursor;
        String where;
        String[] args;
        String[] projection;
        where = "Note LIKE ?";
        args = new String[]{"%%" + query + "%%"};
        projection = new String[]{"WordID", "Note"};
        cursor = DatabaseKt.query2(db, "edited_cards_table", where, args, projection);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String content = cursor.getString(cursor.getColumnIndex("Note"));
                    int id = cursor.getInt(cursor.getColumnIndex("WordID"));
                    String label = "Note";

                    SearchEntry.SearchItem card = new SearchEntry.SearchItem(content);
                    // Same WordID split as in getSessionEvents: for example, id 1234 gives 3, 2
                    // and 14.
                    card.setPadding(id / 600 + 1);
                    card.setEndIcon((id % 600) / 20 + 1);
                    card.setTint((id % 600) % 20);
                    card.setStartIcon(id);
                    card.setLabel(label);

                    cards.add(card);
                    if (limit != -1) {
                        if (cards.size() == limit) {
                            break;
                        }
                    }
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
        }

        return cards;
    }

    @Override
    public long insertTrace(FlashcardDataModel card) {
        SQLiteDatabase db = getWritableDatabase();
        long result = db.insertOrThrow("flashcards", null, LearningDbMapper.INSTANCE.toQuestionValues(card));
        markBackupNeeded();
        return result;
    }

    /**
     * Counts the card_table rows of one book. It returns 0 when the query gives a null cursor.
     */
    private int countCardsInBook(SQLiteDatabase db, int bookId) {
        String where = "book_id = ?";
        String[] args = new String[]{StringUtilsKt.formatInt(bookId)};

        Cursor cursor = DatabaseKt.query2$default(db, "card_table", where, args, null, 8, null);
        if (cursor != null) {
            int count;
            try {
                count = cursor.getCount();
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
            return count;
        }

        return 0;
    }

    @Override
    public int count() {
        SQLiteDatabase db = getReadableDatabase();

        try {
            db.beginTransaction();
            try {
                // Flashcards that have no progress row in book 7 yet.
                int edited = countCardsInBook(db, 7);
                Cursor cursor = DatabaseKt.queryAll$default(db, "flashcards", null, 2, null);
                int total;
                if (cursor != null) {
                    try {
                        total = cursor.getCount();
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(cursor, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(cursor, null);
                } else {
                    total = 0;
                }
                return total - edited;
            } finally {
                // setTransactionSuccessful is never called, so endTransaction rolls back. Only
                // reads run inside, so nothing is lost.
                db.endTransaction();
            }
        } catch (Exception ex) {
            AppUtils.logErrorDefault(ex, true, false, 2, null);
            // Any failure, including one from opening the database, is logged and reported as 0.
            return 0;
        }
    }

    @Override
    public FlashcardDataModel getTraceByRowId(long id) {
        SQLiteDatabase db = getReadableDatabase();
        db.beginTransaction();

        FlashcardDataModel flashcard;
        try {
            flashcard = findFlashcard(db, id);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return flashcard;
    }

    /**
     * A card is due when its nextLearnDate is at or before now in milliseconds and it is not
     * learned. Results come in random order. bookId 0 uses a raw SELECT * over every book below 7.
     * Other values use getLearningColumns, so the two branches can return different column sets.
     */
    private Cursor queryDueCards(SQLiteDatabase db, int bookId) {
        String where;
        String[] columns;
        String[] args;
        String order;
        Cursor cursor;
        if (bookId == 0) {
            cursor = db.rawQuery("select * from card_table where nextLearnDate <= strftime('%s','now')*1000 AND learned = 0 AND book_id < 7 order by random()", null);
        } else {
            where = "nextLearnDate <= strftime('%s','now')*1000 AND learned = 0 AND book_id = ?";
            columns = LearningDbMapper.INSTANCE.getLearningColumns();
            args = new String[]{String.valueOf(bookId)};
            order = "random()";
            cursor = db.query("card_table", columns, where, args, null, null, order);
        }

        return cursor;
    }

    @Override
    public Cursor getCursorByStatus(int bookId) {
        SQLiteDatabase db = getReadableDatabase();
        return queryDueCards(db, bookId);
    }

    @Override
    public void deleteSession(int pageId) {
        SQLiteDatabase db = getWritableDatabase();
        int bookId = TimeFormatter.toBookId(pageId);
        String where = "word_id = ? AND book_id = ?";
        String[] args = new String[]{String.valueOf(TimeFormatter.toWordIdInBook(pageId)), String.valueOf(bookId)};
        db.delete("card_table", where, args);
        db.delete("card_stats_table", where, args);
        markBackupNeeded();
    }

    @Override
    public void deleteFlashcardProgress(int wordId) {
        SQLiteDatabase db = getWritableDatabase();
        String[] args = new String[]{StringUtilsKt.formatInt(wordId)};
        db.delete("card_table", "word_id = ? AND book_id = 7", args);
        db.delete("card_stats_table", "word_id = ? AND book_id = 7", args);
        markBackupNeeded();
    }

    @Override
    public void deleteTrace(long id) {
        SQLiteDatabase db = getWritableDatabase();
        String[] strings = new String[]{StringUtilsKt.formatLong(id)};
        db.delete("flashcards", "_id = ?", strings);
        db.delete("card_table", "book_id = 7 AND word_id = ?", strings);
        db.delete("card_stats_table", "book_id = 7 AND word_id = ?", strings);
        markBackupNeeded();
    }

    @Override
    public void saveBatch(LearningData learningData) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = LearningDbMapper.INSTANCE.toLearningValues(learningData);
        boolean alreadyExist = hasLearningData(learningData);
        if (!alreadyExist) {
            db.insertOrThrow("card_table", null, values);
        } else {
            String where = "word_id = ? AND book_id = ?";
            String[] args = new String[]{String.valueOf(learningData.getWordId()), String.valueOf(learningData.getBookId())};
            db.update("card_table", values, where, args);
        }

        markBackupNeeded();
    }

    /**
     * Returns true only for exactly one matching row. Zero rows, several rows or a null cursor all
     * give false.
     */
    private boolean hasLearningData(LearningData data) {
        boolean result;
        SQLiteDatabase db = getReadableDatabase();
        result = false;
        String[] args = new String[]{String.valueOf(data.getWordId()), String.valueOf(data.getBookId())};
        String[] columns = LearningDbMapper.INSTANCE.getLearningColumns();
        String where = "word_id = ? AND book_id = ?";

        Cursor cursor = DatabaseKt.query2(db, "card_table", where, args, columns);
        if (cursor == null) {
            return false;
        } else {
            try {
                if (cursor.getCount() == 1) {
                    result = true;
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
        }

        return result;
    }

    @Override
    public void trimOldRecords() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("flashcards", null, null);
        db.delete("card_table", "book_id = 7", null);
        db.delete("card_stats_table", "book_id = 7", null);
        markBackupNeeded();
    }

    @Override
    public WordData getTraceById(int wordId) {
        SQLiteDatabase db = getReadableDatabase();
        String query = "WordID = ?";
        String[] args = new String[]{String.valueOf(wordId)};
        String[] projection = LearningDbMapper.INSTANCE.getWordColumns();

        Cursor cursor = DatabaseKt.query2(db, "edited_cards_table", query, args, projection);
        if (cursor == null) {
            return null;
        } else {
            WordData card = null;
            try {
                // moveToFirst on an empty cursor just returns false. The getCount check that
                // follows keeps an empty result from being read.
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    card = new WordData();
                    card.setType(cursor.getString(2));
                    card.setMeaning(cursor.getString(3));
                    card.setPersianExample(cursor.getString(4));
                    card.setPronounce(cursor.getString(5));
                    card.setNote(cursor.getString(6));
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
            return card;
        }
    }

    @Override
    public void updateTraceState(WordData card, int wordId) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("WordID", wordId);
        values.put("Type", card.getType());
        values.put("Meaning", card.getMeaning());
        values.put("PersianExample", card.getPersianExample());
        values.put("Pronounce", card.getPronounce());
        values.put("Note", card.getNote());
        String query = "WordID = ?";
        String[] args = new String[]{StringUtilsKt.formatInt(wordId)};

        String[] projection = LearningDbMapper.INSTANCE.getWordColumns();
        Cursor cursor = DatabaseKt.query2(db, "edited_cards_table", query, args, projection);

        boolean cardExist = false;
        if (cursor != null) {
            int count;
            try {
                count = cursor.getCount();
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            if (count > 0) {
                cardExist = true;
            }
            CloseableKt.closeFinally(cursor, null);
        }

        if (!cardExist) {
            db.insertOrThrow("edited_cards_table", null, values);
        } else {
            db.update("edited_cards_table", values, query, args);
        }

        markBackupNeeded();
    }

    @Override
    public void deleteEditedCard(int wordId) {
        getWritableDatabase().delete("edited_cards_table", "WordID = ?", new String[]{String.valueOf(wordId)});
        markBackupNeeded();
    }

    @Override
    public void updateBatchStatus(int bookID, int wordID) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("edited_reading", "BookID = ? AND UnitID = ?", new String[]{String.valueOf(bookID), String.valueOf(wordID)});
        markBackupNeeded();
    }

    @Override
    public void updateFlags(int bookId, int unitId, boolean reviewingOnly, boolean incorrectOnly) {
        SQLiteDatabase db = getWritableDatabase();
        String where;
        String[] args;
        args = new String[]{StringUtilsKt.formatInt(bookId), StringUtilsKt.formatInt(unitId), StringUtilsKt.formatInt(reviewingOnly ? 1 : 0)};
        if (incorrectOnly) {
            where = "book_id = ? AND unit_id = ? AND is_reading = ? AND is_correct = 0";
        } else {
            where = "book_id = ? AND unit_id = ? AND is_reading = ?";
        }

        db.delete("exercises", where, args);
        markBackupNeeded();
    }

    /**
     * Toggles the bookmark of a word and returns whether it is bookmarked now.
     */
    @Override
    public boolean removeEvent(Bookmark card) {
        SQLiteDatabase db = getWritableDatabase();
        String[] args = new String[]{StringUtilsKt.formatInt(card.getBookId()), StringUtilsKt.formatInt(card.getUnitId()), StringUtilsKt.formatInt(card.getWordId())};
        String where = "book_id = ? AND unit_id = ? AND word_id = ?";

        boolean alreadyExist;
        alreadyExist = false;
        // The lookup and the delete use the same where and args, so the toggle acts on the exact
        // set of rows it counted.
        Cursor cursor = DatabaseKt.query2$default(db, "bookmarked_words", where, args, null, 8, null);
        if (cursor != null) {
            try {
                alreadyExist = cursor.getCount() != 0;
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
        }

        boolean bookmarked = true;
        ContentValues values = LearningDbMapper.INSTANCE.toPositionValues(card);
        if (!alreadyExist) {
            db.insertOrThrow("bookmarked_words", null, values);
        } else {
            // Removes every matching row, so any duplicate bookmarks are cleared together and the
            // word ends up not bookmarked.
            db.delete("bookmarked_words", where, args);
            bookmarked = false;
        }

        markBackupNeeded();
        return bookmarked;
    }

    @Override
    public boolean clearBookmarks() {
        getWritableDatabase().delete("bookmarked_words", null, null);
        markBackupNeeded();
        return true;
    }

    @Override
    public LearningData getBatch(int bookID, int wordID) {
        SQLiteDatabase db = getReadableDatabase();
        return findCard(db, bookID, wordID);
    }

    /**
     * Returns null when no flashcard has this _id. Otherwise it reads the first row and loads its
     * book 7 progress with readFlashcard.
     */
    private FlashcardDataModel findFlashcard(SQLiteDatabase db, long id) {
        Cursor cursor = DatabaseKt.query2$default(db, "flashcards", "_id = ?", new String[]{StringUtilsKt.formatLong(id)}, null, 8, null);
        if (cursor == null) {
            return null;
        } else {
            FlashcardDataModel flashcard = null;
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    flashcard = readFlashcard(db, cursor);
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
            return flashcard;
        }
    }

    /**
     * Returns a card only when exactly one row matches. Zero rows, duplicate rows or a null cursor
     * give null. The arguments are bookId then itemId, but the query binds word_id first.
     */
    private LearningData findCard(SQLiteDatabase db, int bookId, int itemId) {
        String[] args2 = new String[]{String.valueOf(itemId), String.valueOf(bookId)};
        Cursor cursor = DatabaseKt.query2(db, "card_table", "word_id = ? AND book_id = ?", args2, LearningDbMapper.INSTANCE.getLearningColumns());
        if (cursor == null) {
            return null;
        } else {
            LearningData card = null;
            try {
                if (cursor.getCount() == 1) {
                    cursor.moveToFirst();
                    card = LearningDbMapper.INSTANCE.readLearningData(cursor);
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
            return card;
        }
    }

    /**
     * Unlike findCard, this accepts any number of matches above 0 and reads the first row.
     */
    private ReviewEntry findCardStatus(SQLiteDatabase db, int bookId, int itemId) {
        String[] args = new String[]{String.valueOf(itemId), String.valueOf(bookId)};
        Cursor cursor = DatabaseKt.query2(db, "card_stats_table", "word_id = ? AND book_id = ?", args, LearningDbMapper.INSTANCE.getStatusColumns());
        if (cursor == null) {
            return null;
        } else {
            ReviewEntry status = null;
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    status = LearningDbMapper.INSTANCE.readCardStatus(cursor);
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
            return status;
        }
    }

    private FlashcardDataModel readFlashcard(SQLiteDatabase db, Cursor cursor) {
        FlashcardDataModel card = LearningDbMapper.INSTANCE.readQuestion(cursor);
        // Flashcard progress is stored as cards of book 7, keyed by the flashcard id.
        int wordID = (int) card.getId();
        // Either lookup may return null, which means the flashcard has not been studied yet or has
        // no status row.
        card.setProgress(findCard(db, 7, wordID));
        card.setReview(findCardStatus(db, 7, wordID));

        return card;
    }

    /**
     * Counts the learned cards among the 20 word ids of one page. word_id > (pageID - 1) * 20 and
     * word_id <= pageID * 20 cover the same range as getTracePage; for example, page 2 covers 21
     * to 40.
     */
    private int countLearnedInUnitPage(int filterID, int pageID) {
        SQLiteDatabase db = getReadableDatabase();

        int learned = 0;
        int startID = pageID - 1;
        startID *= 20;

        String[] args = new String[]{String.valueOf(filterID), String.valueOf(startID), String.valueOf(pageID * 20)};
        String where = "book_id = ? AND word_id > ? AND word_id <= ? AND learned = 1";
        String order = "word_id ASC";

        Cursor cursor = db.query("card_table", LearningDbMapper.INSTANCE.getLearningColumns(), where, args, null, null, order);
        if (cursor != null) {
            try {
                learned = cursor.getCount();
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
        }

        return learned;
    }

    /**
     * Counts all cards on a page, learned or not, over the same half-open range as
     * countLearnedInUnitPage.
     */
    private int countWordsInUnitPage(int filterID, int pageID) {
        SQLiteDatabase db = getReadableDatabase();
        int startID = pageID - 1;
        startID *= 20;

        int variable = 0;
        String[] args = new String[]{String.valueOf(filterID), String.valueOf(startID), String.valueOf(pageID * 20)};
        String where = "book_id = ? AND word_id > ? AND word_id <= ?";
        String order = "word_id ASC";

        Cursor cursor = db.query("card_table", LearningDbMapper.INSTANCE.getLearningColumns(), where, args, null, null, order);
        if (cursor != null) {
            try {
                variable = cursor.getCount();
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
        }

        return variable;
    }

    @Override
    public List<UnitLearningStatus> getPendingTraces(int bookId) {
        SQLiteDatabase db = getReadableDatabase();
        List<UnitLearningStatus> items = new ArrayList<>();
        db.beginTransaction();

        int i = 0;
        try {
            while (i < 30) {
                ++i;
                int wordId = countWordsInUnitPage(bookId, i);
                int learnedCount = countLearnedInUnitPage(bookId, i);
                // The three arguments are the words with no row, the rows not yet learned, and the
                // learned rows. For example, a page with 15 rows, 6 of them learned, gives (5, 9,
                // 6). More than 20 rows on a page would make the first value negative.
                UnitLearningStatus item = new UnitLearningStatus(20 - wordId, wordId - learnedCount, learnedCount);
                items.add(item);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return items;
    }

    @Override
    public int[] getCountsByType(int bookId, int mode) {

        SQLiteDatabase db = getReadableDatabase();
        int[] counts = new int[4];
        String where = "unit_id = ? AND book_id = ?";
        String[] args = new String[]{String.valueOf(bookId), String.valueOf(mode)};
        String[] columns = LearningDbMapper.INSTANCE.getStatusColumns();

        Cursor cursor = DatabaseKt.query2(db, "card_stats_table", where, args, columns);
        if (cursor == null) {
            return counts;
        } else {
            try {
                // Positions the cursor on the first row so the do-while reads it. The count check
                // that follows skips the loop on an empty result.
                cursor.moveToFirst();
                if (cursor.getCount() >= 1) {
                    int variable = 0;
                    int cardView1 = 0;
                    int cardView2 = 0;
                    int i = 0;
                    // Group the grades 0-6 into four buckets.
                    do {
                        switch (cursor.getInt(5)) {
                            case 0:
                            case 1:
                                ++variable;
                                break;
                            case 2:
                            case 3:
                                ++cardView1;
                                break;
                            case 4:
                            case 5:
                                ++cardView2;
                                break;
                            case 6:
                                ++i;
                                break;
                            default:
                                break;
                        }
                    } while (cursor.moveToNext());

                    counts[0] = variable;
                    counts[1] = cardView1;
                    counts[2] = cardView2;
                    counts[3] = i;
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
            return counts;
        }
    }

    @Override
    public int countTraces(int bookId) {
        SQLiteDatabase db = getReadableDatabase();
        String where = "book_id = ? AND status = ?";
        String[] args = new String[]{String.valueOf(bookId), "1"};
        String[] columns = LearningDbMapper.INSTANCE.getStatusColumns();

        Cursor cursor = DatabaseKt.query2(db, "card_stats_table", where, args, columns);
        if (cursor == null) {
            return 0;
        } else {
            int count;
            try {
                count = cursor.getCount();
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
            return count;
        }
    }

    @Override
    public List<Boolean> getEventPage(int bookId, int selectionId) {
        SQLiteDatabase db = getReadableDatabase();
        List<Boolean> cards = new ArrayList<>(20);
        for (int i = 0; i < 20; i++) {
            cards.add(false);
        }

        String where = "book_id = ? AND unit_id = ?";
        String[] args = new String[]{StringUtilsKt.formatInt(bookId), StringUtilsKt.formatInt(selectionId)};

        Cursor cursor = DatabaseKt.query2$default(db, "bookmarked_words", where, args, null, 8, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int position = LearningDbMapper.INSTANCE.readPosition(cursor).getWordId();
                cards.set(position - 1, true);
            }
            cursor.close();
        }

        return cards;
    }

    @Override
    public Integer countEvents(int bookID, int itemID) {
        SQLiteDatabase db = getReadableDatabase();
        String[] args2 = new String[]{StringUtilsKt.formatInt(itemID), StringUtilsKt.formatInt(bookID)};
        Cursor cursor = DatabaseKt.query2(db, "card_stats_table", "word_id = ? AND book_id = ?", args2, LearningDbMapper.INSTANCE.getStatusColumns());
        if (cursor == null) {
            return null;
        } else {
            Integer grade = null;
            try {
                cursor.moveToFirst();
                if (cursor.getCount() == 1) {
                    grade = cursor.getInt(5);
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
            return grade;
        }
    }

    @Override
    public EntryModel getSessionByPage(int pageID, int sessionID) {
        SQLiteDatabase db = getReadableDatabase();
        String[] args2 = new String[]{StringUtilsKt.formatInt(pageID), StringUtilsKt.formatInt(sessionID)};
        Cursor cursor = DatabaseKt.query2(db, "edited_reading", "BookID = ? AND UnitID = ?", args2, LearningDbMapper.INSTANCE.getUnitColumns());
        if (cursor == null) {
            return null;
        } else {
            EntryModel card = null;
            try {
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    card = new EntryModel();
                    card.setTitle(cursor.getString(3));
                    card.setReading(cursor.getString(4));
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
            return card;
        }
    }

    /**
     * Returns the number of cards due for review, for all books (index 0) and for each of books 1 to 6.
     */
    @Override
    public List<Integer> getAllTraces() {
        List<Integer> cards = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        db.beginTransaction();

        try {
            int i = 0;
            // i = 0 takes queryDueCards' all-books branch, and 1 to 6 take one book each, giving
            // seven entries.
            while (i < 7) {
                Cursor cursor = this.queryDueCards(db, i);
                try {
                    // A null cursor adds 0. closeFinally on a null cursor does nothing.
                    cards.add(cursor != null ? cursor.getCount() : 0);
                } catch (Throwable e) {
                    CloseableKt.closeFinally(cursor, e);
                    throw e;
                }
                CloseableKt.closeFinally(cursor, null);
                ++i;
            }

            db.setTransactionSuccessful();

        } finally {
            db.endTransaction();
        }
        return cards;
    }

    @Override
    public ExerciseAnswer getEventById(int mode) {
        SQLiteDatabase db = getReadableDatabase();
        String[] args = new String[]{StringUtilsKt.formatInt(mode)};
        String where = "exercise_id = ?";

        Cursor cursor = DatabaseKt.query2$default(db, "exercises", where, args, null, 8, null);
        if (cursor == null) {
            return null;
        } else {
            ExerciseAnswer exercise = null;
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    exercise = LearningDbMapper.INSTANCE.readExerciseStatus(cursor);
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
            return exercise;
        }
    }

    /**
     * Runs a full query and builds an ExerciseAnswer just to test whether one exists.
     */
    private boolean exerciseExists(int exerciseId) {
        return getEventById(exerciseId) != null;
    }

    @Override
    public void saveExercise(ExerciseAnswer exercise) {
        SQLiteDatabase db = getWritableDatabase();
        boolean alreadyExist = exerciseExists(exercise.getId());
        ContentValues values = LearningDbMapper.INSTANCE.toExerciseStatusValues(exercise);
        if (!alreadyExist) {
            db.insertOrThrow("exercises", null, values);
        } else {
            db.update("exercises", values, "exercise_id = ?", new String[]{StringUtilsKt.formatInt(exercise.getId())});
        }
        markBackupNeeded();
    }

    @Override
    public void updateTrace(FlashcardDataModel card) {
        SQLiteDatabase db = getWritableDatabase();
        String[] strings = new String[]{StringUtilsKt.formatLong(card.getId())};
        String where = "_id = ?";
        db.update("flashcards", LearningDbMapper.INSTANCE.toQuestionValues(card), where, strings);
        markBackupNeeded();
    }

    @Override
    public List<FlashcardDataModel> getFlashcardsByIds(List<Long> idsList) {
        SQLiteDatabase db = getReadableDatabase();
        List<FlashcardDataModel> flashcards = new ArrayList<>();
        if (db != null) {
            db.beginTransaction();
            try {
                for (Number id : idsList) {
                    FlashcardDataModel flashcard = findFlashcard(db, id.longValue());
                    if (flashcard != null) {
                        flashcards.add(flashcard);
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        return flashcards;
    }

    @Override
    public Cursor getCursorPage(int rid, int driverID) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor;
        if (driverID == 0) {
            String where = "book_id < 7 AND learned = ?";
            String[] columns = LearningDbMapper.INSTANCE.getLearningColumns();
            String[] args = new String[]{String.valueOf(rid)};
            String order = "book_id ASC, word_id ASC";
            cursor = db.query("card_table", columns, where, args, null, null, order);
        } else {
            String where = "book_id = ? AND learned = ?";
            String[] columns = LearningDbMapper.INSTANCE.getLearningColumns();
            String[] args = new String[]{String.valueOf(driverID), String.valueOf(rid)};
            String order = "word_id ASC";
            cursor = db.query("card_table", columns, where, args, null, null, order);
        }

        return cursor;
    }

    @Override
    public int[] getUnlearnedCounts() {
        SQLiteDatabase db = getReadableDatabase();
        int[] counts = new int[]{0, 0, 0, 0, 0, 0};
        String[] columns = new String[]{"book_id", "learned"};
        int i = 1;

        while (i < 7) {
            String where = "book_id = ? AND learned = ?";
            String[] args = new String[]{String.valueOf(i), "0"};
            Cursor cursor = DatabaseKt.query2(db, "card_table", where, args, columns);
            if (cursor != null) {
                try {
                    counts[i - 1] = cursor.getCount();
                } catch (Throwable e) {
                    CloseableKt.closeFinally(cursor, e);
                    throw e;
                }
                CloseableKt.closeFinally(cursor, null);
            }

            ++i;
        }

        return counts;
    }

    /**
     * Opens the database, creating or upgrading it if needed.
     */
    @Override
    public void clearAll() {
        // The returned database is discarded. Calling this ahead of other queries moves any
        // onCreate or onUpgrade work to this call.
        getReadableDatabase();
    }
}
