/*
 * Works with content behind a Uri through the context's ContentResolver: copying its bytes to a
 * stream, finding its display name, and finding its MIME type. The first two open a stream or
 * cursor and close it with Kotlin's closeFinally on both the normal and the failing path, and
 * report an unreadable Uri as FileNotFoundException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.acra.attachment.AcraContentProvider;

public final class UriHelper
{
    public static final UriHelper INSTANCE = new UriHelper();

    private UriHelper() {
    }

    public final void copyToStream(final Context context, final OutputStream outputStream, final Uri uri) throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(outputStream, "outputStream");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // A null stream is reported as FileNotFoundException, the same as a missing file.
        final InputStream stream = context.getContentResolver().openInputStream(uri);
        if (stream == null) {
            throw new FileNotFoundException("Could not open " + uri);
        }
        try {
            // Copies in 8192-byte chunks; only the input is closed here, and outputStream stays
            // open for the caller.
            ByteStreamsKt.copyTo(stream, outputStream, 8192);
        }
        catch (final Throwable t) {
            // closeFinally closes the input while keeping the copy error as the one that is
            // rethrown.
            CloseableKt.closeFinally(stream, t);
            throw t;
        }
        CloseableKt.closeFinally(stream, null);
    }

    public final String getDisplayName(final Context context, final Uri uri) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Only the display-name column is requested, with no selection or sort order.
        final Cursor query = context.getContentResolver().query(uri, new String[] { "_display_name" }, (String)null, (String[])null, (String)null);
        String displayName = null;
        if (query != null) {
            try {
                // Only the first row is read; an empty cursor leaves displayName null.
                if (query.moveToFirst()) {
                    final String string = query.getString(query.getColumnIndex("_display_name"));
                    // A null column value throws NullPointerException here rather than reaching
                    // the not-found check.
                    Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(cursor.\u2026bleColumns.DISPLAY_NAME))");
                    displayName = string;
                }
                else {
                    final Unit instance = Unit.INSTANCE;
                }
            }
            catch (final Throwable t) {
                CloseableKt.closeFinally(query, t);
                throw t;
            }
            CloseableKt.closeFinally(query, null);
        }
        // Both a null cursor and an empty one end here.
        if (displayName == null) {
            throw new FileNotFoundException("Could not resolve filename of " + uri);
        }
        return displayName;
    }

    public final String getMimeType(final Context context, final Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Only content: Uris ask the resolver; a file: Uri, for example, goes straight to the
        // guess.
        if (Intrinsics.areEqual(uri.getScheme(), "content")) {
            final String type = context.getContentResolver().getType(uri);
            if (type != null) {
                Intrinsics.checkNotNullExpressionValue(type, "it");
                return type;
            }
        }
        // Also reached when the provider reports no type for a content: Uri.
        return AcraContentProvider.Companion.guessMimeType(uri);
    }
}
