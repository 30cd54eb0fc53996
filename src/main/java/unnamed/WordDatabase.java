/*
 * Reads and writes an SQLCipher-encrypted SQLite database named "thPL29G" that holds six word-list
 * tables (Book1 to Book6), a word index, readings, exercises, tickets and an info table.
 * WordDatabase is the open helper: onCreate builds the schema, and restoreBackup fills it from the
 * bundled "BiTdM" database through ATTACH. Most queries live in Companion and do not use the
 * helper directly. They get a connection from DatabaseHelper.getDb, map cursor rows into model
 * objects, and return an empty list or null when no connection is available. importBook replaces
 * one book's rows from an external encrypted file by the same attach-copy-detach sequence.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.File;

import kotlin.io.CloseableKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Open helper for the "thPL29G" database, kept as a process-wide singleton that
 * Companion.getDatabase creates lazily.
 */
public final class WordDatabase extends SQLiteOpenHelper {
    /**
     * Holds the query and import operations; callers reach them through this static field rather
     * than through a WordDatabase instance.
     */
    public static final Companion companion = new Companion();
    /**
     * Set only by Companion.createInstance and read by getDatabase, which returns it once it is
     * non-null.
     */
    private static WordDatabase instance;
    private SQLiteDatabase database;

    /**
     * Does nothing when the database file is absent. Otherwise it releases the shared
     * DatabaseHelper first, if one exists, so no open connection still points at the file being
     * removed.
     */
    public final void deleteDatabaseFile(Context context) {
        if (DatabaseKt.databaseExists(context, "thPL29G")) {
            if (DatabaseHelper.companion.hasInstance()) {
                DatabaseHelper.companion.getHelper(context).release();
            }
            // Context.deleteDatabase returns false when it could not remove the file, so the path
            // is then deleted directly as a fallback.
            if (!context.deleteDatabase("thPL29G")) {
                context.getDatabasePath("thPL29G").delete();
            }
        }
    }

    /**
     * Runs when the helper first opens a database file that does not exist yet, for example from
     * getWritableDb in restoreBackup. It creates every table empty; the data comes later through
     * restoreBackup or importBook.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        createInfoTable(db);
        createTicketsTable(db);
        createBookTables(db);
        createWordTable(db);
        createReadingsTable(db);
        createExercisesTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Private so instances come only from Companion.createInstance; the schema version is fixed at
     * 1.
     */
    private WordDatabase(Context context) {
        super(context, "thPL29G", null, 1);
    }

    /**
     * Stateless apart from WordDatabase.instance. Every public query first resolves a connection
     * through DatabaseHelper and treats a null connection as "no data".
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds the helper on the application context, so the singleton does not hold a
         * shorter-lived context. It publishes the helper in WordDatabase.instance for later
         * getDatabase calls.
         */
        private final WordDatabase createInstance(Context context) {
            Context applicationContext = context.getApplicationContext();
            WordDatabase database = new WordDatabase(applicationContext);
            WordDatabase.instance = database;
            return database;
        }

        /**
         * Maps one row of the "word" index table: _id goes to setStartIcon, BookID to setPadding,
         * UnitID to setEndIcon and WordID to setTint, with Word as the item text. searchWords
         * performs the same mapping inline.
         */
        private final SearchEntry.SearchItem readWord(Cursor cursor) {
            int code = cursor.getInt(cursor.getColumnIndex("_id"));
            String string = cursor.getString(cursor.getColumnIndex("Word"));
            SearchEntry.SearchItem searchItem = new SearchEntry.SearchItem(string);
            searchItem.setPadding(cursor.getInt(cursor.getColumnIndex("BookID")));
            searchItem.setEndIcon(cursor.getInt(cursor.getColumnIndex("UnitID")));
            searchItem.setTint(cursor.getInt(cursor.getColumnIndex("WordID")));
            searchItem.setStartIcon(code);
            return searchItem;
        }

        /**
         * Reads by column position, so the cursor must carry the BookN columns in table order.
         * Under createBookTables' schema, index 1 is UnitID (stored as lesson), 2 is WordID, 3 is
         * Word, 4 is Type, 5 is Meaning, 6 is Definition (phonetic), 7 is Example (translation), 8
         * is PersianExample, 9 is Pronounce, 10 and 11 are FirstBreak and SecBreak (score and
         * attempts), and 12 is Extra (sound). The book number is passed in and stored as the unit,
         * because the BookN rows carry no book column.
         */
        private final WordDataModel readWordEntry(net.sqlcipher.Cursor cursor, int book) {
            int wordID = cursor.getInt(2);
            WordDataModel data = new WordDataModel(wordID);
            data.setUnit(book);
            data.setLesson(cursor.getInt(1));
            String string = cursor.getString(3);
            data.setWord(string);
            String string2 = cursor.getString(4);
            data.setType(string2);
            String string3 = cursor.getString(5);
            data.setMeaning(string3);
            String string4 = cursor.getString(6);
            data.setPhonetic(string4);
            String string5 = cursor.getString(7);
            data.setTranslation(string5);
            String string6 = cursor.getString(8);
            data.setPersianExample(string6);
            String string7 = cursor.getString(9);
            data.setPronounce(string7);
            // FirstBreak and SecBreak are nullable INTEGER columns; getInt on a NULL value is
            // where an unset score or attempt count ends up.
            data.setScore(cursor.getInt(10));
            data.setAttempts(cursor.getInt(11));
            String string8 = cursor.getString(12);
            data.setSound(string8);
            return data;
        }

        /**
         * Looks up one word by unit and word number in the table of the given book. The result is
         * null when no row matches. When several rows match, only the first is used.
         */
        private final WordDataModel queryWord(SQLiteDatabase db, int book, int unit, int wordID) {
            String format = String.format(Locale.ENGLISH, "Book" + book);
            net.sqlcipher.Cursor cursor = DatabaseKt.queryEncrypted$default(db, format, "UnitID = ? AND WordID = ?",
                    new String[]{StringUtilsKt.formatInt(unit), StringUtilsKt.formatInt(wordID)}, null, 8, null);
            WordDataModel word = null;
            try {
                // Checking the count first avoids reading from an empty cursor; a missing word
                // yields null instead of an exception.
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    word = WordDatabase.companion.readWordEntry(cursor, book);
                }
            } catch (Throwable e) {
                // closeFinally closes the cursor whether or not the body threw. On the failure
                // path the original exception is kept and rethrown. This pattern repeats in every
                // query below.
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
            return word;
        }

        /**
         * Splits a combined word id into book, unit and word number with the TimeFormatter
         * helpers, then delegates to queryWord.
         */
        private final WordDataModel queryWordById(SQLiteDatabase db, int id) {
            int unit = TimeFormatter.unitOf(id);
            int wordID = TimeFormatter.wordOf(id);
            return queryWord(db, TimeFormatter.bookOf(id), unit, wordID);
        }

        /**
         * ticket_id is the tickets primary key, so the count is either 0 or 1. A count of exactly
         * 1 means the ticket is already stored.
         */
        private final boolean ticketExists(SQLiteDatabase db, TicketModel ticket) {
            Cursor cursor = DatabaseKt.queryEncrypted$default(db, "tickets", "ticket_id = ?",
                    new String[]{StringUtilsKt.formatInt(ticket.getTicketId())}, null, 8, null);
            boolean exists;
            try {
                exists = cursor.getCount() == 1;
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
            return exists;
        }

        /**
         * Rebuilds the database: it deletes the file, then recreates and refills it through
         * initializeIfNeeded. Each step logs its own failure. A failed rebuild also removes the
         * file, so a half-filled database is not left behind for the next start.
         */
        public final void refreshDatabase(Context context) {
            WordDatabase instance = DatabaseHelper.companion.getHelper(context).getWordDatabase();
            try {
                instance.deleteDatabaseFile(context);
            } catch (Exception ex) {
                AppUtils.logErrorDefault(ex, true, false, 2, null);
            }
            try {
                // After deleteDatabaseFile the file is absent, so initializeIfNeeded always
                // reaches restoreBackup here, unless the delete failed and only logged the error.
                instance.initializeIfNeeded(context);
            } catch (Exception ex2) {
                AppUtils.logErrorDefault(ex2, true, false, 2, null);
                context.getDatabasePath("thPL29G").delete();
            }
        }

        /**
         * Searches the Meaning column of Book1 to Book6 in order and stops after the first book in
         * which maxCount results are reached. A maxCount of -1 means no limit. The size check only
         * runs after an add, so a maxCount of 0 also never stops the loop. Ids listed in
         * uniqueIdList are excluded, so callers can pass ids they already show.
         */
        public final List searchMeanings(Context context, String searchText, int maxCount, List uniqueIdList) {
            Context applicationContext = context.getApplicationContext();
            DatabaseHelper dh = DatabaseHelper.companion.getHelper(applicationContext);
            SQLiteDatabase db = dh.getDb(context);
            List elements = new ArrayList<>();
            // Runs for books 1 to 6 inclusive, matching the six BookN tables created in
            // createBookTables.
            for (int book = 1; book < 7; book++) {
                Cursor cursor;
                if (db != null) {
                    String format = String.format(Locale.ENGLISH, "Book" + book);
                    // The search text is passed as a bound argument wrapped in percent wildcards,
                    // so it matches anywhere in Meaning and characters in the text cannot change
                    // the SQL. Only the three columns used below are fetched.
                    cursor = DatabaseKt.queryEncrypted(db, format, "Meaning LIKE ?",
                            new String[]{"%%" + searchText + "%%"}, new String[]{"Meaning", "UnitID", "WordID"});
                } else {
                    cursor = null;
                }
                if (cursor != null) {
                    boolean limitReached = false;
                    try {
                        while (cursor.moveToNext()) {
                            int unitID = cursor.getInt(cursor.getColumnIndex("UnitID"));
                            int wordID = cursor.getInt(cursor.getColumnIndex("WordID"));
                            // unique id: 600 words per book, 20 words per unit
                            int id = (book - 1) * 600 + ((unitID - 1) * 20 + wordID);
                            // For book 2, unit 3, word 5, the id computed above is 600 + 40 + 5 =
                            // 645. This is the same number space that uniqueIdList and
                            // setStartIcon use.
                            if (!uniqueIdList.contains(id)) {
                                String string = cursor.getString(cursor.getColumnIndex("Meaning"));
                                SearchEntry.SearchItem word = new SearchEntry.SearchItem(string);
                                word.setPadding(book);
                                word.setEndIcon(unitID);
                                word.setTint(wordID);
                                word.setStartIcon(id);
                                elements.add(word);
                                // The break leaves only this cursor's loop. limitReached carries
                                // the stop condition out, so the cursor is closed before the
                                // method returns.
                                if (maxCount != -1 && elements.size() == maxCount) {
                                    limitReached = true;
                                    break;
                                }
                            }
                        }
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(cursor, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(cursor, null);
                    // Returning here skips the remaining books once the cap is filled, which keeps
                    // results in book order.
                    if (limitReached) {
                        return elements;
                    }
                }
            }
            return elements;
        }

        /**
         * Searches the single "word" index table instead of the six book tables. The _id column
         * serves directly as the exclusion key and the start-icon value. The maxCount and
         * uniqueIdList rules are the same as in searchMeanings.
         */
        public final List searchWords(Context context, String searchText, int maxCount, List uniqueIdList) {
            Context applicationContext = context.getApplicationContext();
            DatabaseHelper dh = DatabaseHelper.companion.getHelper(applicationContext);
            SQLiteDatabase db = dh.getDb(context);
            List elements = new ArrayList<>();
            Cursor cursor = db != null ? DatabaseKt.queryEncrypted(db, "word", "Word LIKE ?",
                    new String[]{"%%" + searchText + "%%"}, new String[]{"_id", "Word", "BookID", "UnitID", "WordID"}) : null;
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        int code = cursor.getInt(cursor.getColumnIndex("_id"));
                        // Here uniqueIdList is checked against the table's _id, while
                        // searchMeanings checks its computed book/unit/word id.
                        if (!uniqueIdList.contains(code)) {
                            String string = cursor.getString(cursor.getColumnIndex("Word"));
                            SearchEntry.SearchItem word = new SearchEntry.SearchItem(string);
                            word.setPadding(cursor.getInt(cursor.getColumnIndex("BookID")));
                            word.setEndIcon(cursor.getInt(cursor.getColumnIndex("UnitID")));
                            word.setTint(cursor.getInt(cursor.getColumnIndex("WordID")));
                            word.setStartIcon(code);
                            elements.add(word);
                            if (maxCount != -1 && elements.size() == maxCount) {
                                break;
                            }
                        }
                    }
                } catch (Throwable e) {
                    CloseableKt.closeFinally(cursor, e);
                    throw e;
                }
                CloseableKt.closeFinally(cursor, null);
                return elements;
            }
            return elements;
        }

        /**
         * Thin alias that forwards unchanged to importBook.
         */
        public final boolean importDatabase(String path, String password, int book) {
            return importBook(path, password, book);
        }

        /**
         * Replaces one book's content from an external encrypted database file. It returns true
         * only when the file opens with the password and the whole copy commits. Every path that
         * attaches the file also detaches it before returning.
         */
        public final boolean importBook(String googleDrivePath, String password, int book) {
            SQLiteDatabase passwordDb;
            try {
                // Uses the existing DatabaseHelper instance if there is one. When there is none,
                // passwordDb stays null, and the method returns false after the file check.
                DatabaseHelper instance = DatabaseHelper.companion.getInstance();
                if (instance != null) {
                    passwordDb = instance.getDb(null);
                } else {
                    passwordDb = null;
                }
                // fails when the file can't be opened with the given key
                SQLiteDatabase.openDatabase(googleDrivePath, password, null, 1).close();
            } catch (Exception e) {
                // An unreadable file or a wrong password lands here, before anything in the main
                // database has changed.
                AppUtils.logErrorDefault(e, true, false, 2, null);
                return false;
            }
            // Detaches any "newdb" left attached earlier, because ATTACH fails if the alias is
            // already in use. detachDatabase only logs when nothing is attached.
            detachDatabase(passwordDb);
            if (passwordDb != null) {
                try {
                    // The path and key are bound as arguments, and the file becomes reachable
                    // under the schema name "newdb" for the copies below.
                    passwordDb.execSQL("ATTACH DATABASE ? AS newdb KEY ?", new Object[]{googleDrivePath, password});
                } catch (Exception e) {
                    AppUtils.logErrorDefault(e, true, false, 2, null);
                    WordDatabase.companion.detachDatabase(passwordDb);
                    return false;
                }
            }
            if (passwordDb == null) {
                return false;
            }
            try {
                // The three deletes and three inserts form one transaction. If any step throws,
                // endTransaction rolls all of them back, and the book keeps its previous rows.
                passwordDb.beginTransaction();
                try {
                    // The BookN rows are cleared completely. Readings and Exercises_table are
                    // cleared only for this BookID, so other books' readings and exercises stay in
                    // place.
                    passwordDb.delete("main.Book" + book, null, null);
                    passwordDb.delete("main.Readings", "BookID = ?", new Integer[]{Integer.valueOf(book)});
                    passwordDb.delete("main.Exercises_table", "BookID = ?", new Integer[]{Integer.valueOf(book)});
                    // SELECT * copies by column position, so the attached tables need the same
                    // column order as the main schema. For Readings and Exercises_table, every
                    // attached row is inserted, not only rows for this book.
                    passwordDb.rawExecSQL("INSERT INTO main.Book" + book + " SELECT * FROM newdb.Book" + book);
                    passwordDb.rawExecSQL("INSERT INTO main.Readings SELECT * FROM newdb.Readings");
                    passwordDb.rawExecSQL("INSERT INTO main.Exercises_table SELECT * FROM newdb.Exercises_table");
                    passwordDb.setTransactionSuccessful();
                } finally {
                    passwordDb.endTransaction();
                }
                // Detaches only after the transaction has ended, since a database cannot be
                // detached while a transaction is open.
                WordDatabase.companion.detachDatabase(passwordDb);
                return true;
            } catch (Exception e) {
                AppUtils.logErrorDefault(e, true, false, 2, null);
                WordDatabase.companion.detachDatabase(passwordDb);
                return false;
            }
        }

        /**
         * Returns six flags, where entry i tells whether Book(i+1) passes isTableComplete.
         */
        public final List checkBooks(Context applicationContext) {
            List checkList = new ArrayList<>(6);
            int index = 0;
            while (index < 6) {
                // The index is increased before it is used, so the table names run Book1 to Book6
                // rather than Book0 to Book5.
                index++;
                checkList.add(Boolean.valueOf(WordDatabase.companion.isTableComplete(applicationContext, "Book" + index)));
            }
            return checkList;
        }

        /**
         * Treats a book table as complete when unit 30 has at least 15 rows. A table without such
         * rows, or a missing connection, gives false.
         */
        public final boolean isTableComplete(Context ctx, String table) {
            Context applicationContext = ctx.getApplicationContext();
            DatabaseHelper databaseHelper = DatabaseHelper.companion.getHelper(applicationContext);
            SQLiteDatabase queryTo = databaseHelper.getDb(ctx);
            Cursor cursor = queryTo != null
                    ? DatabaseKt.queryEncrypted$default(queryTo, table, "UnitID = ?", new String[]{"30"}, null, 8, null) : null;
            if (cursor == null) {
                return false;
            }
            boolean complete;
            try {
                cursor.moveToFirst();
                // The result depends only on getCount; moveToFirst has no effect on the count.
                complete = cursor.getCount() >= 15;
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
            return complete;
        }

        /**
         * Accepts null and does nothing then. A failed DETACH, for example when "newdb" is not
         * attached, is logged instead of thrown, so callers can detach unconditionally.
         */
        public final void detachDatabase(SQLiteDatabase db) {
            if (db != null) {
                try {
                    db.rawExecSQL("DETACH DATABASE newdb");
                } catch (Exception e) {
                    AppUtils.logErrorDefault(e, false, false, 2, null);
                }
            }
        }

        /**
         * Loads every row of the "word" index table as search items, using readWord for each row.
         * The result is empty when no connection is available.
         */
        public final List getAllWords(Context context) {
            Context applicationContext = context.getApplicationContext();
            DatabaseHelper dh = DatabaseHelper.companion.getHelper(applicationContext);
            SQLiteDatabase db = dh.getDb(context);
            List words = new ArrayList<>();
            Cursor cursor = db != null ? DatabaseKt.queryEncrypted(db, "word", null, null, null) : null;
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        words.add(WordDatabase.companion.readWord(cursor));
                    }
                } catch (Throwable e) {
                    CloseableKt.closeFinally(cursor, e);
                    throw e;
                }
                CloseableKt.closeFinally(cursor, null);
            }
            return words;
        }

        /**
         * Synchronized on the Companion object, so two threads asking at once cannot both see a
         * null instance and create two helpers.
         */
        public final synchronized WordDatabase getDatabase(Context context) {
            WordDatabase wordDatabase = WordDatabase.instance;
            return wordDatabase == null ? createInstance(context) : wordDatabase;
        }

        /**
         * Inserts the ticket when ticket_id is not stored yet and updates it otherwise. Both the
         * existence check and the write run in one transaction.
         */
        public final void saveTicket(Context context, TicketModel ticketDataModel) {
            Context applicationContext = context.getApplicationContext();
            DatabaseHelper dh = DatabaseHelper.companion.getHelper(applicationContext);
            SQLiteDatabase db = dh.getDb(context);
            ContentValues cv = ticketDataModel.toContentValues();
            if (db != null) {
                db.beginTransaction();
                try {
                    // The existence check runs on the same connection inside the open transaction,
                    // so it sees rows written earlier in this transaction.
                    if (!WordDatabase.companion.ticketExists(db, ticketDataModel)) {
                        db.insertOrThrow("tickets", null, cv);
                    } else {
                        db.update("tickets", cv, "ticket_id = ?", new String[]{StringUtilsKt.formatInt(ticketDataModel.getTicketId())});
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
        }

        /**
         * Batch form of saveTicket. All tickets are upserted in a single transaction, so a failure
         * on any one of them rolls back the whole list.
         */
        public final void saveTickets(Context context, List list) {
            Context applicationContext = context.getApplicationContext();
            DatabaseHelper dh = DatabaseHelper.companion.getHelper(applicationContext);
            SQLiteDatabase db = dh.getDb(context);
            if (db != null) {
                db.beginTransaction();
                try {
                    // The unchecked cast assumes every element is a TicketModel; any other element
                    // fails with ClassCastException and rolls the batch back.
                    for (TicketModel ticketDataModel : (List<TicketModel>) list) {
                        ContentValues cv = ticketDataModel.toContentValues();
                        if (!WordDatabase.companion.ticketExists(db, ticketDataModel)) {
                            db.insertOrThrow("tickets", null, cv);
                            continue;
                        }
                        db.update("tickets", cv, "ticket_id = ?", new String[]{StringUtilsKt.formatInt(ticketDataModel.getTicketId())});
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
        }

        /**
         * Returns the reading for a book and unit. With no row or no connection it returns an
         * empty EntryModel rather than null, so callers always get an object.
         */
        public final EntryModel getReading(Context context, int book, int unit) {
            Context applicationContext = context.getApplicationContext();
            DatabaseHelper dh = DatabaseHelper.companion.getHelper(applicationContext);
            SQLiteDatabase db = dh.getDb(context);
            Cursor cursor = db != null ? DatabaseKt.queryEncrypted$default(db, "Readings", "BookID = ? AND UnitID = ?",
                    new String[]{StringUtilsKt.formatInt(book), StringUtilsKt.formatInt(unit)}, null, 8, null) : null;
            EntryModel entry = new EntryModel();
            if (cursor != null) {
                try {
                    // Only the first matching row is used if a unit has more than one reading.
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        String string = cursor.getString(cursor.getColumnIndex("Title"));
                        entry.setTitle(string);
                        String string2 = cursor.getString(cursor.getColumnIndex("TitleTranslate"));
                        entry.setTitleTranslate(string2);
                        String string3 = cursor.getString(cursor.getColumnIndex("Reading"));
                        entry.setReading(string3);
                        String string4 = cursor.getString(cursor.getColumnIndex("ReadingTranslate"));
                        entry.setReadingTranslate(string4);
                    }
                } catch (Throwable e) {
                    CloseableKt.closeFinally(cursor, e);
                    throw e;
                }
                CloseableKt.closeFinally(cursor, null);
            }
            return entry;
        }

        /**
         * Lists the reading titles of one book, ordered by UnitID, so position i in the list
         * corresponds to the (i+1)th unit present.
         */
        public final ArrayList getReadingTitles(Context context, int book) {
            Context applicationContext = context.getApplicationContext();
            DatabaseHelper dh = DatabaseHelper.companion.getHelper(applicationContext);
            SQLiteDatabase db = dh.getDb(context);
            ArrayList list = new ArrayList<>();
            Cursor cursor = null;
            if (db != null) {
                cursor = db.query("Readings", new String[]{"Title"}, "BookID = ?",
                        new String[]{String.format(Locale.ENGLISH, "%d", book)}, null, null, "UnitID");
            }
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0));
                    }
                } catch (Throwable e) {
                    CloseableKt.closeFinally(cursor, e);
                    throw e;
                }
                CloseableKt.closeFinally(cursor, null);
            }
            return list;
        }

        /**
         * Loads the full ticket row, including the messages column, into a TicketDetail. It
         * returns null when there is no connection or the id is not stored.
         */
        public final TicketModel.TicketDetail getTicket(Context context, int ticketId) {
            Context applicationContext = context.getApplicationContext();
            DatabaseHelper dh = DatabaseHelper.companion.getHelper(applicationContext);
            SQLiteDatabase db = dh.getDb(context);
            net.sqlcipher.Cursor cursor = db != null ? DatabaseKt.queryEncrypted$default(db, "tickets", "ticket_id = ?",
                    new String[]{StringUtilsKt.formatInt(ticketId)}, null, 8, null) : null;
            if (cursor == null) {
                return null;
            }
            TicketModel.TicketDetail ticketDetail = null;
            try {
                cursor.moveToFirst();
                // moveToFirst on an empty cursor only returns false, so the count check below is
                // what guards the read.
                if (cursor.getCount() > 0) {
                    ticketDetail = new TicketModel.TicketDetail();
                    ticketDetail.fromCursor(cursor);
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
            return ticketDetail;
        }

        /**
         * Loads the ticket list without messages_json, newest first by last_timestamp. fromCursor
         * reads the six columns requested here.
         */
        public final List getAllTickets(Context context) {
            Context applicationContext = context.getApplicationContext();
            DatabaseHelper dh = DatabaseHelper.companion.getHelper(applicationContext);
            SQLiteDatabase db = dh.getDb(context);
            List tickets = new ArrayList<>();
            net.sqlcipher.Cursor cursor = db != null ? db.query("tickets",
                    new String[]{"ticket_id", "subject", "ticket_state", "created_time", "last_timestamp", "is_read"},
                    null, null, null, null, "last_timestamp DESC") : null;
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        TicketModel.SortType model = new TicketModel.SortType();
                        model.fromCursor(cursor);
                        tickets.add(model);
                    }
                } catch (Throwable e) {
                    CloseableKt.closeFinally(cursor, e);
                    throw e;
                }
                CloseableKt.closeFinally(cursor, null);
            }
            return tickets;
        }

        /**
         * Reads exercises by position. Under the Exercises_table schema, index 3 is exercise_type,
         * 4 is exercise_title and 5 is exercise_questions.
         */
        public final List getExercises(Context context, int book, int unit) {
            Context applicationContext = context.getApplicationContext();
            DatabaseHelper dh = DatabaseHelper.companion.getHelper(applicationContext);
            SQLiteDatabase db = dh.getDb(context);
            Cursor cursor = db != null ? DatabaseKt.queryEncrypted$default(db, "Exercises_table", "BookID = ? AND UnitID = ?",
                    new String[]{StringUtilsKt.formatInt(book), StringUtilsKt.formatInt(unit)}, null, 8, null) : null;
            List results = new ArrayList<>();
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        ExerciseEntry entry = new ExerciseEntry();
                        entry.setExerciseType(cursor.getInt(3));
                        String string = cursor.getString(4);
                        entry.setExerciseTitle(string);
                        String string2 = cursor.getString(5);
                        entry.setExerciseQuestions(string2);
                        results.add(entry);
                    }
                } catch (Throwable e) {
                    CloseableKt.closeFinally(cursor, e);
                    throw e;
                }
                CloseableKt.closeFinally(cursor, null);
            }
            return results;
        }

        /**
         * Returns one column, read as a string, for every row of a book's unit. columnIndex is a
         * position in the BookN schema, for example 5 for Meaning, as used by getUnitMeanings.
         */
        public final List getUnitColumn(Context context, int book, int unit, int columnIndex) {
            Context applicationContext = context.getApplicationContext();
            DatabaseHelper dh = DatabaseHelper.companion.getHelper(applicationContext);
            SQLiteDatabase db = dh.getDb(context);
            ArrayList list = new ArrayList<>();
            Cursor cursor = null;
            if (db != null) {
                Locale locale = Locale.ENGLISH;
                // A format string with %d under Locale.ENGLISH keeps the digits ASCII on devices
                // whose default locale uses other numerals, so the table name and argument still
                // match.
                String format = String.format(locale, "Book%d", book);
                String[] args = new String[]{String.format(locale, "%d", unit)};
                cursor = DatabaseKt.queryEncrypted$default(db, format, "UnitID = ?", args, null, 8, null);
            }
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(columnIndex));
                    }
                } catch (Throwable e) {
                    CloseableKt.closeFinally(cursor, e);
                    throw e;
                }
                CloseableKt.closeFinally(cursor, null);
            }
            return list;
        }

        /**
         * Returns full WordDataModel objects for one unit in database order, built by
         * readWordEntry.
         */
        public final List getUnitWords(Context context, int book, int unit) {
            Context applicationContext = context.getApplicationContext();
            DatabaseHelper dh = DatabaseHelper.companion.getHelper(applicationContext);
            SQLiteDatabase db = dh.getDb(context);
            List words = new ArrayList<>();
            net.sqlcipher.Cursor cursor = null;
            if (db != null) {
                String format = String.format(Locale.ENGLISH, "Book" + book);
                cursor = DatabaseKt.queryEncrypted$default(db, format, "UnitID = ?", new String[]{StringUtilsKt.formatInt(unit)}, null, 8, null);
            }
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        words.add(WordDatabase.companion.readWordEntry(cursor, book));
                    }
                } catch (Throwable e) {
                    CloseableKt.closeFinally(cursor, e);
                    throw e;
                }
                CloseableKt.closeFinally(cursor, null);
            }
            return words;
        }

        /**
         * Lighter form of getUnitWords that fetches only five columns. The positions below
         * therefore refer to this projection, not to the table's column order.
         */
        public final List getUnitWordDetails(Context context, int book, int unit) {
            Context applicationContext = context.getApplicationContext();
            DatabaseHelper dh = DatabaseHelper.companion.getHelper(applicationContext);
            SQLiteDatabase db = dh.getDb(context);
            List words = new ArrayList<>();
            Cursor cursor = null;
            if (db != null) {
                String format = String.format(Locale.ENGLISH, "Book" + book);
                cursor = DatabaseKt.queryEncrypted(db, format, "UnitID = ?", new String[]{StringUtilsKt.formatInt(unit)},
                        new String[]{"WordID", "Word", "Meaning", "FirstBreak", "SecBreak"});
            }
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        int wordID = cursor.getInt(0);
                        WordDataModel data = new WordDataModel(wordID);
                        String string = cursor.getString(1);
                        data.setWord(string);
                        String string2 = cursor.getString(2);
                        data.setMeaning(string2);
                        // Positions 3 and 4 here are FirstBreak and SecBreak, stored as score and
                        // attempts just as readWordEntry does.
                        data.setScore(cursor.getInt(3));
                        data.setAttempts(cursor.getInt(4));
                        words.add(data);
                    }
                } catch (Throwable e) {
                    CloseableKt.closeFinally(cursor, e);
                    throw e;
                }
                CloseableKt.closeFinally(cursor, null);
            }
            return words;
        }

        /**
         * Column 5 of a BookN table is Meaning, so this returns the unit's meanings in row order.
         */
        public final List getUnitMeanings(Context context, int book, int unit) {
            return getUnitColumn(context, book, unit, 5);
        }

        /**
         * Decodes a combined word id into book, unit and word, as queryWordById does, and returns
         * null when no connection is available or no row matches.
         */
        public final WordDataModel getWord(Context context, int uniqueID) {
            Context applicationContext = context.getApplicationContext();
            DatabaseHelper dh = DatabaseHelper.companion.getHelper(applicationContext);
            SQLiteDatabase db = dh.getDb(context);
            int unit = TimeFormatter.unitOf(uniqueID);
            int wordID = TimeFormatter.wordOf(uniqueID);
            int book = TimeFormatter.bookOf(uniqueID);
            return db != null ? queryWord(db, book, unit, wordID) : null;
        }

        /**
         * Looks up each combined id in list order and silently drops ids with no row. The
         * transaction only groups the reads; nothing is written.
         */
        public final List getWordsByUniqueIds(Context context, List list) {
            Context applicationContext = context.getApplicationContext();
            DatabaseHelper dh = DatabaseHelper.companion.getHelper(applicationContext);
            SQLiteDatabase db = dh.getDb(context);
            List words = new ArrayList<>();
            if (db != null) {
                // Running all lookups inside one transaction keeps them on one connection and
                // gives them a consistent view for the whole list.
                db.beginTransaction();
                try {
                    for (Number id : (List<Number>) list) {
                        int code = id.intValue();
                        WordDataModel word = WordDatabase.companion.queryWordById(db, code);
                        if (word != null) {
                            words.add(word);
                        }
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
            return words;
        }

        /**
         * Loads words for a list of combined ids. Each involved book table is read once rather
         * than once per id. The result follows the order of wordsIdsList, skips ids that were not
         * found, and repeats a word when its id appears twice.
         */
        public final List getWordsByWordIds(Context context, List wordsIdsList) {
            Context applicationContext = context.getApplicationContext();
            DatabaseHelper dh = DatabaseHelper.companion.getHelper(applicationContext);
            SQLiteDatabase db = dh.getDb(context);
            Map hashMap = new LinkedHashMap<>();
            ArrayList books = new ArrayList<>();
            // Collects each distinct book number in first-seen order, so ids from the same book
            // share one table scan.
            for (Number id : (List<Number>) wordsIdsList) {
                int bookNumber = TimeFormatter.bookOf(id.intValue());
                if (!books.contains(bookNumber)) {
                    books.add(Integer.valueOf(bookNumber));
                }
            }
            // Each book table is read in full, with only the six columns mapped below, and the
            // rows are filtered in memory by their codes.
            Iterator iterator = books.iterator();
            while (iterator.hasNext()) {
                int book = ((Number) iterator.next()).intValue();
                Cursor cursor = null;
                if (db != null) {
                    String format = String.format(Locale.ENGLISH, "Book" + book);
                    cursor = DatabaseKt.queryEncrypted(db, format, null, null,
                            new String[]{"UnitID", "WordID", "Word", "Meaning", "FirstBreak", "SecBreak"});
                }
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            int wordID = cursor.getInt(1);
                            WordDataModel w = new WordDataModel(wordID);
                            w.setLesson(cursor.getInt(0));
                            w.setUnit(book);
                            String string = cursor.getString(2);
                            w.setWord(string);
                            String string2 = cursor.getString(3);
                            w.setMeaning(string2);
                            w.setScore(cursor.getInt(4));
                            w.setAttempts(cursor.getInt(5));
                            // Only rows whose code was requested are kept. The map is keyed by
                            // code, so the final loop can restore the caller's order.
                            if (wordsIdsList.contains(w.getCode())) {
                                hashMap.put(w.getCode(), w);
                            }
                        }
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(cursor, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(cursor, null);
                }
            }
            ArrayList words = new ArrayList<>();
            // Walks the requested ids again instead of the map, which keeps the result in input
            // order and includes repeated ids once per occurrence.
            for (Number id : (List<Number>) wordsIdsList) {
                WordDataModel word = (WordDataModel) hashMap.get(id.intValue());
                if (word != null) {
                    words.add(word);
                }
            }
            return words;
        }
    }

    /**
     * Restores the bundled content only when the database file does not exist yet. An existing
     * file, even an empty one, is left as it is.
     */
    private final void initializeIfNeeded(Context context) throws Exception {
        if (!DatabaseKt.databaseExists(context, "thPL29G")) {
            restoreBackup(context);
        }
    }

    /**
     * Creates Book1 to Book6 with the same schema. readWordEntry, getUnitColumn and the SELECT *
     * copies all depend on this column order.
     */
    private final void createBookTables(SQLiteDatabase db) {
        int tableNumber = 0;
        while (tableNumber < 6) {
            // Increasing the counter before use produces the names Book1 to Book6.
            tableNumber++;
            db.execSQL("CREATE TABLE Book" + tableNumber + " (_id INTEGER PRIMARY KEY ASC,UnitID INTEGER NOT NULL,WordID INTEGER NOT NULL,Word VARCHAR (20) NOT NULL,Type VARCHAR NOT NULL,Meaning VARCHAR (64) NOT NULL,Definition VARCHAR (255) NOT NULL,Example VARCHAR (255) NOT NULL,PersianExample TEXT NOT NULL,Pronounce TEXT (64) NOT NULL DEFAULT ' ',FirstBreak INTEGER,SecBreak INTEGER,Extra TEXT)");
        }
    }

    /**
     * Exercises are keyed by BookID and UnitID. getExercises reads exercise_type, exercise_title
     * and exercise_questions by their positions 3 to 5.
     */
    private final void createExercisesTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Exercises_table (_id INTEGER PRIMARY KEY ASC,BookID INTEGER NOT NULL,UnitID INTEGER NOT NULL,exercise_type INTEGER NOT NULL,exercise_title Text NOT NULL,exercise_questions TEXT NOT NULL)");
    }

    /**
     * Key/value table whose value defaults to -1 and whose textValue defaults to an empty string.
     */
    private final void createInfoTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE info (_id INTEGER PRIMARY KEY ASC, key VARCHAR(256),value INTEGER DEFAULT -1, textValue TEXT DEFAULT '')");
    }

    /**
     * One reading per book and unit is expected by getReading, which uses the first matching row.
     */
    private final void createReadingsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Readings (_id INTEGER PRIMARY KEY ASC,BookID INTEGER NOT NULL,UnitID INTEGER NOT NULL,Title VARCHAR(64) NOT NULL,Reading TEXT NOT NULL,TitleTranslate TEXT,ReadingTranslate TEXT)");
    }

    /**
     * ticket_id is the primary key, which makes ticketExists a 0-or-1 check and lets saveTicket
     * upsert by that id.
     */
    private final void createTicketsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tickets (ticket_id INTEGER PRIMARY KEY, subject VARCHAR(128), ticket_state INTEGER,created_time INTEGER, last_timestamp INTEGER, messages_json TEXT, is_read INTEGER)");
    }

    /**
     * Index of all words with their BookID, UnitID and WordID, searched by searchWords and read by
     * getAllWords.
     */
    private final void createWordTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE word (_id INTEGER PRIMARY KEY ASC,BookID INTEGER NOT NULL,UnitID INTEGER NOT NULL,WordID INTEGER NOT NULL,Word VARCHAR(20) NOT NULL)");
    }

    /**
     * Opens the database with the key from CipherKeyProvider; this call also runs onCreate when
     * the file is new.
     */
    private final SQLiteDatabase getWritableDb() {
        return getWritableDatabase(CipherKeyProvider.getPassword());
    }

    /**
     * Closes any connection held in the database field before the helper closes its own.
     */
    @Override
    public synchronized void close() {
        SQLiteDatabase it = this.database;
        if (it != null) {
            it.close();
        }
        super.close();
    }

    // Copies the bundled content from the encrypted "BiTdM" database into the main database.
    public final void restoreBackup(Context context) throws Exception {
        // The source database is copied out of the app's assets only when it is not already on
        // disk. A failed copy removes the partial file and returns quietly, leaving the main
        // database empty.
        if (!DatabaseKt.databaseExists(context, "BiTdM")) {
            try {
                DatabaseKt.copyFromAssets(context, "BiTdM");
            } catch (Exception ex) {
                AppUtils.logErrorDefault(ex, true, false, 2, null);
                DatabaseKt.deleteDatabase(context, "BiTdM");
                return;
            }
        }
        // Opening writable here also creates the schema through onCreate when the file is new. The
        // main tables therefore exist before the inserts below.
        SQLiteDatabase db = getWritableDb();
        // The bundled file has its own key, separate from CipherKeyProvider's password for the
        // main database.
        String eKey = DatabaseKeyProvider.companion.getKey(context, 1);
        File databasePath = context.getDatabasePath("BiTdM");
        // Attaches the bundled file as "newdb", the same alias that importBook and detachDatabase
        // use.
        db.execSQL("ATTACH DATABASE ? AS newdb KEY ?", new Object[]{databasePath.getPath(), eKey});
        // Clearing and refilling happen in one transaction, so a failed copy leaves the earlier
        // contents of these four tables intact.
        db.beginTransaction();
        try {
            db.delete("main.Book1", null, null);
            db.delete("main.word", null, null);
            db.delete("main.Readings", null, null);
            db.delete("main.Exercises_table", null, null);
            // Only Book1 is copied from the bundle. Book2 to Book6 are left as they are here, and
            // tickets and info are not touched.
            db.rawExecSQL("INSERT INTO main.Book1 SELECT * FROM newdb.Book1");
            db.rawExecSQL("INSERT INTO main.word SELECT * FROM newdb.word");
            db.rawExecSQL("INSERT INTO main.Readings SELECT * FROM newdb.Readings");
            db.rawExecSQL("INSERT INTO main.Exercises_table SELECT * FROM newdb.Exercises_table");
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Detaching happens after the transaction, since a database cannot be detached while a
        // transaction is open.
        db.rawExecSQL("DETACH DATABASE newdb");
        // The bundled copy is deleted once its rows are in the main database, so a later restore
        // copies it from assets again.
        DatabaseKt.deleteDatabase(context, "BiTdM");
    }

    /**
     * Public entry point that creates and fills the database only if its file is missing.
     */
    public final void ensureDatabase(Context myContext) throws Exception {
        initializeIfNeeded(myContext);
    }
}
