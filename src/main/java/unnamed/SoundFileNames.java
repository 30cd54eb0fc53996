package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The sound files of one unit (its words' .ogg files under BackupUris' Sounds/&lt;book&gt;/): the
 * archive a unit's sounds download into, where they unpack, and whether they are there.
 */
public final class SoundFileNames {
    public static final SoundFileNames INSTANCE = new SoundFileNames();

    private SoundFileNames() {
    }

    /** The folder the book's sound files are in. */
    public static String getBookPath(int book) {
        return BackupUris.INSTANCE.getSoundsFolder(book);
    }

    /** The sound file of the unit's first word. */
    public static String getAudioPath(int book, int unit) {
        return BackupUris.INSTANCE.resourcePath(book, unit, 1);
    }

    /** The archive the unit's sounds download into. */
    public File getAudioFile(int book, int unit) {
        return new File(getBookPath(book), "unit" + unit + ".zip");
    }

    public boolean isAudioAvailable(int book, int unit) {
        return new File(getAudioPath(book, unit)).exists();
    }

    /** Download URLs of the unit's archive, one per download server: sounds/&lt;book&gt;/&lt;unit&gt;.zip. */
    public List<String> getWordPaths(int book, int unit) {
        List<String> urls = new ArrayList<>();
        for (String url : BackupUris.INSTANCE.getSoundUrls(book)) {
            urls.add(url.substring(0, url.length() - ".zip".length()) + "/" + unit + ".zip");
        }
        return urls;
    }

    /** Unpacks zipPath into folder off the main thread, then runs onDone or onError on the main thread. */
    public void service(String zipPath, String folder, Function0 onDone, Function1 onError) {
        Completable.fromAction(() -> unzip(zipPath, folder))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onDone::invoke, onError::invoke);
    }

    private static void unzip(String zipPath, String folder) throws IOException {
        File target = new File(folder);
        try (ZipFile zip = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File file = new File(target, entry.getName());
                if (!file.getCanonicalPath().startsWith(target.getCanonicalPath())) {
                    throw new IOException("Bad entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(file)) {
                    ByteStreamsKt.copyTo(in, out, 8192);
                }
            }
        }
    }
}
