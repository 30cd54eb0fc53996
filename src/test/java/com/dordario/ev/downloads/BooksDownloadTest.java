/*
 * Checks that books bought on the server are downloaded and imported by the books download screen,
 * and that an unbought book only offers the shop. StandInDevice supplies the server, the sign-in
 * and the request counts. bookDatabase builds a small SQLite file in the layout the import reads,
 * and a test puts it on the server before MainActivity starts. openBooksDownload waits for the
 * startup sync to reach /api/cv, then navigates to the download fragment, and the tests read its
 * title text to learn the screen's state.
 */
package com.dordario.ev.downloads;

import static com.dordario.ev.downloads.StandInDevice.idle;
import static com.dordario.ev.downloads.StandInDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.dordario.ev.R;
import com.dordario.ev.view.main.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.InfoStore;
import unnamed.WordDatabase;

/** Books download: the purchased books' databases come from the download server and are imported. */
@RunWith(RobolectricTestRunner.class)
public class BooksDownloadTest {
    private StandInDevice device;

    @Before
    public void setUp() throws Exception {
        device = new StandInDevice();
    }

    /** A book database as the shipped one is laid out, with one word of its first unit. */
    public static byte[] bookDatabase(int book, String word) throws Exception {
        // createTempFile only reserves a unique name; the empty file is deleted so SQLite creates
        // the database itself.
        File file = File.createTempFile("book", ".db");
        file.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The table name carries the book number (Book2 for book 2) alongside the readings and
        // exercises tables.
        db.execSQL("CREATE TABLE Book" + book + " (_id INTEGER PRIMARY KEY ASC,UnitID INTEGER NOT NULL,WordID INTEGER NOT NULL,Word VARCHAR (20) NOT NULL,Type VARCHAR NOT NULL,Meaning VARCHAR (64) NOT NULL,Definition VARCHAR (255) NOT NULL,Example VARCHAR (255) NOT NULL,PersianExample TEXT NOT NULL,Pronounce TEXT (64) NOT NULL DEFAULT ' ',FirstBreak INTEGER,SecBreak INTEGER,Extra TEXT)");
        db.execSQL("CREATE TABLE Readings (_id INTEGER PRIMARY KEY ASC,BookID INTEGER NOT NULL,UnitID INTEGER NOT NULL,Title VARCHAR(64) NOT NULL,Reading TEXT NOT NULL,TitleTranslate TEXT,ReadingTranslate TEXT)");
        db.execSQL("CREATE TABLE Exercises_table (_id INTEGER PRIMARY KEY ASC,BookID INTEGER NOT NULL,UnitID INTEGER NOT NULL,exercise_type INTEGER NOT NULL,exercise_title Text NOT NULL,exercise_questions TEXT NOT NULL)");
        // One row with _id, UnitID and WordID all 1; the word is bound as a parameter and the
        // other columns hold short fixed values.
        db.execSQL("INSERT INTO Book" + book + " VALUES (1, 1, 1, ?, 'noun', 'm', 'd', 'e', 'p', ' ', 0, 0, '')", new Object[]{word});
        db.close();
        // Read only after close so the bytes hold the whole database; the temp file is then
        // removed and the caller keeps just the bytes.
        byte[] bytes = Files.readAllBytes(file.toPath());
        file.delete();
        return bytes;
    }

    private MainActivity openBooksDownload() throws Exception {
        // Baseline sync count, so the wait below sees the new sync started by this MainActivity
        // rather than one from earlier.
        int synced = device.served("/api/cv");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> device.served("/api/cv") > synced);
        idle();
        // Where the shop (after a purchase) and the translation choice lead.
        main.getNavController().navigate(R.id.books_download_fragment);
        idle();
        return main;
    }

    private static void tapBook(MainActivity main, int position) {
        // Laid out by hand so the row at position has a view holder to click.
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.books_download_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static String status(MainActivity main) {
        return ((TextView) main.findViewById(R.id.books_download_title)).getText().toString();
    }

    @Test
    public void purchasedBookIsDownloadedAndImported() throws Exception {
        // Book 2's file holds zeppelin, expected at id 601; in these tests word ids step by 600
        // per book, so the third book's first word is 2 * 600 + 1.
        device.server.files().putBook(2, bookDatabase(2, "zeppelin"));
        device.signIn(2);
        MainActivity main = openBooksDownload();
        waitFor(() -> status(main).equals(main.getString(R.string.books_download_done)));
        assertEquals("zeppelin", WordDatabase.companion.getWord(main, 600 + 1).getWord());
        // After import the book is also marked enabled in InfoStore.
        assertTrue(InfoStore.INSTANCE.isEnabled(main, 2));

        // Offline, tapping the book again says so and leaves the screen ready, not downloading.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network, the title must stay at the done text rather than move to a
        // downloading state.
        tapBook(main, 1);
        assertEquals(main.getString(R.string.books_download_done), status(main));
    }

    @Test
    public void withNothingPurchasedABookOffersTheShop() throws Exception {
        // Signed in with no book numbers, so nothing is bought.
        device.signIn();
        int downloads = device.served("/dl/books");
        MainActivity main = openBooksDownload();
        tapBook(main, 2);
        assertEquals(main.getString(R.string.item_locked), ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.books_download_done), status(main));
        // The /dl/books count is unchanged: the locked book never reached the download server.
        assertEquals(downloads, device.served("/dl/books"));
    }
}
