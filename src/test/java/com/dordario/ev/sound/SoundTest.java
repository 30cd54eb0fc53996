package com.dordario.ev.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.downloads.DownloadsActivity;
import com.dordario.ev.view.unit.UnitActivity;
import com.dordario.ev.view.unit.soundPlayer.soundService.UnitSoundService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import unnamed.AppDatabase;
import unnamed.BackupUris;

/** Word and unit sounds: the word card's sound, play-all from the unit screen, its notification. */
@RunWith(RobolectricTestRunner.class)
public class SoundTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** The media players, in the order they were made (one a file played), and the generated files. */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private final Map<DataSource, String> files = new HashMap<>();

    @Before
    public void setUp() {
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        AppSettings.instance.clear();
        AppPreferencesNonBackup.instance.clear();
        AppPreferencesNonBackup.instance.setTranslationLanguageFragmentShown(true);
        SQLiteDatabase cards = AppDatabase.getDatabase(app).getWritableDatabase();
        cards.delete("card_table", null, null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void tearDown() {
        deleteTree(new File(BackupUris.getSoundsRoot()));
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** A short tone (0.1 s of 440 Hz, 8 kHz 16-bit PCM in a WAV container) as book's sound file. */
    private File tone(int book, String name, int millis) throws Exception {
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        for (int i = 0; i < 800; i++) {
            short sample = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000.0));
            pcm.write(sample & 0xff);
            pcm.write((sample >> 8) & 0xff);
        }
        byte[] data = pcm.toByteArray();
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + data.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + data.length).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(data.length).put(data);
        File file = new File(BackupUris.INSTANCE.getSoundsFolder(book), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        // Robolectric's media player plays what it is told a source holds.
        DataSource source = DataSource.toDataSource(app, Uri.parse(file.getPath()));
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(millis, 0));
        files.put(source, name);
        return file;
    }

    static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The generated file the newest player is playing (null: none playing). */
    private String playing() {
        ShadowMediaPlayer last = players.isEmpty() ? null : players.get(players.size() - 1);
        return last != null && last.getState() == ShadowMediaPlayer.State.STARTED ? files.get(last.getDataSource()) : null;
    }

    /** The generated files given to the players, in order. */
    private List<String> played() {
        List<String> names = new ArrayList<>();
        for (ShadowMediaPlayer p : players) {
            names.add(files.get(p.getDataSource()));
        }
        return names;
    }

    /** A unit of book 1 opened at a word, with the sound service the screen binds to. */
    private UnitActivity openWord(int unit, int wordIndex) throws Exception {
        UnitSoundService service = Robolectric.buildService(UnitSoundService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UnitSoundService.class),
                service.onBind(new Intent()));
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.dordario.ev", UnitActivity.class.getName())
                .putExtra("book_id", 1).putExtra("unit_id", unit).putExtra("word_id", wordIndex);
        UnitActivity activity = Robolectric.buildActivity(UnitActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static View wordPage(UnitActivity activity) {
        ViewPager2 pager = activity.findViewById(R.id.words_view_pager);
        return activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem()).getView();
    }

    @Test
    public void theWordCardPlaysItsSound() throws Exception {
        tone(1, "1_1_3.ogg", 10000);
        UnitActivity activity = openWord(1, 2);
        View page = wordPage(activity);
        page.findViewById(R.id.word_sound_bar_card).performClick();
        idle();
        // The card opens the sound bar; its play button plays the whole file.
        assertEquals(View.VISIBLE, page.findViewById(R.id.word_sound_bar).getVisibility());
        page.findViewById(R.id.sound_bar_play_btn).performClick();
        idle();
        assertEquals("1_1_3.ogg", playing());
    }

    @Test
    public void aMissingSoundOffersTheSoundPack() throws Exception {
        UnitActivity activity = openWord(1, 2);
        wordPage(activity).findViewById(R.id.word_sound_bar_card).performClick();
        idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        idle();
        assertEquals(DownloadsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
