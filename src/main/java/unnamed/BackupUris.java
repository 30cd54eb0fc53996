package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;

import com.chibatching.kotpref.StaticContextProvider;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Where the app keeps its files and where it downloads them from.
 * <p>
 * Files: the storage root is AppPreferencesNonBackup.appStoragePath (by default the app's external
 * files folder, or its internal one); under it Sounds/&lt;book&gt;/, Pictures/ and Downloads/ (the
 * pack archives while they download). Downloaded book databases go to the cache folder.
 * <p>
 * Download URLs: the download servers are the app's encrypted list
 * (AppPreferencesNonBackup.decryptList(2)); each URL below is made for every server, in list
 * order, so a failed download can go on with the next one: sound and picture packs are
 * &lt;server&gt;sounds/&lt;book&gt;.zip and &lt;server&gt;pictures/&lt;book&gt;.zip, a purchased
 * book &lt;server&gt;books?d=&lt;payload&gt; and a database update &lt;server&gt;update?d=&lt;payload&gt;
 * (payload: the encrypted request, URL-encoded).
 */
public final class BackupUris {
    public static final BackupUris INSTANCE = new BackupUris();
    public static final BackupUris instance = INSTANCE;

    /** Titles of the six books (the database update list). */
    private static final int BOOK_TITLES = 2130903042;

    private BackupUris() {
    }

    private static Context appContext() {
        return StaticContextProvider.INSTANCE.getApplicationContext();
    }

    private static String root() {
        String path = AppPreferencesNonBackup.INSTANCE.getAppStoragePath();
        return path == null || path.trim().isEmpty() ? INSTANCE.getPath(null) : path;
    }

    /** The default storage root: the app's external files folder, or its internal one. */
    public final String getPath(Context context) {
        Context ctx = context != null ? context : appContext();
        File dir = ctx.getExternalFilesDir(null);
        if (dir == null) {
            dir = ctx.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public final String getDefaultStoragePath(Context context) {
        return getPath(context);
    }

    /** The folder the user chose for offline backups (a document tree URI), or "". */
    public static String getBackupLocation() {
        String location = AppPreferencesNonBackup.INSTANCE.getAppBackupLocation();
        return location != null ? location : "";
    }

    /** The offline backups list's name for getBackupLocation. */
    public static String getBackupUri() {
        return getBackupLocation();
    }

    /**
     * The chosen backup folder as the backup screen shows it: the folder part of its document id
     * (e.g. "primary:Backups" shows "Backups"), or "" when none is chosen.
     */
    public static String getBackupPath() {
        String location = getBackupLocation();
        if (location.isEmpty()) {
            return "";
        }
        String id = Uri.decode(Uri.parse(location).getLastPathSegment());
        return id == null ? location : id.substring(id.indexOf(':') + 1);
    }

    /** Working folder of backups in progress; deleted at start-up. */
    public static String getBackupDirectory() {
        return new File(appContext().getCacheDir(), "backup").getAbsolutePath();
    }

    /** Folder of Glide's disk cache (the app's GlideModule): pictures loaded from the network. */
    public final String getDiskCacheDirectory() {
        return new File(appContext().getCacheDir(), "image_cache").getAbsolutePath();
    }

    /** True when shared storage is mounted and writable. */
    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public final String getSoundsFolder(int book) {
        return root() + "/Sounds/" + book;
    }

    public final String getPicturesFolder() {
        return root() + "/Pictures";
    }

    /** Sound file of a word (book, unit, word), e.g. .../Sounds/2/2_3_15.ogg. */
    public final String resourcePath(int book, int unit, int word) {
        return getSoundsFolder(book) + "/" + book + "_" + unit + "_" + word + ".ogg";
    }

    /** A picture (word picture or downloaded image) by file name. */
    public final String getImageFilePath(String fileName) {
        return getPicturesFolder() + "/" + fileName;
    }

    /** The picture of the reading of book's unit (a downloaded picture, its name hashed). */
    public static String getPageImagePath(int book, int unit) {
        return INSTANCE.getImageFilePath(String.valueOf((book + "_" + unit + ".jpg").hashCode()));
    }

    /** Archive of download item id while it downloads. */
    public final String getDownloadPath(int id) {
        return root() + "/Downloads/" + id + ".zip";
    }

    /** Downloaded database of book (1 to 6), before it is imported. */
    public final String getDatabasePath(Context context, int book) {
        return new File(context.getCacheDir(), "book" + book + ".db").getAbsolutePath();
    }

    public final String getBookTitle(Context context, int book) {
        try {
            String[] titles = context.getResources().getStringArray(BOOK_TITLES);
            if (book >= 1 && book <= titles.length) {
                return titles[book - 1];
            }
        } catch (Resources.NotFoundException e) {
            AppUtils.logErrorDefault(e, false, false, 2, null);
        }
        return String.format(Locale.ENGLISH, "Book %d", book);
    }

    private static List<String> urls(String path) {
        List<String> urls = new ArrayList<>();
        for (Object server : AppPreferencesNonBackup.INSTANCE.decryptList(2)) {
            if (server == null) {
                continue;
            }
            String base = server.toString();
            urls.add(base.endsWith("/") ? base + path : base + "/" + path);
        }
        return urls;
    }

    private static String encode(String payload) {
        try {
            return URLEncoder.encode(payload != null ? payload : "", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public final List<String> getSoundUrls(int book) {
        return urls("sounds/" + book + ".zip");
    }

    public final List<String> getPictureUrls(int book) {
        return urls("pictures/" + book + ".zip");
    }

    /** Download URLs of a purchased book; payload is the encrypted request. */
    public final List<String> getUris(String payload) {
        return urls("books?d=" + encode(payload));
    }

    /** Download URLs of a database update; payload is the encrypted request. */
    public final List<String> getDownloadUrls(String payload) {
        return urls("update?d=" + encode(payload));
    }

    /** Where the online backup of the user database is downloaded before it is imported. */
    public final String getLibraryPath(Context context) {
        Context ctx = context != null ? context : appContext();
        return new File(ctx.getCacheDir(), "library.db").getPath();
    }

    /** Download URLs of the signed-in user's online backup; payload is the encrypted request. */
    public final List<String> getLibraryFiles(String payload) {
        return urls("library?d=" + encode(payload));
    }

    /** Creates the Sounds, Pictures and Downloads folders under the storage root. */
    public static void prepareUris() {
        for (String dir : new String[]{getSoundsRoot(), INSTANCE.getPicturesRoot(), root() + "/Downloads"}) {
            File file = new File(dir);
            if (!file.isDirectory() && !file.mkdirs()) {
                throw new IllegalStateException("Cannot create " + dir);
            }
        }
    }

    /** Folder of the sound packs; each book unzips into its own subfolder (Sounds/&lt;book&gt;/). */
    public static String getSoundsRoot() {
        return root() + "/Sounds";
    }

    public final String getPicturesRoot() {
        return getPicturesFolder();
    }

    /** The archive of a pack (download item code), the same file getDownloadPath gives. */
    public final String getFileNameByCode(int code) {
        return getDownloadPath(code);
    }

    /** Deletes a file or a folder with all it holds. */
    public static boolean deleteFile(File file) {
        return FilesKt.deleteRecursively(file);
    }

    /** Deletes the sounds of book (1 to 6): its whole folder. */
    public final void markSoundDeleted(int book) {
        deleteFile(new File(getSoundsFolder(book)));
    }

    /**
     * Deletes the pictures of book (1 to 6): the 630 files of its words and readings, stored under
     * the hash code of their names (book_unit_word.jpg, book_reading.jpg).
     */
    public final void markPictureDeleted(int book) {
        for (int i = 0; i < 630; i++) {
            String name = i >= 600 ? book + "_" + (i - 599) + ".jpg" : book + "_" + (i / 20 + 1) + "_" + (i % 20 + 1) + ".jpg";
            new File(getPicturesFolder(), String.valueOf(name.hashCode())).delete();
        }
    }

    /**
     * Unzips the archive zipPath into folder off the main thread, then calls onDone, or onError
     * with the failure (a ZipException when the archive is broken), on the main thread.
     */
    public final void saveFile(String zipPath, String folder, Function0<Unit> onDone, Function1<Throwable, Unit> onError) {
        Completable.fromAction(() -> unzip(new File(zipPath), new File(folder)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onDone::invoke, onError::invoke);
    }

    private static void unzip(File zip, File folder) throws IOException {
        String base = folder.getCanonicalPath() + File.separator;
        int count = 0;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; count++) {
                File target = new File(folder, entry.getName());
                if (!target.getCanonicalPath().startsWith(base)) {
                    throw new ZipException("Entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
        if (count == 0) {
            throw new ZipException("Not a zip archive: " + zip);
        }
    }
}
