/*
 * Serves a folder-tree URI as a documents provider that maps document ids onto files in one
 * folder. The id "root" is the folder itself; any other id is a file name directly inside it.
 * install stores the folder, registers the provider with Robolectric under AUTHORITY and returns
 * the tree URI, which a test hands to the app as the picker's result. query lists the folder's
 * children or one document, call handles the create, rename and delete requests that
 * DocumentsContract sends, and openFile opens the mapped file. The folder field is static, so the
 * latest install decides which folder is served.
 */
package com.dordario.ev.backup;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The folder a user picks in the system's document tree picker: a documents provider's tree
 * (the calls DocumentsContract makes: query, create, rename, delete, open) over a temp folder.
 */
public class BackupFolder extends ContentProvider {
    static final String AUTHORITY = "com.dordario.ev.test.documents";
    private static final String ROOT = "root";
    /**
     * Static because Robolectric creates the provider instance itself; install sets the field
     * before registering.
     */
    private static File folder;

    /** Serves folder and returns the tree URI that the picker hands the app. */
    static Uri install(File dir) {
        folder = dir;
        Robolectric.setupContentProvider(BackupFolder.class, AUTHORITY);
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, ROOT);
    }

    /**
     * Ids are flat names: "root" maps to the folder and, for example, "notes.txt" maps to
     * folder/notes.txt.
     */
    private static File file(String id) {
        return ROOT.equals(id) ? folder : new File(folder, id);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Without a projection, only the id and display name columns are returned.
        String[] columns = projection != null ? projection : new String[]{Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME};
        MatrixCursor cursor = new MatrixCursor(columns);
        String id = DocumentsContract.getDocumentId(uri);
        // A children query gives one row per file in the folder, with the file name as its id. Any
        // other query gives a single row for the URI's document.
        String[] ids = uri.getPath().endsWith("/children") ? folder.list() : new String[]{id};
        for (String each : ids) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // Only the root id reads as a directory, so every listed child reads as a plain
                // file. The id and display name columns both hold the name, and all other columns
                // are null.
                row[i] = Document.COLUMN_MIME_TYPE.equals(columns[i])
                        ? (ROOT.equals(each) ? Document.MIME_TYPE_DIR : "application/octet-stream")
                        : Document.COLUMN_DOCUMENT_ID.equals(columns[i]) || Document.COLUMN_DISPLAY_NAME.equals(columns[i]) ? each : null;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // The extras carry the target document's URI under "uri". For create, the target is the
        // parent and the new file goes inside it; for rename, the display name is the new name in
        // the folder.
        Uri uri = extras.getParcelable("uri");
        File target = file(DocumentsContract.getDocumentId(uri));
        String name = extras.getString(Document.COLUMN_DISPLAY_NAME);
        Bundle out = new Bundle();
        try {
            // && binds tighter than ||, so each side pairs one method with its file operation. A
            // create whose file already exists, a failed rename, a failed delete or any other
            // method ends in IllegalStateException.
            if (method.equals("android:createDocument") && new File(target, name).createNewFile()
                    || method.equals("android:renameDocument") && target.renameTo(new File(folder, name))) {
                // The returned URI uses the name as its document id, which is how file() maps it
                // back.
                out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(uri, name));
            } else if (!(method.equals("android:deleteDocument") && target.delete())) {
                throw new IllegalStateException(method + " failed");
            }
        } catch (IOException e) {
            // I/O errors from createNewFile come out as IllegalStateException.
            throw new IllegalStateException(e);
        }
        return out;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // parseMode turns the mode string, such as "r" or "w", into ParcelFileDescriptor flags.
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    /**
     * The plain table methods are not used by DocumentsContract here; they return null or 0.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
