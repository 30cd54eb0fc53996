/*
 * HTTP sender for content addressed by a Uri, sent with the PUT method. The two Object-typed
 * overrides cast their argument to Uri and delegate to protected methods. Those methods use
 * UriHelper to find the MIME type and to copy the Uri's bytes into the request stream.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import org.acra.sender.HttpSender;

public final class UriPutSender extends AbstractHttpRequest {
    private final Context context;

    public UriPutSender(ReportConfiguration config, Context context, String str, String str2, int i, int i2, Map map) {
        // The method is fixed to PUT, and the remaining arguments pass to the base request
        // unchanged.
        super(config, context, HttpSender.Method.PUT, str, str2, i, i2, map);
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(context, "context");
        // Kept for writeUriContent, which has no context parameter. getUriContentType uses the
        // context it is given instead.
        this.context = context;
    }

    @Override
    public String getContentType(Context context, Object obj) {

        // A non-Uri argument throws ClassCastException here, before any MIME lookup.
        return getUriContentType(context, (Uri) obj);
    }

    @Override
    public void writeContent(OutputStream outputStream, Object obj) throws IOException {

        writeUriContent(outputStream, (Uri) obj);
    }

    protected String getUriContentType(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        return UriHelper.INSTANCE.getMimeType(context, uri);
    }

    protected void writeUriContent(OutputStream outputStream, Uri uri) throws IOException {
        Intrinsics.checkNotNullParameter(outputStream, "outputStream");
        Intrinsics.checkNotNullParameter(uri, "content");
        // Copies through the context stored at construction, and any IOException from the copy
        // propagates unchanged.
        UriHelper.INSTANCE.copyToStream(this.context, outputStream, uri);
    }
}
