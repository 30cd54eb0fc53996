/*
 * Checks the translation-language flow from the settings screen against the server held by a
 * StandInDevice. showLanguages puts a one-language list in the server's status answer, opens the
 * settings' Translations row and its dialog, and waits until the stored language list holds that
 * title. It then returns the language list laid out so its rows can be tapped. german writes a
 * small SQLite translation file that the server is given to hand out. After a choice is made, the
 * tests poll the word database through meanings until the new meaning appears, or check that it
 * stays unchanged when the server refuses the language.
 */
package com.dordario.ev.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.bumptech.glide.Glide;
import com.dordario.ev.R;
import com.dordario.ev.downloads.BooksDownloadTest;
import com.dordario.ev.downloads.StandInDevice;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.settings.PreferencesActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.AppServer;
import unnamed.BackupUris;
import unnamed.WordDatabase;

/**
 * The translation language, reached from the settings' Translations row: the languages come from
 * the server, and choosing one stores it and installs its Book 1 translation from the download
 * server (a buyer: the bought books, from the books download).
 */
@RunWith(RobolectricTestRunner.class)
public class TranslationLanguageTest {
    private StandInDevice device;
    private AppServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The preference models are singletons that outlive each test's Application.
        AppSettings.instance.clear();
        AppPreferencesNonBackup.instance.clear();
        // The secure preferences are cleared as well, so no sign-in carries over from an earlier
        // test.
        AppSecurePreferences.INSTANCE.clear();
        // Each test gets its own device and server, so the files and status values set by one test
        // are not seen by the next.
        device = new StandInDevice();
        server = device.server;
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // This allows up to 500 rounds of about 20 ms each. The sleep gives background threads
        // time, while idling the main looper runs the results they post.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The final check turns a condition that never became true into a failed assertion instead
        // of a silent return.
        assertTrue(done.getAsBoolean());
    }

    /** The server offers the one language code (title, picture), shown in the settings' language list. */
    private RecyclerView showLanguages(String code, String title, String image) throws InterruptedException {
        // The JSON is built by concatenation, so code, title and image must not contain quotes or
        // backslashes.
        server.state().setStatusValue("translations", "[{\"code\":\"" + code + "\",\"title\":\"" + title + "\",\"image\":\"" + image + "\"}]");
        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = activity.findViewById(R.id.preference_method_recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 5000);
        // Position 2 of the method list is the Translations row; tapping it opens a dialog whose
        // translation layout leads to the language list.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        DialogCustomViewExtKt.getCustomView((MaterialDialog) dialog).findViewById(R.id.translation_dialog_layout).performClick();
        ShadowLooper.idleMainLooper();

        // The list shows the languages the server sent (the status answer stores them).
        waitUntil(() -> title.equals(AppPreferencesNonBackup.instance.getTranslationLanguagesList().get(0).getTitle()));
        ShadowLooper.idleMainLooper();
        RecyclerView languages = activity.findViewById(R.id.key_list);
        languages.measure(0, 0);
        // Without this manual layout, the row at position 0 would have no view holder to click.
        languages.layout(0, 0, 1000, 1000);
        return languages;
    }

    /** The one language code (title) that the server offers, picked from the list. */
    private void choose(String code, String title) throws InterruptedException {
        // An empty image leaves the picture out, so only the code and title matter to these tests.
        showLanguages(code, title, "").findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    private List<?> meanings(int book) {
        return WordDatabase.companion.getUnitColumn(context, book, 1, 5);
    }

    /** The German translation of a book as the server holds it: one word of unit 1. */
    private File german(int book, String word, String meaning) {
        // The file lives in the cache directory and is named per book, so each test's translation
        // file is separate from the app's own databases.
        File translation = new File(context.getCacheDir(), "book" + book + "-de.db");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(translation, null);
        db.execSQL("CREATE TABLE Book" + book + " (_id INTEGER PRIMARY KEY ASC,UnitID INTEGER NOT NULL,WordID INTEGER NOT NULL,Word VARCHAR (20) NOT NULL,Type VARCHAR NOT NULL,Meaning VARCHAR (64) NOT NULL,Definition VARCHAR (255) NOT NULL,Example VARCHAR (255) NOT NULL,PersianExample TEXT NOT NULL,Pronounce TEXT (64) NOT NULL DEFAULT ' ',FirstBreak INTEGER,SecBreak INTEGER,Extra TEXT)");
        // One word is inserted with _id, UnitID and WordID all set to 1, and the word and meaning
        // passed as bound arguments.
        db.execSQL("INSERT INTO Book" + book + " VALUES (1, 1, 1, ?, 'v.', ?, 'to leave', 'They abandoned the car.', 'Sie verließen das Auto.', 'ə', NULL, NULL, '')", new Object[]{word, meaning});
        db.execSQL("CREATE TABLE Readings (_id INTEGER PRIMARY KEY ASC,BookID INTEGER NOT NULL,UnitID INTEGER NOT NULL,Title VARCHAR(64) NOT NULL,Reading TEXT NOT NULL,TitleTranslate TEXT,ReadingTranslate TEXT)");
        // The Readings and Exercises_table tables are created empty alongside the book table.
        db.execSQL("CREATE TABLE Exercises_table (_id INTEGER PRIMARY KEY ASC,BookID INTEGER NOT NULL,UnitID INTEGER NOT NULL,exercise_type INTEGER NOT NULL,exercise_title Text NOT NULL,exercise_questions TEXT NOT NULL)");
        // The database is closed so the file is complete on disk before the server hands it out.
        db.close();
        return translation;
    }

    @Test
    public void choosingALanguageStoresItAndInstallsItsBook1Translation() throws Exception {
        // This confirms the meaning is absent at first, so finding it later shows the install
        // happened.
        assertFalse(meanings(1).contains("verlassen"));
        server.files().putTranslation("de", 1, german(1, "abandon", "verlassen"));

        choose("de", "Deutsch");

        assertEquals("de", AppSettings.instance.getTranslationLanguage().getCode());
        // The install runs off the main thread, so the meaning is polled for instead of checked
        // once.
        waitUntil(() -> meanings(1).contains("verlassen"));
    }

    @Test
    public void aBuyerWhoChoosesALanguageGetsTheBoughtBookInItFromTheBooksDownload() throws Exception {
        device.signIn(2);
        // The bought book's own database is served too, since the buyer's flow fetches book 2 from
        // the books download.
        server.files().putBook(2, BooksDownloadTest.bookDatabase(2, "zeppelin"));
        server.files().putTranslation("de", 2, german(2, "zeppelin", "Luftschiff"));

        choose("de", "Deutsch");

        waitUntil(() -> meanings(2).contains("Luftschiff"));
    }

    @Test
    public void aLanguagesPictureIsKeptInTheAppsDiskCache() throws Exception {
        // Glide outlives a test's Application: started afresh, it takes this one's folders.
        Glide.tearDown();
        // These decoded bytes are the file the server returns for the language's picture.
        server.files().putFile("flags/de.png", Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));

        // Pointing the image URL at the server's download base makes Glide fetch the picture from
        // this test's server.
        showLanguages("de", "Deutsch", server.getDownloadBaseUrl() + "flags/de.png");

        // The app's GlideModule puts Glide's disk cache (entries <key>.0) in the app's folder.
        File cache = new File(BackupUris.INSTANCE.getDiskCacheDirectory());
        // list() gives null while the cache folder does not exist yet, so the null check comes
        // before the stream.
        waitUntil(() -> cache.list() != null && Arrays.stream(cache.list()).anyMatch(name -> name.endsWith(".0")));
    }

    @Test
    public void aTranslationTheServerRefusesShowsItsMessageAndChangesNoWords() throws Exception {
        List<?> before = meanings(1);

        // No translation file is registered for "fr", and the asserts show the server refuses it
        // with the toast's message.
        choose("fr", "Français");

        waitUntil(() -> "This translation is not available yet.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The language stays stored even when its translation is refused.
        assertEquals("fr", AppSettings.instance.getTranslationLanguage().getCode());
        // Comparing with the list read before the choice shows that no word's meaning changed.
        assertEquals(before, meanings(1));
    }
}
