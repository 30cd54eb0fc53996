package com.dordario.ev.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.dordario.ev.downloads.StandInDevice;
import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.downloads.DownloadsActivity;
import com.dordario.ev.view.downloads.service.DownloadsService;
import com.dordario.ev.view.main.MainActivity;
import com.dordario.ev.view.unit.UnitActivity;
import com.dordario.ev.view.unit.soundPlayer.soundService.UnitSoundService;
import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
    private UnitSoundService service;
    private final List<ActivityController<?>> screens = new ArrayList<>();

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
        // The screens let their players and broadcast receivers go (LocalBroadcastManager outlives a test).
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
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

    /** A short tone: 0.1 s of 440 Hz, 8 kHz 16-bit PCM in a WAV container. */
    private static byte[] tone() {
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
        return wav.array();
    }

    /** Tells Robolectric's media player how long book's sound file name plays (it decodes nothing). */
    private File mediaInfo(int book, String name, int millis) {
        File file = new File(BackupUris.INSTANCE.getSoundsFolder(book), name);
        DataSource source = DataSource.toDataSource(app, Uri.parse(file.getPath()));
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(millis, 0));
        files.put(source, name);
        return file;
    }

    /** The tone as book's sound file name, where a sound pack puts it. */
    private void tone(int book, String name, int millis) throws Exception {
        File file = mediaInfo(book, name, millis);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(tone());
        }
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

    /** The unit screen of book 1 (extras as the app opens it), with the sound service it binds to. */
    private UnitActivity open(Intent intent) throws Exception {
        service = Robolectric.buildService(UnitSoundService.class).create().get();
        // Robolectric binds a service only to what it is given.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UnitSoundService.class),
                service.onBind(new Intent()));
        ActivityController<UnitActivity> screen = Robolectric.buildActivity(UnitActivity.class,
                intent.setClassName("com.dordario.ev", UnitActivity.class.getName()).putExtra("book_id", 1)).setup();
        screens.add(screen);
        UnitActivity activity = screen.get();
        idle();
        return activity;
    }

    private UnitActivity openWord(int unit, int wordIndex) throws Exception {
        return open(new Intent().putExtra("unit_id", unit).putExtra("word_id", wordIndex));
    }

    /** Book 1's unit 1 from its units list, all its words playing from the play menu. */
    private UnitActivity playUnitOne(int millis) throws Exception {
        for (int word = 1; word <= 20; word++) {
            tone(1, "1_1_" + word + ".ogg", millis);
        }
        return playAll(openUnitOne());
    }

    /** Book 1's unit 1 from its units list, with all six books bought. */
    private UnitActivity openUnitOne() throws Exception {
        // Play-all is for bought books: the app learns the purchase in its start-up sync.
        StandInDevice purchase = new StandInDevice();
        purchase.signIn(1, 2, 3, 4, 5, 6);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(purchase::synced);
        // Book 1 from the main screen's Learn tab, as the app opens it.
        main.findViewById(R.id.menu_learn).performClick();
        idle();
        RecyclerView books = main.findViewById(R.id.learn_fragment_books_recycler_view);
        books.measure(0, 0);
        books.layout(0, 0, 1000, 3000);
        books.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent opened;
        do {
            opened = shadowOf(main).getNextStartedActivity();
        } while (!UnitActivity.class.getName().equals(opened.getComponent().getClassName()));
        UnitActivity activity = open(opened);
        RecyclerView units = activity.findViewById(R.id.units_recycler_view);
        units.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        units.layout(0, 0, 1080, 1920);
        units.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        return activity;
    }

    /** The unit screen's play menu, its options dialog confirmed as it opens. */
    private UnitActivity playAll(UnitActivity activity) throws Exception {
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_play, 0));
        idle();
        // The play-all options as they open: every part of each word, following on screen.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        return activity;
    }

    /** The playback notification as it stands. */
    private Notification notification() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(101);
    }

    /** The title of the notification's button i (the compact view shows 1 previous, 2 play/pause, 3 next). */
    private String button(int i) {
        Notification n = notification();
        return n != null && n.actions != null ? n.actions[i].title.toString() : "";
    }

    private static String title(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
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

    @Test
    public void playingAUnitGoesThroughItsWordsInOrder() throws Exception {
        playUnitOne(500);
        // The words in the order the notification shows them as the service plays them.
        List<String> shown = new ArrayList<>();
        waitFor(() -> {
            String now = notification() != null ? title(notification()) : "";
            if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(now)) {
                shown.add(now);
            }
            return shown.contains("sweep");
        });
        assertEquals(List.of("kitchen", "blanket", "sweep"), shown.subList(shown.indexOf("kitchen"), shown.size()));
    }

    @Test
    public void pauseAndNextChangeWhatTheNotificationShows() throws Exception {
        playUnitOne(10000);
        waitFor(() -> "1_1_1.ogg".equals(playing()) && "Pause".equals(button(2)));
        String first = title(notification());
        // The notification's own buttons: pause, then next.
        notification().actions[2].actionIntent.send();
        waitFor(() -> "Play".equals(button(2)));
        assertEquals(null, playing());
        notification().actions[3].actionIntent.send();
        waitFor(() -> "1_1_2.ogg".equals(playing()) && "Pause".equals(button(2)));
        assertTrue(first + " then " + title(notification()), !first.equals(title(notification())));
    }

    @Test
    public void aDownloadedSoundPackPlaysOnTheWordCard() throws Exception {
        // Book 1's pack on the stand-in download server: its 600 words and 30 readings as tones.
        StandInDevice purchase = new StandInDevice();
        purchase.signIn(1, 2, 3, 4, 5, 6);
        ByteArrayOutputStream pack = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(pack)) {
            for (int i = 0; i < 630; i++) {
                zip.putNextEntry(new ZipEntry("1/" + (i >= 600 ? "1_" + (i - 599) : "1_" + (i / 20 + 1) + "_" + (i % 20 + 1)) + ".ogg"));
                zip.write(tone());
                zip.closeEntry();
            }
        }
        purchase.server.files().putFile("sounds/1.zip", pack.toByteArray());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(purchase::synced);
        // Downloads (the drawer's item), its sounds tab: book 1's row starts the download.
        main.openDownloads();
        Intent intent = shadowOf(main).getNextStartedActivity();
        DownloadsService downloads = Robolectric.buildService(DownloadsService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadsService.class), downloads.onBind(intent));
        DownloadsActivity screen = Robolectric.buildActivity(DownloadsActivity.class, intent).setup().get();
        idle();
        RecyclerView list = screen.findViewById(R.id.downloads_recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        File sound = mediaInfo(1, "1_1_3.ogg", 10000);
        // Unzipped where the word cards look (the readings come last in the archive).
        waitFor(() -> sound.exists() && new File(sound.getParent(), "1_30.ogg").exists());

        UnitActivity activity = openWord(1, 2);
        View page = wordPage(activity);
        page.findViewById(R.id.word_sound_bar_card).performClick();
        idle();
        page.findViewById(R.id.sound_bar_play_btn).performClick();
        idle();
        assertEquals("1_1_3.ogg", playing());
    }

    @Test
    public void theReadingTabPlaysTheBooksReadingsFromItsUnit() throws Exception {
        tone(1, "1_1.ogg", 10000);
        UnitActivity activity = openUnitOne();
        ((TabLayout) activity.findViewById(R.id.unit_tab_layout)).getTabAt(1).select();
        idle();
        playAll(activity);
        waitFor(() -> "1_1.ogg".equals(playing()));
    }
}
