/*
 * Implements BackupFile over a Storage Access Framework document URI inside a granted tree,
 * calling DocumentsContract through the context's ContentResolver. Each created file or listed
 * child shares the same Context and passes this object to the BackupFile constructor. Failures in
 * create, delete and rename are caught and returned as null or false, and listFiles logs a failed
 * query and returns whatever children it collected before the failure.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import java.util.ArrayList;

class TreeDocumentFile extends BackupFile {

    private Context context;

    /**
     * Not final, because renameTo replaces it with the URI the provider returns.
     */
    private Uri uri;

    TreeDocumentFile(BackupFile backupFile, Context context, Uri uri) {
        super(backupFile);
        this.context = context;
        this.uri = uri;
    }

    /**
     * Runtime exceptions from close are rethrown, while checked exceptions are ignored.
     */
    private static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                autoCloseable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception unused) {
            }
        }
    }

    /**
     * In DocumentsContract.createDocument, str is the MIME type and str2 the display name. Any
     * exception becomes null, which createFile reports as failure.
     */
    private static Uri createDocumentUri(Context context, Uri uri, String str, String str2) {
        try {
            return DocumentsContract.createDocument(context.getContentResolver(), uri, str, str2);
        } catch (Exception unused) {
            return null;
        }
    }

    @Override // unnamed.BackupFile
    public BackupFile createFile(String str, String str2) {
        Uri uriCreateDocumentUri = createDocumentUri(this.context, this.uri, str, str2);
        if (uriCreateDocumentUri != null) {
            return new TreeDocumentFile(this, this.context, uriCreateDocumentUri);
        }
        return null;
    }

    @Override // unnamed.BackupFile
    public boolean delete() {
        try {
            return DocumentsContract.deleteDocument(this.context.getContentResolver(), this.uri);
        } catch (Exception unused) {
            return false;
        }
    }

    @Override // unnamed.BackupFile
    public String getName() {
        return DocumentFileUtils.getDisplayName(this.context, this.uri);
    }

    @Override // unnamed.BackupFile
    public Uri getUri() {
        return this.uri;
    }

    @Override // unnamed.BackupFile
    public BackupFile[] listFiles() {
        ContentResolver contentResolver = this.context.getContentResolver();
        Uri uri = this.uri;
        // Builds the children URI from this document's id, which requires this URI to be a
        // tree-based document URI.
        Uri uriBuildChildDocumentsUriUsingTree = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            Cursor cursorQuery = contentResolver.query(uriBuildChildDocumentsUriUsingTree, new String[]{"document_id"}, null, null, null);
            cursor = cursorQuery;
            // If query returns null, the resulting exception is caught and logged below, and the
            // method returns an empty array.
            while (cursor.moveToNext()) {
                String string = cursor.getString(0);
                // Each child id is resolved against this object's tree URI, so the children keep
                // the same tree permission.
                arrayList.add(DocumentsContract.buildDocumentUriUsingTree(this.uri, string));
            }
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            closeQuietly(cursor);
        }
        Uri[] uriArr = (Uri[]) arrayList.toArray(new Uri[arrayList.size()]);
        ArrayList arrayList2 = new ArrayList(uriArr.length);
        for (Uri uri2 : uriArr) {
            arrayList2.add(new TreeDocumentFile(this, this.context, uri2));
        }
        return (BackupFile[]) arrayList2.toArray(new BackupFile[0]);
    }

    @Override // unnamed.BackupFile
    public boolean renameTo(String str) {
        try {
            Uri uriRenameDocument = DocumentsContract.renameDocument(this.context.getContentResolver(), this.uri, str);
            if (uriRenameDocument == null) {
                return false;
            }
            // renameDocument may return a different URI, and storing it keeps later calls pointing
            // at the renamed document.
            this.uri = uriRenameDocument;
            return true;
        } catch (Exception unused) {
            return false;
        }
    }
}
