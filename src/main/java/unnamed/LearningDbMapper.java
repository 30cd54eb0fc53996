/*
 * Converts learning-app records between model objects and SQLite rows through one shared instance.
 * The to...Values methods fill ContentValues keyed by column name for inserts and updates. The
 * read... methods pull fields from a cursor by column position, so they only work when the query
 * projects columns in the order of the matching column array, which the getters hand out.
 * tableExists opens a database file read-only and looks up a table name in sqlite_master, logging
 * any failure and reporting it as false.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;

import kotlin.io.CloseableKt;
import java.util.List;

public final class LearningDbMapper {
   
   /**
    * Single shared instance; the constructor is private, so callers go through this field.
    */
   public static final LearningDbMapper INSTANCE;
   
   static {
      INSTANCE = new LearningDbMapper();
   }
   
   /**
    * This order is the contract with readLearningData, which reads index 0 as id through index 12
    * as learned; changing one without the other shifts every field.
    */
   private static final String[] LEARNING_COLUMNS;
   /**
    * Equals "word_id", the second entry of LEARNING_COLUMNS.
    */
   private static final String myWordIdColumn;
   private static final String[] STATUS_COLUMNS;
   private static final String[] WORD_COLUMNS;
   private static final String[] UNIT_COLUMNS;

   static {
      LEARNING_COLUMNS = new String[]{"id", "word_id", "book_id", "grade", "easiness", "acqReps", "retReps",
            "lapses", "acqRepsSinceLapse", "retRepsSinceLapse", "lastLearnDate", "nextLearnDate", "learned"};
      myWordIdColumn = LEARNING_COLUMNS[1];
      // Matches readCardStatus, which reads word_id at 1 through grade at 5 and skips card_id at
      // 0.
      STATUS_COLUMNS = new String[]{"card_id", "word_id", "unit_id", "book_id", "status", "grade"};
      WORD_COLUMNS = new String[]{"_id", "WordID", "Type", "Meaning", "PersianExample", "Pronounce", "Note"};
      UNIT_COLUMNS = new String[]{"_id", "BookID", "UnitID", "Title", "Reading"};
   }
   
   /**
    * Returns true only when the file opens and the sqlite_master lookup for the name yields at
    * least one row; an unopenable file, a corrupt database, a null cursor or any exception gives
    * false.
    */
   public final boolean tableExists(String dbFile, String table) {
      boolean exists = true;
      SQLiteDatabase roDb;
      try {
         // Turns a corruption report into an SQLiteException, so the failure reaches the catch
         // below and yields false instead of going to the platform's default corruption handling.
         DatabaseErrorHandler handler = database -> onCorruption(database);
         // Flag 1 is SQLiteDatabase.OPEN_READONLY, so this check does not write to the file.
         roDb = SQLiteDatabase.openDatabase(dbFile, null, 1, handler);
         if (!roDb.isOpen()) {
            return false;
         }
      } catch (Exception e) {
         AppUtils.logErrorDefault(e, false, false, 2, null);
         return false;
      }

      try {
         // The database and the cursor are closed like Kotlin's use {}, keeping the first error.
         Throwable dbError = null;
         try {
            // Index and trigger rows in sqlite_master also carry their table's tbl_name, and
            // DISTINCT folds them into one row; the count only has to be above zero.
            Cursor cursor = DatabaseKt.query2(roDb, "sqlite_master", "tbl_name = ?", new String[]{table},
                  new String[]{"DISTINCT tbl_name"});
            if (cursor != null) {
               Throwable cursorError = null;
               int count;
               try {
                  cursor.moveToFirst();
                  count = cursor.getCount();
               } catch (Throwable t) {
                  cursorError = t;
                  throw t;
               } finally {
                  CloseableKt.closeFinally(cursor, cursorError);
               }
               // Zero rows means no sqlite_master entry names this table.
               if (count <= 0) {
                  exists = false;
               }
            } else {
               exists = false;
            }
         } catch (Throwable t) {
            dbError = t;
            throw t;
         } finally {
            CloseableKt.closeFinally(roDb, dbError);
         }
         return exists;
      } catch (Exception e) {
         AppUtils.logErrorDefault(e, false, false, 2, null);
         return false;
      }
   }
   
   /**
    * Always throws, so opening a corrupt file ends in this exception.
    */
   private static void onCorruption(SQLiteDatabase database) {
      throw new SQLiteException("Database is corrupted!");
   }
   
   public final ContentValues toPositionValues(Bookmark data) {
      ContentValues values = new ContentValues();
      values.put("book_id", data.getBookId());
      values.put("unit_id", data.getUnitId());
      values.put("word_id", data.getWordId());
      return values;
   }
   
   public final ContentValues toLearningValues(LearningData learningData) {
      ContentValues values = new ContentValues();
      values.put("word_id", learningData.getWordId());
      values.put("book_id", learningData.getBookId());
      values.put("grade", learningData.getGrade());
      values.put("easiness", learningData.getEasiness());
      values.put("acqReps", learningData.getAcqReps());
      values.put("retReps", learningData.getRetReps());
      values.put("lapses", learningData.getLapses());
      values.put("acqRepsSinceLapse", learningData.getAcqRepsSinceLapse());
      values.put("retRepsSinceLapse", learningData.getRetRepsSinceLapse());
      // Dates are stored as epoch milliseconds, and readLearningData hands these longs back to the
      // date setters.
      values.put("lastLearnDate", learningData.getLastLearnDate().getTime());
      values.put("nextLearnDate", learningData.getNextLearnDate().getTime());
      // The status goes into the column named learned, index 12 of LEARNING_COLUMNS.
      values.put("learned", learningData.getStatus());
      return values;
   }
   
   /**
    * The keys follow the order in which readExerciseStatus reads positions 1 to 7, so a row
    * written here reads back into the same setters.
    */
   public final ContentValues toExerciseStatusValues(ExerciseAnswer status) {
      ContentValues values = new ContentValues();
      values.put("book_id", status.getSequence());
      values.put("unit_id", status.getNumber());
      values.put("exercise_id", status.getId());
      values.put("exercise_type", status.getScore());
      values.put("user_answer_json", status.getNote());
      values.put("is_correct", status.getResult());
      values.put("is_reading", status.isFlagged());
      return values;
   }
   
   public final ContentValues toQuestionValues(FlashcardDataModel data) {
      ContentValues values = new ContentValues();
      values.put("title", data.getTitle());
      values.put("question", data.getQuestion());
      values.put("answer", data.getAnswer());
      return values;
   }
   
   public final ContentValues toCardStatusValues(ReviewEntry status) {
      ContentValues values = new ContentValues();
      values.put("word_id", status.getWordId());
      values.put("unit_id", status.getUnitId());
      values.put("book_id", status.getBookId());
      // A status or grade of -1 means unset: the key is left out, so an update leaves that column
      // as stored.
      if (status.getStatus() != -1) {
         values.put("status", status.getStatus());
      }

      if (status.getGrade() != -1) {
         values.put("grade", status.getGrade());
      }

      return values;
   }
   
   /**
    * Reads positions 1 to 3 and skips 0. The Bookmark constructor takes book, unit, word, which is
    * the reverse of the read order.
    */
   public final Bookmark readPosition(Cursor cur) {
      int wordId = cur.getInt(1);
      int unitId = cur.getInt(2);
      int bookId = cur.getInt(3);
      return new Bookmark(bookId, unitId, wordId);
   }
   
   public final LearningData readLearningData(Cursor cur) {
      long id = cur.getLong(0);
      int wordId = cur.getInt(1);
      int bookId = cur.getInt(2);
      // wordId and bookId go through the constructor; the row id is set afterwards.
      LearningData learningData = new LearningData(wordId, bookId);
      learningData.setId(id);
      learningData.setGrade(cur.getInt(3));
      learningData.setEasiness(cur.getFloat(4));
      learningData.setAcqReps(cur.getInt(5));
      learningData.setRetReps(cur.getInt(6));
      learningData.setLapses(cur.getInt(7));
      learningData.setAcqRepsSinceLapse(cur.getInt(8));
      learningData.setRetRepsSinceLapse(cur.getInt(9));
      learningData.setLastLearnDate(cur.getLong(10));
      learningData.setNextLearnDate(cur.getLong(11));
      learningData.setStatus(cur.getInt(12));
      return learningData;
   }
   
   public final ExerciseAnswer readExerciseStatus(Cursor cur) {
      ExerciseAnswer exerciseAnswer = new ExerciseAnswer();
      exerciseAnswer.setSequence(cur.getInt(1));
      exerciseAnswer.setNumber(cur.getInt(2));
      exerciseAnswer.setId(cur.getInt(3));
      exerciseAnswer.setScore(cur.getInt(4));
      String answerJson = cur.getString(5);
      exerciseAnswer.setNote(answerJson);
      // Only exactly 1 counts as true, so a stored 2 reads as false.
      exerciseAnswer.setResult(cur.getInt(6) == 1);
      exerciseAnswer.setFlagged(cur.getInt(7) == 1);
      return exerciseAnswer;
   }
   
   public final FlashcardDataModel readQuestion(Cursor cur) {
      long id = cur.getLong(0);
      String title = cur.getString(1);
      String question = cur.getString(2);
      String answer = cur.getString(3);
      return new FlashcardDataModel(id, title, question, answer);
   }
   
   public final ReviewEntry readCardStatus(Cursor cur) {
      int wordId = cur.getInt(1);
      ReviewEntry reviewEntry = new ReviewEntry(wordId);
      reviewEntry.setUnitId(cur.getInt(2));
      reviewEntry.setBookId(cur.getInt(3));
      reviewEntry.setStatus(cur.getInt(4));
      reviewEntry.setGrade(cur.getInt(5));
      return reviewEntry;
   }
   
   /**
    * Returns null, not an empty list, for a cursor with no rows. Otherwise it reads from the
    * cursor's current position onward: a fresh cursor at position -1 yields every row, while one
    * already moved skips the rows before it.
    */
   public final List readLearningDataList(Cursor cur) {
      List list = null;
      if (cur.getCount() > 0) {
         List learningDataList = new ArrayList();

         while (cur.moveToNext()) {
            learningDataList.add(readLearningData(cur));
         }

         list = learningDataList;
      }

      return list;
   }
   
   public final String[] getLearningColumns() {
      return LEARNING_COLUMNS;
   }
   
   public final String getWordIdColumn() {
      return myWordIdColumn;
   }
   
   public final String[] getUnitColumns() {
      return UNIT_COLUMNS;
   }
   
   public final String[] getWordColumns() {
      return WORD_COLUMNS;
   }
   
   public final String[] getStatusColumns() {
      return STATUS_COLUMNS;
   }

   private LearningDbMapper() {
   }
}
