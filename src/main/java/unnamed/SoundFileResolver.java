package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Where the word and reading sounds are read from: the downloaded sound packs, one folder a book
 * under BackupUris.getSoundsRoot() (Sounds/&lt;book&gt;/&lt;book&gt;_&lt;unit&gt;_&lt;word&gt;.ogg).
 */
public final class SoundFileResolver {
    public static final SoundFileResolver INSTANCE = new SoundFileResolver();
    public static final SoundFileResolver companion = INSTANCE;

    private SoundFileResolver() {
    }

    /** Sets up the sound folders of the six books, so the packs unzip where the word cards look. */
    public static void resolveSounds(Context context) {
        for (int book = 1; book <= 6; book++) {
            File folder = new File(BackupUris.INSTANCE.getSoundsFolder(book));
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IllegalStateException("Cannot create " + folder);
            }
        }
    }

    /** The sound file fileName of book (1 to 6). */
    public final String getPath(int book, String fileName) {
        return resolvePath(BackupUris.INSTANCE.getSoundsFolder(book), fileName);
    }

    /** The sound file fileName in folder (a path, or a folder under the sounds root); a whole path as it is. */
    public final String resolvePath(String folder, String fileName) {
        if (new File(fileName).isAbsolute()) {
            return fileName; // a word's request names its whole path (WordDataModel.getResourcePath)
        }
        File dir = new File(folder);
        if (!dir.isAbsolute()) {
            dir = new File(BackupUris.getSoundsRoot(), folder);
        }
        return new File(dir, fileName).getPath();
    }
}
